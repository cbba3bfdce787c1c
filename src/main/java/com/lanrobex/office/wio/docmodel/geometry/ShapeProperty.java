/*
 * Groups the settings of one shape: its kind, id, numeric type, name, grouping, lock, outline,
 * fill, transform, geometry and text. Objects are assembled through the nested Builder, which
 * starts outline, fill and transform at defaults and copies every field into a new object in
 * build(). Once built, only the id can be replaced; width, height, rotation and flips change by
 * forwarding to the held TransformProperty. clone() deep-copies each non-null field back through a
 * fresh Builder.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.docmodel.geometry.util.ShapeGroupingType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.property.GeometryProperty;
import com.lanrobex.office.word.geometry.shapes.Rect;

public class ShapeProperty extends Property {


	/**
	 * Setters return the builder for chaining and accept null. build() may be called more than
	 * once; each call gives a new ShapeProperty that refers to the same field objects held here.
	 */
	public static class Builder {
		private EnumProperty<ShapePropertyType> shapePropertyType;
		private StringProperty shapeId;
		private IntProperty shapeType;
		private StringProperty shapeName;
		private EnumProperty<ShapeGroupingType> shapeGroupingType;
		private LockProperty shapeProtection;
		private LineProperty shapeOutline;
		private FillProperty shapeFill;
		private TransformProperty shapeTransform;
		private GeometryProperty shapeGeometry;
		private ShapeTextProperty shapeText;

		public Builder() {
			initDefault();
		}

		/**
		 * Only outline, fill and transform get defaults; the other eight fields stay null until
		 * set. getShapeName and getShapeType dereference their fields, so shapeName and shapeType
		 * must be set before those getters are used.
		 */
		private void initDefault() {
			shapeOutline = LineProperty.createDefault();
			shapeFill = FillProperty.NoFill.getInstance();
			shapeTransform = TransformProperty.createDefault();
		}

		private ShapeProperty createShapeProperty() {
			return new ShapeProperty();
		}

		public Builder setShapePropertyType(
				EnumProperty<ShapePropertyType> shapePropertyType) {
			this.shapePropertyType = shapePropertyType;
			return this;
		}

		public Builder setShapeId(StringProperty shapeId) {
			this.shapeId = shapeId;
			return this;
		}

		public Builder setShapeType(IntProperty shapeType) {
			this.shapeType = shapeType;
			return this;
		}

		public Builder setShapeGroupingType(
				EnumProperty<ShapeGroupingType> shapeGroupingType) {
			this.shapeGroupingType = shapeGroupingType;
			return this;
		}

		public Builder setShapeName(StringProperty shapeName) {
			this.shapeName = shapeName;
			return this;
		}

		public Builder setShapeProtection(LockProperty shapeProtection) {
			this.shapeProtection = shapeProtection;
			return this;
		}

		public Builder setShapeOutline(LineProperty shapeOutline) {
			this.shapeOutline = shapeOutline;
			return this;
		}

		public Builder setShapeFill(FillProperty shapeFill) {
			this.shapeFill = shapeFill;
			return this;
		}

		public Builder setShapeTransform(TransformProperty shapeTransform) {
			this.shapeTransform = shapeTransform;
			return this;
		}

		public Builder setShapeGeometry(GeometryProperty shapeGeometry) {
			this.shapeGeometry = shapeGeometry;
			return this;
		}

		public Builder setShapeText(ShapeTextProperty shapeText) {
			this.shapeText = shapeText;
			return this;
		}

		/**
		 * The nested builder can assign the outer class's private fields directly. This is the
		 * only place they are set, apart from updateShapeId.
		 */
		public ShapeProperty build() {
			ShapeProperty shapeProperty = createShapeProperty();

			shapeProperty.shapePropertyType = this.shapePropertyType;
			shapeProperty.shapeId = this.shapeId;
			shapeProperty.shapeType = this.shapeType;
			shapeProperty.shapeName = this.shapeName;
			shapeProperty.shapeGroupingType = this.shapeGroupingType;
			shapeProperty.shapeProtection = this.shapeProtection;
			shapeProperty.shapeOutline = this.shapeOutline;
			shapeProperty.shapeFill = this.shapeFill;
			shapeProperty.shapeTransform = this.shapeTransform;
			shapeProperty.shapeGeometry = this.shapeGeometry;
			shapeProperty.shapeText = this.shapeText;

			return shapeProperty;
		}
	}

	private static final long serialVersionUID = 9203284291158726758L;

	private EnumProperty<ShapePropertyType> shapePropertyType;
	private StringProperty shapeId;
	private IntProperty shapeType;
	private StringProperty shapeName;
	private EnumProperty<ShapeGroupingType> shapeGroupingType;
	private LockProperty shapeProtection;
	private LineProperty shapeOutline;
	private FillProperty shapeFill;
	private TransformProperty shapeTransform;
	private GeometryProperty shapeGeometry;
	private ShapeTextProperty shapeText;

	public EnumProperty<ShapePropertyType> getShapePropertyType() {
		return shapePropertyType;
	}

	public StringProperty getShapeId() {
		return shapeId;
	}

	/**
	 * The stored value is narrowed to short by a cast, so it is exact only within the short range.
	 * shapeType must be non-null.
	 */
	public short getShapeType() {
		return (short) shapeType.getValue();
	}

	public String getShapeName() {
		return shapeName.getValue();
	}

	public EnumProperty<ShapeGroupingType> getShapeGroupingType() {
		return shapeGroupingType;
	}

	public LockProperty getShapeProtection() {
		return shapeProtection;
	}

	public LineProperty getShapeOutline() {
		return shapeOutline;
	}

	public FillProperty getShapeFill() {
		return shapeFill;
	}

	public TransformProperty getShapeTransform() {
		return shapeTransform;
	}

	public GeometryProperty getGeometryProperty() {
		return shapeGeometry;
	}

	/**
	 * With no geometry set, the shape is treated as a rectangle. Each such call returns a new
	 * Rect, so two calls never give the same object.
	 */
	public Geometry getGeometry() {
		if (shapeGeometry != null) {
			return shapeGeometry.getGeometry();
		} else {
			return new Rect();
		}
	}

	public ShapeTextProperty getShapeText() {
		return shapeText;
	}

	/**
	 * This replaces the reference rather than changing the existing StringProperty.
	 */
	public void updateShapeId(StringProperty shapeId) {
		this.shapeId = shapeId;
	}

	/**
	 * This and the four update methods below change the held TransformProperty in place. Every
	 * ShapeProperty built from the same Builder holds that object, so they all see the change.
	 * These methods need shapeTransform to be non-null, which the Builder default gives unless
	 * setShapeTransform(null) was called.
	 */
	public void updateWidth(WidthProperty width) {
		shapeTransform.updateWidth(width);
	}

	public void updateHeight(WidthProperty height) {
		shapeTransform.updateHeight(height);
	}

	public void updateRotation(DegreeProperty rotation) {
		shapeTransform.updateRotation(rotation);
	}

	public void updateHorizontalFlip(BooleanProperty horizontalFlip) {
		shapeTransform.updateHorizontalFlip(horizontalFlip);
	}

	public void updateVerticalFlip(BooleanProperty verticalFlip) {
		shapeTransform.updateVerticalFlip(verticalFlip);
	}

	@Override
	public String toString() {
		// Joins name=value pairs with ", " in declaration order up to shapeGeometry. Each value
		// comes from its own toString, and a null prints as "null".
		StringBuilder builder = new StringBuilder();
		builder.append("shapePropertyType=").append(shapePropertyType)
		.append(", shapeId= ").append(shapeId)
		.append(", shapeType=").append(shapeType)
		.append(", shapeName=").append(shapeName)
		.append(", shapeGroupingType=").append(shapeGroupingType)
		.append(", shapeProtection=").append(shapeProtection)
		.append(", shapeOutline=").append(shapeOutline)
		.append(", shapeFill=").append(shapeFill)
		.append(", shapeTransform=").append(shapeTransform)
		.append(", shapeGeometry=").append(shapeGeometry);
		return builder.toString();
	}

	/**
	 * This matches only another ShapeProperty whose fields from shapePropertyType through
	 * shapeGeometry are equal by each field's own equals; shapeText is not compared. The fields on
	 * this object are dereferenced, so each must be non-null.
	 */
	@Override
	public boolean equals(Property property) {
		if (property instanceof ShapeProperty) {
			ShapeProperty p = (ShapeProperty) property;
			if (shapePropertyType.equals(p.shapePropertyType)
					&& shapeId.equals(p.shapeId)
					&& shapeType.equals(p.shapeType)
					&& shapeName.equals(p.shapeName)
					&& shapeGroupingType.equals(p.shapeGroupingType)
					&& shapeProtection.equals(p.shapeProtection)
					&& shapeOutline.equals(p.shapeOutline)
					&& shapeFill.equals(p.shapeFill)
					&& shapeTransform.equals(p.shapeTransform)
					&& shapeGeometry.equals(p.shapeGeometry)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * A null field here is simply not set on the new Builder. For outline, fill and transform the
	 * copy therefore gets the Builder defaults instead of null; for example, a shape with
	 * shapeFill null clones to one holding FillProperty.NoFill.getInstance().
	 */
	@Override
	public ShapeProperty clone() throws CloneNotSupportedException {
		Builder builder = new Builder();
		if (shapePropertyType != null) {
			builder.setShapePropertyType(shapePropertyType.clone());
		}
		if (shapeId != null) {
			builder.setShapeId(shapeId.clone());
		}
		if (shapeType != null) {
			builder.setShapeType(shapeType.clone());
		}
		if (shapeName != null) {
			builder.setShapeName(shapeName.clone());
		}
		if (shapeGroupingType != null) {
			builder.setShapeGroupingType(shapeGroupingType.clone());
		}
		if (shapeProtection != null) {
			builder.setShapeProtection(shapeProtection.clone());
		}
		if (shapeOutline != null) {
			builder.setShapeOutline(shapeOutline.clone());
		}
		if (shapeFill != null) {
			builder.setShapeFill(shapeFill.clone());
		}
		if (shapeTransform != null) {
			builder.setShapeTransform(shapeTransform.clone());
		}
		if (shapeGeometry != null) {
			builder.setShapeGeometry(shapeGeometry.clone());
		}
		if (shapeText != null) {
			builder.setShapeText(shapeText.clone());
		}
		return builder.build();
	}

}

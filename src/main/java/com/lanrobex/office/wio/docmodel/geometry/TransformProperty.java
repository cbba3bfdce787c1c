/*
 * Holds the transform of a drawing object: rotation, horizontal and vertical flips, outer offset
 * and size, child offset and size, plus an optional around type and wrap setting. Instances start
 * from fixed defaults, either through createDefault or through the nested Builder, whose build
 * copies every builder field over a freshly defaulted instance. After construction, only width,
 * height, rotation and the two flips can be replaced, through the update methods; the offsets and
 * child extents stay as built. clone rebuilds the object through a new Builder from clones of each
 * non-null field, and equals compares every field.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

/**
 * 对象变换属性
 *
 */
public class TransformProperty extends Property{

	private static final long serialVersionUID = -7408531327430995439L;

	private DegreeProperty rotation;

	private BooleanProperty horizontalFlip;

	private BooleanProperty verticalFlip;

	private WidthProperty offsetX;

	private WidthProperty offsetY;
	
	private WidthProperty width;

	private WidthProperty height;

	private WidthProperty childOffsetX;

	private WidthProperty childOffsetY;

	private WidthProperty childWidth;

	private WidthProperty childHeight;
	
	/**
	 * Left null by initDefault; it only gets a value from a Builder that sets it, so equals and
	 * clone treat it as optional.
	 */
	private EnumProperty<ShapeAroundType> aroundType;
	
	/**
	 * Also null by default, with the same null handling in equals and clone as aroundType.
	 */
	private WrapProperty shapeWrap; 

	/**
	 * Gives rotation 0, both flips false and every offset and extent at zero EMU, with aroundType
	 * and shapeWrap null.
	 */
	public static TransformProperty createDefault() {
		return new TransformProperty();
	}
	
	/**
	 * Protected so that callers go through createDefault or the Builder;
	 * Builder.createTransformProperty also uses this constructor to get the defaults that build
	 * then overwrites.
	 */
	protected TransformProperty() {
		initDefault();
	}

	/**
	 * The flip and extent defaults are shared constants rather than new objects, while rotation
	 * gets its own DegreeProperty.
	 */
	private void initDefault() {
		rotation = new DegreeProperty(0);
		horizontalFlip = BooleanProperty.FALSE;
		verticalFlip = BooleanProperty.FALSE;
		offsetX = WidthProperty.ZERO_EMU;
		offsetY = WidthProperty.ZERO_EMU;
		width = WidthProperty.ZERO_EMU;
		height = WidthProperty.ZERO_EMU;
		childOffsetX = WidthProperty.ZERO_EMU;
		childOffsetY = WidthProperty.ZERO_EMU;
		childWidth = WidthProperty.ZERO_EMU;
		childHeight = WidthProperty.ZERO_EMU;
	}
	
	/**
	 * Replaces the reference without copying, so the caller's WidthProperty becomes shared with
	 * this transform.
	 */
	public void updateWidth(WidthProperty width) {
		this.width = width;
	}
	
	public void updateHeight(WidthProperty height) {
		this.height = height;
	}
	
	public void updateRotation(DegreeProperty rotation) {
		this.rotation = rotation;
	}

	public void updateHorizontalFlip(BooleanProperty horizontalFlip) {
		this.horizontalFlip = horizontalFlip;
	}

	public void updateVerticalFlip(BooleanProperty verticalFlip) {
		this.verticalFlip = verticalFlip;
	}

	// Getter 方法：
	public DegreeProperty getRotation() {
		return rotation;
	}

	public BooleanProperty getHorizontalFlip() {
		return horizontalFlip;
	}

	public BooleanProperty getVerticalFlip() {
		return verticalFlip;
	}

	/**
	 * The offsets and child extents have no update method; their values come only from initDefault
	 * or the Builder.
	 */
	public WidthProperty getOffsetX() {
		return offsetX;
	}

	public WidthProperty getOffsetY() {
		return offsetY;
	}

	public WidthProperty getWidth() {
		return width;
	}

	public WidthProperty getHeight() {
		return height;
	}

	public WidthProperty getChildOffsetX() {
		return childOffsetX;
	}

	public WidthProperty getChildOffsetY() {
		return childOffsetY;
	}

	public WidthProperty getChildWidth() {
		return childWidth;
	}

	public WidthProperty getChildHeight() {
		return childHeight;
	}

	public EnumProperty<ShapeAroundType> getAroundType() {
		return aroundType;
	}

	public WrapProperty getShapeWrap() {
		return shapeWrap;
	}

	/**
	 * Only rotation and the flips decide the result; offsets, sizes and child extents are ignored.
	 * For example, rotation 0 with both flips false gives false, while rotation 0 with
	 * horizontalFlip true, or any nonzero rotation with no flips, gives true.
	 */
	public boolean hasTransformAction() {
		// 只有任意一项不为默认值才认为有效的 transform
		if (rotation.getValue() == 0 && 
				!horizontalFlip.getBooleanValue() && !verticalFlip.getBooleanValue()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Starts from the same defaults as TransformProperty, so a field the caller never sets ends up
	 * as rotation 0, no flip, zero EMU, or null for aroundType and shapeWrap. Setters store
	 * references as given and return the builder for chaining.
	 */
	public static class Builder {

		private DegreeProperty rotation;

		private BooleanProperty horizontalFlip;

		private BooleanProperty verticalFlip;

		private WidthProperty offsetX;

		private WidthProperty offsetY;
		
		private WidthProperty width;

		private WidthProperty height;

		private WidthProperty childOffsetX;

		private WidthProperty childOffsetY;

		private WidthProperty childWidth;

		private WidthProperty childHeight;
		
		private EnumProperty<ShapeAroundType> aroundType;
		
		private WrapProperty shapeWrap; 

		public Builder() {
			initDefault();
		}

		private void initDefault() {
			rotation = new DegreeProperty(0);
			horizontalFlip = BooleanProperty.FALSE;
			verticalFlip = BooleanProperty.FALSE;
			offsetX = WidthProperty.ZERO_EMU;
			offsetY = WidthProperty.ZERO_EMU;
			width = WidthProperty.ZERO_EMU;
			height = WidthProperty.ZERO_EMU;
			childOffsetX = WidthProperty.ZERO_EMU;
			childOffsetY = WidthProperty.ZERO_EMU;
			childWidth = WidthProperty.ZERO_EMU;
			childHeight = WidthProperty.ZERO_EMU;
		}

		/**
		 * A subclass can override this hook to make build return a subclass instance; build then
		 * fills in every field on whatever it returns.
		 */
		protected TransformProperty createTransformProperty() {
			return new TransformProperty();
		}

		// Setter 方法：
		public Builder setRotaion(DegreeProperty rotaion) {
			this.rotation = rotaion;
			return this;
		}

		public Builder setHorizontalFlip(BooleanProperty horizontalFlip) {
			this.horizontalFlip = horizontalFlip;
			return this;
		}

		public Builder setVerticalFlip(BooleanProperty verticalFlip) {
			this.verticalFlip = verticalFlip;
			return this;
		}

		public Builder setOffsetX(WidthProperty offsetX) {
			this.offsetX = offsetX;
			return this;
		}

		public Builder setOffsetY(WidthProperty offsetY) {
			this.offsetY = offsetY;
			return this;
		}

		public Builder setWidth(WidthProperty width) {
			this.width = width;
			return this;
		}

		public Builder setHeight(WidthProperty height) {
			this.height = height;
			return this;
		}

		public Builder setChildOffsetX(WidthProperty childOffsetX) {
			this.childOffsetX = childOffsetX;
			return this;
		}

		public Builder setChildOffsetY(WidthProperty childOffsetY) {
			this.childOffsetY = childOffsetY;
			return this;
		}

		public Builder setChildWidth(WidthProperty childWidth) {
			this.childWidth = childWidth;
			return this;
		}

		public Builder setChildHeight(WidthProperty childHeight) {
			this.childHeight = childHeight;
			return this;
		}

		public Builder setAroundType(EnumProperty<ShapeAroundType> aroundType) {
			this.aroundType = aroundType;
			return this;
		}

		public Builder setShapeWrap(WrapProperty shapeWrap) {
			this.shapeWrap = shapeWrap;
			return this;
		}

		/**
		 * Every field is assigned, including a null aroundType or shapeWrap, so the defaults set
		 * inside createTransformProperty are fully replaced by the builder's values.
		 */
		public TransformProperty build() {
			TransformProperty transformProperty = createTransformProperty();
			transformProperty.rotation = rotation;
			transformProperty.horizontalFlip = horizontalFlip;
			transformProperty.verticalFlip = verticalFlip;
			transformProperty.offsetX = offsetX;
			transformProperty.offsetY = offsetY;
			transformProperty.width = width;
			transformProperty.height = height;

			transformProperty.childOffsetX = childOffsetX;
			transformProperty.childOffsetY = childOffsetY;
			transformProperty.childWidth = childWidth;
			transformProperty.childHeight = childHeight;

			transformProperty.aroundType = aroundType;
			transformProperty.shapeWrap = shapeWrap;

			return transformProperty;
		}

	}



	@Override
	public String toString() {
		return "TransformProperty: [rotation=" + rotation
				+ ", horizontalFlip=" + horizontalFlip + ", verticalFlip="
				+ verticalFlip + ", offsetX=" + offsetX + ", offsetY="
				+ offsetY + ", width=" + width + ", height=" + height
				+ ", childOffsetX=" + childOffsetX + ", childOffsetY="
				+ childOffsetY + ", childWidth=" + childWidth
				+ ", childHeight=" + childHeight + ", aroundType=" + aroundType
				+ ", shapeWrap=" + shapeWrap + "]";
	}

	/**
	 * Equal only to another TransformProperty whose thirteen fields all match. aroundType and
	 * shapeWrap are compared null-safely, while the other eleven are dereferenced directly and so
	 * must be non-null on this side.
	 */
	@Override
	public boolean equals(Property property) {
		if (property instanceof TransformProperty) {
			TransformProperty other = (TransformProperty) property;
			// aroundType 和 shapeWrap 默认未设置，可能为 null
			if (rotation.equals(other.rotation) && horizontalFlip.equals(other.horizontalFlip)
					&& verticalFlip.equals(other.verticalFlip) && offsetX.equals(other.offsetX)
					&& offsetY.equals(other.offsetY) && width.equals(other.width)
					&& height.equals(other.height) && childOffsetX.equals(other.childOffsetX)
					&& childOffsetY.equals(other.childOffsetY)
					&& childWidth.equals(other.childWidth)
					&& childHeight.equals(other.childHeight)
					&& (aroundType == null ? other.aroundType == null : aroundType.equals(other.aroundType))
					&& (shapeWrap == null ? other.shapeWrap == null : shapeWrap.equals(other.shapeWrap))) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Each non-null field is cloned into a fresh Builder. A null field is skipped, so it takes the
	 * Builder's default instead: a new zero DegreeProperty for rotation, false for the flips and
	 * zero EMU for the extents, while aroundType and shapeWrap stay null. The copy is a plain
	 * TransformProperty, since it comes from a new Builder.
	 */
	@Override
	public TransformProperty clone() throws CloneNotSupportedException {
		Builder builder = new Builder();

		if (rotation != null) {
			builder.setRotaion(rotation.clone());
		}

		if (horizontalFlip != null) {
			builder.setHorizontalFlip(horizontalFlip.clone());
		}

		if (verticalFlip != null) {
			builder.setVerticalFlip(verticalFlip.clone());
		}

		if (offsetX != null) {
			builder.setOffsetX(offsetX.clone());
		}

		if (offsetY != null) {
			builder.setOffsetY(offsetY.clone());
		}

		if (width != null) {
			builder.setWidth(width.clone());
		}

		if (height != null) {
			builder.setHeight(height.clone());
		}

		if (childOffsetX != null) {
			builder.setChildOffsetX(childOffsetX.clone());
		}

		if (childOffsetY != null) {
			builder.setChildOffsetY(childOffsetY.clone());
		}

		if (childWidth != null) {
			builder.setChildWidth(childWidth.clone());
		}

		if (childHeight != null) {
			builder.setChildHeight(childHeight.clone());
		}

		if (aroundType != null) {
			builder.setAroundType(aroundType.clone());
		}

		if (shapeWrap != null) {
			builder.setShapeWrap(shapeWrap.clone());
		}

		return builder.build();
	}

}

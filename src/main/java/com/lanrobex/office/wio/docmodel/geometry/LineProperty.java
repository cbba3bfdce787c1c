/*
 * Holds the stroke settings of a line or border: width, border style, compound type, dash, fill,
 * end type, width and length at the head and tail, join, miter limit, cap and stroke alignment.
 * Instances come from createDefault, which applies the defaults, or from the nested Builder, which
 * keeps its own copy of the same defaults, takes overrides through chained setters and copies
 * every field into a fresh instance in build. LineProperty has no setters of its own, so after
 * build its fields change only through the objects they reference. clone goes back through the
 * Builder, and equals compares the settings field by field.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.convert.doc.drawing.BrcType;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.geometry.util.LineCompoundType;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle.EndLength;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle.EndType;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle.EndWidth;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle.LineCap;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle.LineJoin;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle.LineStrokeAlignment;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

public class LineProperty extends Property {

	private static final long serialVersionUID = 4193084120729840743L;
	/** 笔的(宽)粗细 */
	private WidthProperty width;
	/**
	 * borderStyle, lineJoin, lineJoinMiterLimit and cap get no default in initDefault, so they
	 * stay null unless a Builder sets them; equals, clone and toString all cope with null here.
	 */
	private EnumProperty<BrcType> borderStyle;
	private EnumProperty<LineCompoundType> compoundType;
	private LineDashProperty dash;
	private FillProperty fill;
	private EnumProperty<EndType> headLineEndType;
	private EnumProperty<EndWidth> headLineEndWidth;
	private EnumProperty<EndLength> headLineEndLength;
	private EnumProperty<EndType> tailLineEndType;
	private EnumProperty<EndWidth> tailLineEndWidth;
	private EnumProperty<EndLength> tailLineEndLength;
	private EnumProperty<LineJoin> lineJoin;
	private PercentageProperty lineJoinMiterLimit;
	private EnumProperty<LineCap> cap;
	private EnumProperty<LineStrokeAlignment> strokeAlignment;

	/**
	 * Each call returns a new instance holding the values from initDefault.
	 */
	public static LineProperty createDefault() {
		return new LineProperty();
	}

	/**
	 * Protected so that instances are made through createDefault, the Builder or subclasses; the
	 * defaults applied here are overwritten by every field in build.
	 */
	protected LineProperty() {
		initDefault();
	}

	/**
	 * width and dash point to shared constants, while the enum wrappers and the transparent solid
	 * fill are created afresh for each instance.
	 */
	private void initDefault() {
		width = WidthProperty.ZERO_EMU;
		compoundType = EnumProperty.create(LineCompoundType.SINGLE_LINE);
		dash = LineDashProperty.SOLID;
		fill = new FillProperty.SolidFill(ColorPropertyExt.TRANSPARENT);
		headLineEndType = EnumProperty.create(EndType.NONE);
		headLineEndWidth = EnumProperty.create(EndWidth.Medium);
		headLineEndLength = EnumProperty.create(EndLength.Medium);
		tailLineEndType = EnumProperty.create(EndType.NONE);
		tailLineEndWidth = EnumProperty.create(EndWidth.Medium);
		tailLineEndLength = EnumProperty.create(EndLength.Medium);
		strokeAlignment = EnumProperty.create(LineStrokeAlignment.CENTER);
	}

	/**
	 * Collects values before a LineProperty exists, so the finished object needs no public
	 * setters; one Builder can be reused, since build reads its fields without clearing them.
	 */
	public static class Builder {

		private WidthProperty width;
		private EnumProperty<BrcType> borderStyle;
		private EnumProperty<LineCompoundType> compoundType;
		private LineDashProperty dash;
		private FillProperty fill;
		private EnumProperty<EndType> headLineEndType;
		private EnumProperty<EndWidth> headLineEndWidth;
		private EnumProperty<EndLength> headLineEndLength;
		private EnumProperty<EndType> tailLineEndType;
		private EnumProperty<EndWidth> tailLineEndWidth;
		private EnumProperty<EndLength> tailLineEndLength;
		private EnumProperty<LineJoin> lineJoin;
		private PercentageProperty lineJoinMiterLimit;
		private EnumProperty<LineCap> cap;
		private EnumProperty<LineStrokeAlignment> strokeAlignment;

		public Builder() {
			initDefault();
		}

		/**
		 * Must stay in step with LineProperty.initDefault: new Builder().build() is expected to
		 * carry the same values as createDefault(), and clone starts from these values for any
		 * field that is null in the source.
		 */
		private void initDefault() {
			width = WidthProperty.ZERO_EMU;
			compoundType = EnumProperty.create(LineCompoundType.SINGLE_LINE);
			dash = LineDashProperty.SOLID;
			fill = new FillProperty.SolidFill(ColorPropertyExt.TRANSPARENT);
			headLineEndType = EnumProperty.create(EndType.NONE);
			headLineEndWidth = EnumProperty.create(EndWidth.Medium);
			headLineEndLength = EnumProperty.create(EndLength.Medium);
			tailLineEndType = EnumProperty.create(EndType.NONE);
			tailLineEndWidth = EnumProperty.create(EndWidth.Medium);
			tailLineEndLength = EnumProperty.create(EndLength.Medium);
			strokeAlignment = EnumProperty.create(LineStrokeAlignment.CENTER);
		}

		/**
		 * Hook for subclasses to return a subtype of LineProperty; build then overwrites all
		 * fifteen fields, so defaults set by the returned instance's constructor do not survive.
		 */
		protected LineProperty createLineProperty() {
			return new LineProperty();
		}

		/**
		 * Each setter stores its argument as given, null included, and returns this for chaining;
		 * a null width, compound type, dash, fill, head or tail end setting or stroke alignment
		 * makes equals throw NullPointerException when that instance is the receiver.
		 */
		public Builder setWidth(WidthProperty width) {
			this.width = width;
			return this;
		}

		/** The way how we draw the line */
		public Builder setBorderStyle(EnumProperty<BrcType> borderStyle) {
			this.borderStyle = borderStyle;
			return this;
		}

		public Builder setCompoundType(EnumProperty<LineCompoundType> compoundType) {
			this.compoundType = compoundType;
			return this;
		}

		public Builder setDash(LineDashProperty dash) {
			this.dash = dash;
			return this;
		}

		public Builder setFill(FillProperty fill) {
			this.fill = fill;
			return this;
		}

		public Builder setHeadLineEndType(EnumProperty<EndType> headLineEndType) {
			this.headLineEndType = headLineEndType;
			return this;
		}

		public Builder setHeadLineEndWidth(EnumProperty<EndWidth> headLineEndWidth) {
			this.headLineEndWidth = headLineEndWidth;
			return this;
		}

		public Builder setHeadLineEndLength(EnumProperty<EndLength> headLineEndLength) {
			this.headLineEndLength = headLineEndLength;
			return this;
		}

		public Builder setTailLineEndType(EnumProperty<EndType> tailLineEndType) {
			this.tailLineEndType = tailLineEndType;
			return this;
		}

		public Builder setTailLineEndWidth(EnumProperty<EndWidth> tailLineEndWidth) {
			this.tailLineEndWidth = tailLineEndWidth;
			return this;
		}

		public Builder setTailLineEndLength(EnumProperty<EndLength> tailLineEndLength) {
			this.tailLineEndLength = tailLineEndLength;
			return this;
		}

		public Builder setLineJoin(EnumProperty<LineJoin> lineJoin) {
			this.lineJoin = lineJoin;
			return this;
		}

		public Builder setLineJoinMiterLimit(PercentageProperty lineJoinMiterLimit) {
			this.lineJoinMiterLimit = lineJoinMiterLimit;
			return this;
		}

		public Builder setCap(EnumProperty<LineCap> cap) {
			this.cap = cap;
			return this;
		}

		public Builder setStrokeAlignment(EnumProperty<LineStrokeAlignment> strokeAlignment) {
			this.strokeAlignment = strokeAlignment;
			return this;
		}

		/**
		 * Copies references, not copies of the values: two build calls on one Builder give two
		 * instances sharing the same field objects.
		 */
		public LineProperty build() {
			LineProperty ret = createLineProperty();
			ret.width = this.width;
			ret.borderStyle = this.borderStyle;
			ret.compoundType = this.compoundType;
			ret.dash = this.dash;
			ret.fill = this.fill;
			ret.headLineEndType = this.headLineEndType;
			ret.headLineEndWidth = this.headLineEndWidth;
			ret.headLineEndLength = this.headLineEndLength;
			ret.tailLineEndType = this.tailLineEndType;
			ret.tailLineEndWidth = this.tailLineEndWidth;
			ret.tailLineEndLength = this.tailLineEndLength;
			ret.lineJoin = this.lineJoin;
			ret.lineJoinMiterLimit = this.lineJoinMiterLimit;
			ret.cap = this.cap;
			ret.strokeAlignment = this.strokeAlignment;
			return ret;
		}

	}

	/** absolute line width */
	public WidthProperty getWidth() {
		return width;
	}

	public EnumProperty<BrcType> getBorderStyle() {
		return borderStyle;
	}

	public EnumProperty<LineCompoundType> getCompoundType() {
		return compoundType;
	}

	/** like (-- --) or(* *) or (^ ^ ^ ^) */
	public LineDashProperty getDash() {
		return dash;
	}

	public FillProperty getFill() {
		return fill;
	}

	public EnumProperty<EndType> getHeadLineEndType() {
		return headLineEndType;
	}

	public EnumProperty<EndWidth> getHeadLineEndWidth() {
		return headLineEndWidth;
	}

	public EnumProperty<EndLength> getHeadLineEndLength() {
		return headLineEndLength;
	}

	public EnumProperty<EndType> getTailLineEndType() {
		return tailLineEndType;
	}

	public EnumProperty<EndWidth> getTailLineEndWidth() {
		return tailLineEndWidth;
	}

	public EnumProperty<EndLength> getTailLineEndLength() {
		return tailLineEndLength;
	}

	public EnumProperty<LineJoin> getLineJoin() {
		return lineJoin;
	}

	public PercentageProperty getLineJoinMiterLimit() {
		return lineJoinMiterLimit;
	}

	public EnumProperty<LineCap> getCap() {
		return cap;
	}

	public EnumProperty<LineStrokeAlignment> getStrokeAlignment() {
		return strokeAlignment;
	}

	/**
	 * Returns false for null or any non-LineProperty argument; otherwise all fifteen fields must
	 * match, with the && chain stopping at the first mismatch.
	 */
	@Override
	public boolean equals(Property obj) {
		boolean ret = false;
		if (obj instanceof LineProperty) {
			LineProperty dt = (LineProperty) obj;
			// width, compoundType, dash, fill, the six end settings and strokeAlignment are
			// dereferenced on this side, so they must be non-null here. borderStyle counts as
			// equal only when both sides hold a value and those values match, while lineJoin,
			// lineJoinMiterLimit and cap also count as equal when both are null.
			ret = this.width.equals(dt.width)
					&& (dt.borderStyle != null && this.borderStyle != null && this.borderStyle.equals(dt.borderStyle))
					&& this.compoundType.equals(dt.compoundType)
					&& this.dash.equals(dt.dash)
					&& this.fill.equals(dt.fill)
					&& this.headLineEndType.equals(dt.headLineEndType)
					&& this.headLineEndWidth.equals(dt.headLineEndWidth)
					&& this.headLineEndLength.equals(dt.headLineEndLength)
					&& this.tailLineEndType.equals(dt.tailLineEndType)
					&& this.tailLineEndWidth.equals(dt.tailLineEndWidth)
					&& this.tailLineEndLength.equals(dt.tailLineEndLength)
					&& (this.lineJoin == null ? dt.lineJoin == null : this.lineJoin.equals(dt.lineJoin))
					&& (this.lineJoinMiterLimit == null ? dt.lineJoinMiterLimit == null : this.lineJoinMiterLimit.equals(dt.lineJoinMiterLimit))
					&& (this.cap == null ? dt.cap == null : this.cap.equals(dt.cap))
					&& this.strokeAlignment.equals(dt.strokeAlignment);
		}
		return ret;
	}

	/**
	 * Builds the copy through a fresh Builder, so the result is a plain LineProperty made by
	 * Builder.createLineProperty, not by a subclass hook on this object's own class.
	 */
	@Override
	public LineProperty clone() throws CloneNotSupportedException {
		// The new Builder starts with its defaults, and each non-null field below replaces the
		// matching default with a clone of that field.
		Builder builder = new Builder();
		// A null field here leaves the Builder default in place: an instance built with
		// setDash(null) clones to one whose dash is LineDashProperty.SOLID, while a null cap stays
		// null because the Builder has no default for it.
		if (this.width != null) {
			builder.setWidth(this.width.clone());
		}
		if (this.borderStyle != null) {
			builder.setBorderStyle(this.borderStyle.clone());
		}
		if (this.compoundType != null) {
			builder.setCompoundType(this.compoundType.clone());
		}
		if (this.dash != null) {
			builder.setDash(this.dash.clone());
		}
		if (this.fill != null) {
			builder.setFill(this.fill.clone());
		}
		if (this.headLineEndType != null) {
			builder.setHeadLineEndType(this.headLineEndType.clone());
		}
		if (this.headLineEndWidth != null) {
			builder.setHeadLineEndWidth(this.headLineEndWidth.clone());
		}
		if (this.headLineEndLength != null) {
			builder.setHeadLineEndLength(this.headLineEndLength.clone());
		}
		if (this.tailLineEndType != null) {
			builder.setTailLineEndType(this.tailLineEndType.clone());
		}
		if (this.tailLineEndWidth != null) {
			builder.setTailLineEndWidth(this.tailLineEndWidth.clone());
		}
		if (this.tailLineEndLength != null) {
			builder.setTailLineEndLength(this.tailLineEndLength.clone());
		}
		if (this.lineJoin != null) {
			builder.setLineJoin(this.lineJoin.clone());
		}
		if (this.lineJoinMiterLimit != null) {
			builder.setLineJoinMiterLimit(this.lineJoinMiterLimit.clone());
		}

		if (this.cap != null) {
			builder.setCap(this.cap.clone());
		}
		if (this.strokeAlignment != null) {
			builder.setStrokeAlignment(this.strokeAlignment.clone());
		}

		LineProperty ret = builder.build();
		return ret;
	}

	/**
	 * Null fields print as "null", because StringBuilder.append(Object) writes that text for a
	 * null reference.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("LineProperty: [width=");
		sb.append(width).append(", borderStyle=");
		sb.append(borderStyle).append(", compoundType=");
		sb.append(compoundType).append(", dash=");
		sb.append(dash).append(", fill=");
		sb.append(fill).append(", headLineEndType=");
		sb.append(headLineEndType).append(", headLineEndWidth=");
		sb.append(headLineEndWidth).append(", headLineEndLength=");
		sb.append(headLineEndLength).append(", tailLineEndType=");
		sb.append(tailLineEndType).append(", tailLineEndWidth=");
		sb.append(tailLineEndWidth).append(", tailLineEndLength=");
		sb.append(tailLineEndLength).append(", lineJoin=");
		sb.append(lineJoin).append(", lineJoinMiterLimit=");
		sb.append(lineJoinMiterLimit).append(", cap=");
		sb.append(cap).append(", strokeAlignment=");
		sb.append(strokeAlignment).append("]");
		return sb.toString();
	}

}

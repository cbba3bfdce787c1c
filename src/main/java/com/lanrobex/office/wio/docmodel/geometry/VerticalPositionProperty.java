/*
 * Describes an object's vertical placement as an alignment, a position offset and the reference
 * the position is measured from, all optional. Values are set only through the nested Builder,
 * whose build writes its three fields into a new instance. equals and clone both allow any of them
 * to be null.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.docmodel.geometry.util.VerticalAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.VerticalRelativePositioning;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

/**
 * 对象垂直方向位置描述信息
 *
 */
public class VerticalPositionProperty extends Property{

	private static final long serialVersionUID = 6408450378682594669L;

	/**
	 * Has no defaults, so any setter not called leaves that field null in the built object.
	 */
	public static class Builder {

		private EnumProperty<VerticalAlignment> align;

		private WidthProperty posOffset;
		
		private EnumProperty<VerticalRelativePositioning> relativeFrom;
		
		/**
		 * Package-private hook that build uses to get the instance it fills; a subclass in this
		 * package can override it.
		 */
		VerticalPositionProperty createVerticalPositionProperty() {
			return new VerticalPositionProperty();
		}

		public Builder setAlign(EnumProperty<VerticalAlignment> align) {
			this.align = align;
			return this;
		}

		public Builder setPosOffset(WidthProperty posOffset) {
			this.posOffset = posOffset;
			return this;
		}

		public Builder setRelativeFrom(
				EnumProperty<VerticalRelativePositioning> relativeFrom) {
			this.relativeFrom = relativeFrom;
			return this;
		}

		public VerticalPositionProperty build() {
			VerticalPositionProperty verticalPositionProperty = this
					.createVerticalPositionProperty();
			
			verticalPositionProperty.align = align;
			verticalPositionProperty.posOffset = posOffset;
			verticalPositionProperty.relativeFrom = relativeFrom;

			return verticalPositionProperty;
		}

	}
	
	/**
	 * The property itself has no setters, so these stay as the Builder left them.
	 */
	private EnumProperty<VerticalAlignment> align;

	private WidthProperty posOffset;
	
	private EnumProperty<VerticalRelativePositioning> relativeFrom;

	
	
	public EnumProperty<VerticalAlignment> getAlign() {
		return align;
	}

	public WidthProperty getPosOffset() {
		return posOffset;
	}

	public EnumProperty<VerticalRelativePositioning> getRelativeFrom() {
		return relativeFrom;
	}

	/**
	 * All three fields are compared null-safely: two instances that both lack posOffset, for
	 * example, still match if align and relativeFrom agree.
	 */
	@Override
	public boolean equals(Property property) {
		if (property instanceof VerticalPositionProperty) {
			VerticalPositionProperty other = (VerticalPositionProperty) property;
			// Builder 未设置的字段为 null
			if ((align == null ? other.align == null : align.equals(other.align))
					&& (posOffset == null ? other.posOffset == null : posOffset.equals(other.posOffset))
					&& (relativeFrom == null ? other.relativeFrom == null : relativeFrom.equals(other.relativeFrom))) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * A null field is skipped, and since the Builder has no defaults the copy keeps it null;
	 * non-null fields are replaced by their clones.
	 */
	@Override
	public VerticalPositionProperty clone() throws CloneNotSupportedException {
		Builder builder = new Builder();
		
		if (align != null) {
			builder.setAlign(align.clone());
		} 
		
		if (posOffset != null) {
			builder.setPosOffset(posOffset.clone());
		} 
		
		if (relativeFrom != null) {
			builder.setRelativeFrom(relativeFrom.clone());
		} 
		
		VerticalPositionProperty verticalPositionProperty = builder.build();
		
		return verticalPositionProperty;

	}

	@Override
	public String toString() {
		return "VerticalPositionProperty: [align=" + align + ", posOffset="
				+ posOffset + ", relativeFrom=" + relativeFrom + "]";
	}

}

/*
 * Groups the six values of a tile: an alignment, a flip mode, horizontal and vertical ratios, and
 * horizontal and vertical offsets. All six are passed to one constructor and read through getters.
 * There are no setters, so different values need a new object, as clone() builds from copies of
 * each part.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.docmodel.geometry.util.RectangleAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.TileFlipEnum;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

public class TileProperty extends Property {

	private static final long serialVersionUID = -6707801407908061221L;
	
	private EnumProperty<RectangleAlignment> alignment;
	private EnumProperty<TileFlipEnum> tileFlip;
	private PercentageProperty horizontalRatio;
	private PercentageProperty verticalRatio;
	private WidthProperty horizontalOffset;
	private WidthProperty verticalOffset;
	
	/**
	 * The arguments are stored as given, with no copying or null checks. A null is accepted and
	 * kept, but equals later dereferences this object's fields.
	 */
	public TileProperty(EnumProperty<RectangleAlignment> alignment, EnumProperty<TileFlipEnum> tileFlip, PercentageProperty horizontalRatio, PercentageProperty verticalRatio, WidthProperty horizontalOffset, WidthProperty verticalOffset) {
		this.alignment = alignment;
		this.tileFlip = tileFlip;
		this.horizontalRatio = horizontalRatio;
		this.verticalRatio = verticalRatio;
		this.horizontalOffset = horizontalOffset;
		this.verticalOffset = verticalOffset;
	}
	
	/**
	 * This matches only TileProperty objects whose six fields are pairwise equal by each field's
	 * equals. isInstance also accepts subclasses and returns false for null. The fields on this
	 * object must be non-null.
	 */
	@Override
	public boolean equals(Property property) {
		if (TileProperty.class.isInstance(property)) {
			TileProperty tileProperty = (TileProperty) property;
			if (alignment.equals(tileProperty.alignment)
					&& tileFlip.equals(tileProperty.tileFlip)
					&& horizontalRatio.equals(tileProperty.horizontalRatio)
					&& verticalRatio.equals(tileProperty.verticalRatio)
					&& horizontalOffset.equals(tileProperty.horizontalOffset)
					&& verticalOffset.equals(tileProperty.verticalOffset)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public EnumProperty<RectangleAlignment> getAlignment() {
		return alignment;
	}

	public EnumProperty<TileFlipEnum> getTileFlip() {
		return tileFlip;
	}

	public PercentageProperty getHorizontalRatio() {
		return horizontalRatio;
	}

	public PercentageProperty getVerticalRatio() {
		return verticalRatio;
	}

	public WidthProperty getHorizontalOffset() {
		return horizontalOffset;
	}

	public WidthProperty getVerticalOffset() {
		return verticalOffset;
	}

	/**
	 * Produces a single bracketed line, for example TileProperty: [alignment=..., tileFlip=...,
	 * ..., verticalOffset=...]. Each value comes from its own toString.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TileProperty: [").
		  append("alignment=").append(alignment).append(", ").
		  append("tileFlip=").append(tileFlip).append(", ").
		  append("horizontalRatio=").append(horizontalRatio).append(", ").
		  append("verticalRatio=").append(verticalRatio).append(", ").
		  append("horizontalOffset=").append(horizontalOffset).append(", ").
		  append("verticalOffset=").append(verticalOffset).
					append("]");
				return builder.toString();
	}

	/**
	 * Each non-null field is cloned and each null field stays null. All six go to the constructor,
	 * so the copy holds the clones rather than this object's references.
	 */
	@Override
	public TileProperty clone() throws CloneNotSupportedException {
		EnumProperty<RectangleAlignment> alignment = null;
		EnumProperty<TileFlipEnum> tileFlip = null;
		PercentageProperty horizontalRatio = null;
		PercentageProperty verticalRatio = null;
		WidthProperty horizontalOffset = null; 
		WidthProperty verticalOffset = null;
		
		if (this.alignment != null) alignment = this.alignment.clone();
		if (this.tileFlip != null) tileFlip = this.tileFlip.clone();
		if (this.horizontalRatio != null) horizontalRatio = this.horizontalRatio.clone();
		if (this.verticalRatio != null) verticalRatio = this.verticalRatio.clone();
		if (this.horizontalOffset != null) horizontalOffset = this.horizontalOffset.clone();
		if (this.verticalOffset != null) verticalOffset = this.verticalOffset.clone();
		return new TileProperty(alignment, tileFlip, horizontalRatio, verticalRatio, horizontalOffset, verticalOffset);
	}

}

/*
 * Holds the six tiling settings (alignment, flip mode, horizontal and vertical scale percentages,
 * and horizontal and vertical offsets) as one Property value. The constructor fixes them, and
 * afterwards they are only read back through getters, since nothing else assigns the fields.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.properties.ext.RectangleAlignment;
import com.lanrobex.office.powerpoint.properties.ext.TileFlipEnum;

public class TileProperty implements Property {

	private static final long serialVersionUID = -4692937602969183538L;

	public TileProperty(EnumProperty<RectangleAlignment> alignment,
						EnumProperty<TileFlipEnum> tileFlip,
						PercentageProperty horizontalRatio,
						PercentageProperty verticalRatio,
						WidthProperty horizontalOffset,
						WidthProperty verticalOffset){
		this.alignment = alignment;
		this.tileFlip = tileFlip;
		this.horizontalRatio = horizontalRatio;
		this.verticalRatio = verticalRatio;
		this.horizontalOffset = horizontalOffset;
		this.verticalOffset = verticalOffset;
	}

	@Override
	public boolean equals(Property property) {
		// Components are compared with ==, so two tiles match only when they hold the very same
		// component objects. For example, WidthProperty.create(EMUS, 0) always returns one shared
		// instance, so offsets built that way compare equal, while two separately created offsets
		// of equal value do not. A null argument fails isInstance and yields false.
		if (TileProperty.class.isInstance(property)) {
			final TileProperty tile = (TileProperty) property;
			return this.alignment == tile.alignment && this.tileFlip == tile.tileFlip &&
					this.horizontalRatio == tile.horizontalRatio && this.verticalRatio == tile.verticalRatio
					&& this.horizontalOffset == tile.horizontalOffset
					&& this.verticalOffset == tile.verticalOffset;
		}
		return false;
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
	private EnumProperty<RectangleAlignment> alignment;
	private EnumProperty<TileFlipEnum> tileFlip;
	private PercentageProperty horizontalRatio;
	private PercentageProperty verticalRatio;
	private WidthProperty horizontalOffset;
	private WidthProperty verticalOffset;
}

package com.lanrobex.office.powerpoint.properties.ext;

/**
 * How a tiled picture is flipped from tile to tile.
 */
public enum TileFlipEnum {
	None,
	Horizontal,
	Vertical,
	HorizontalVertical
}

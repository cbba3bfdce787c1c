package com.lanrobex.sdk.view.poi.hssf.util;

/**
 * A palette colour (index and RGB triplet), with the conversions to Android colours.
 */
public class HSSFColor {
	private final short index;
	private final short[] triplet;

	public HSSFColor(short index, short[] triplet) {
		this.index = index;
		this.triplet = triplet;
	}

	public short getIndex() {
		return index;
	}

	public short[] getTriplet() {
		return triplet;
	}

	/** An opaque ARGB colour; black for no colour or the automatic one. */
	public static int ColorToInt(HSSFColor color) {
		if (color == null || color == AUTOMATIC.getInstance())
			return 0xff000000;
		short[] t = color.getTriplet();
		return 0xff000000 | t[0] << 16 | t[1] << 8 | t[2];
	}

	/** As ColorToInt, but white for no colour or the automatic one (a background). */
	public static int BackColorToInt(HSSFColor color) {
		if (color == null || color == AUTOMATIC.getInstance())
			return 0xffffffff;
		return ColorToInt(color);
	}

	/** The automatic colour: the window text, or the window background for fills. */
	public static final class AUTOMATIC {
		public static final short index = 0x40;
		private static final HSSFColor instance = new HSSFColor(index, new short[] { 0, 0, 0 });

		public static HSSFColor getInstance() {
			return instance;
		}
	}
}

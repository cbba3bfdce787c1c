/*
 * Packs and unpacks 32-bit colors with alpha in the high byte, then red, green and blue, derives
 * an integer luminance, converts a Color into that layout, and holds MSO color and system-color
 * constants as masks and index values. All methods are static and share no state.
 */
package com.lanrobex.office.awt;

public class ShapeColors {

	// ---------------------------------------
	// Shape ARGB color
	// ---------------------------------------
	public static int red(int dwColor) {
		// The shift moves the wanted byte to the bottom and the 0xff mask drops the bytes above
		// it; for 0x80FF2010, red is 0xFF, green 0x20 and blue 0x10.
		return 0xff & (dwColor >> 16);
	}

	public static int green(int dwColor) {
		return 0xff & (dwColor >> 8);
	}

	public static int blue(int dwColor) {
		return 0xff & (dwColor);
	}

	public static int alpha(int dwColor) {
		// The mask is needed because >> is an arithmetic shift: for 0x80FF2010 the shift gives
		// 0xFFFFFF80, and masking leaves alpha 0x80.
		return 0xff & (dwColor >> 24);
	}

	/**
	 * Components are OR-ed without masking, so each must already be in 0..255 or it spills into
	 * the neighbouring byte.
	 */
	public static int make_color(int r, int g, int b, int alpha) {
		return b | (alpha << 24) | (r << 16) | (g << 8);
	}

	public static int make_color(int r, int g, int b) {
		// Leaves the alpha byte at zero.
		return b | (r << 16) | (g << 8);
	}

	public static int luminance(int color) {
		// The weights 77, 151 and 28 sum to 256, so the shift by 8 gives a weighted average in
		// 0..255; white gives (256*255)>>8 = 255.
		return (77 * red(color) + 151 * green(color) + 28 * blue(color)) >> 8;
	}

	public static int getColorValue(Color color, int nDefaultValue) {
		int colorValue;
		if (null != color) {
			int alpha = color.getAlpha();
			// An alpha of 0 is stored as 255, so a zero-alpha color comes out fully opaque; only
			// the low 24 bits of getRGB are kept beneath it.
			if (alpha == 0)
				alpha = 255;
			colorValue = (alpha << 24) | (0xffffff & color.getRGB());
		} else {
			colorValue = nDefaultValue;
		}
		return colorValue;
	}

	// ---------------------------------------
	// MSO color
	// ---------------------------------------
	public static final int mso_colorIndexMask = 0x000000FF;
	/**
	 * The B parameter sits in bits 16 to 23; masking and then shifting right by
	 * mso_colorBParamShift (16) yields it in 0..255.
	 */
	public static final int mso_colorBParamMask = 0x00FF0000;
	public static final int mso_colorBParamShift = 0x00000010;

	public static final int mso_colorLineBackColor = 0x000000F6;
	public static final int mso_colorFillBackColor = 0x000000F5;
	public static final int mso_colorThis = 0x000000F4;
	public static final int mso_colorShadowColor = 0x000000F3;
	public static final int mso_colorLineColor = 0x000000F2;
	public static final int mso_colorLineOrFillColor = 0x000000F1;
	public static final int mso_colorFillColor = 0x000000F0;

	public static final int mso_colorModificationMask = 0x00000F00;
	public static final int mso_colorSubtract = 0x00000400;
	public static final int mso_colorReverseSubtract = 0x00000500;
	public static final int mso_colorAdd = 0x00000300;
	public static final int mso_colorBlackWhite = 0x00000600;
	public static final int mso_colorLighten = 0x00000200;
	public static final int mso_colorDarken = 0x00000100;

	public static final int mso_colorFillThenLine = 0x000000F7;
	public static final int mso_colorModFlagMask = 0x0000F000;
	/**
	 * Covers bits 8 to 23, which take in the modification nibble, the flag nibble and the B
	 * parameter byte.
	 */
	public static final int mso_colorProcessMask = 0x00FFFF00;

	public static final int mso_colorGray = 0x00008000;
	public static final int mso_colorInvert128 = 0x00004000;
	public static final int mso_colorInvert = 0x00002000;

	public static final int mso_syscolorWindowText = 1;
	public static final int mso_syscolorMenu = 2;
	public static final int mso_syscolorHighlight = 3;
	public static final int mso_syscolorHighlightText = 4;
	public static final int mso_syscolorCaptionText = 5;
	public static final int mso_syscolorActiveCaption = 6;
	public static final int mso_syscolorButtonHighlight = 7;
	public static final int mso_syscolorButtonShadow = 8;
	public static final int mso_syscolorButtonText = 9;
	public static final int mso_syscolorGrayText = 10;
	public static final int mso_syscolorInactiveCaption = 11;
	public static final int mso_syscolorInactiveCaptionText = 12;
	public static final int mso_syscolorInfoBackground = 13;
	public static final int mso_syscolorInfoText = 14;
	public static final int mso_syscolorMenuText = 15;
	public static final int mso_syscolorScrollbar = 16;
	public static final int mso_syscolorWindow = 17;
	public static final int mso_syscolorWindowFrame = 18;
	/**
	 * 0x13 is 19, which falls between mso_syscolorWindowFrame (18) and mso_syscolorMax (20).
	 */
	public static final int mso_syscolor3DLight = 0x00000013;
	public static final int mso_syscolorButtonFace = 0;
	public static final int mso_syscolorMax = 20;
}

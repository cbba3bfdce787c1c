package com.lanrobex.office.wio.util;

import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

public class UnitUtils {

	/**
	 * These defaults hold until setScale replaces them.
	 */
	private static float sDefaultPointsPerPixel = 1.5f;

	private static float sDefaultTwipsPerPixel = 15f;

	private static float sDefaultEmusPerPixel = 9525f;
	
	private static float sScale = 1f;

	/**
	 * The factors come from density alone, with 160 pixels per inch at density 1. Example at
	 * density 2: 1440 / 320 = 4.5 twips per pixel and 914400 / 320 = 2857.5 EMU per pixel. Text
	 * uses 144 units per inch, twice 72.
	 */
	public static void setScale(float scale, DisplayMetrics dm) {
		sScale = scale;
		float dpi = dm.ydpi;
		float density = dm.density;
		sDefaultPointsPerPixel = 144.0f / (160 * density);
		sDefaultTwipsPerPixel = 1440.0f / (160 * density);
		sDefaultEmusPerPixel = 914400.0f / (160 * density);
	}
	
	public static float getScale() {
		return sScale;
	}

	/**
	 * Dividing by the scale means that at scale 2 each pixel covers half as many units, so
	 * everything is drawn twice as large.
	 */
	private static float pointsPerPixel() {
		return sDefaultPointsPerPixel / sScale;
	}

	private static float emusPerPixel() {
		return sDefaultEmusPerPixel / sScale;
	}

	private static float twipsPerPixel() {
		return sDefaultTwipsPerPixel / sScale;
	}

	private static int twipsToPixels(int twips) {
		return Math.round(twips / twipsPerPixel());
	}

	private static int pixelToTwips(int pixels) {
		return Math.round(pixels * twipsPerPixel());
	}

	/**
	 * Default text size in points to pixels.
	 * @param rawValue Value in points.
	 * @return Value in pixels.
	 */
	public static int defaultTextSizeToPixels(int rawValue) {
		// Ignores the current scale. Use textSizeToPixels for scaled output.
		return Math.round(rawValue / sDefaultPointsPerPixel);
	}

	/**
	 * Text size in points to pixels at the current scale.
	 * @param rawValue Value in points.
	 * @return Value in pixels.
	 */
	public static int textSizeToPixels(int rawValue) {
		return Math.round(rawValue / pointsPerPixel());
	}

	/**
	 * Text size in pixels to points.
	 * @param pixels Value in pixels.
	 * @return Value in points.
	 */
	public static int defaultPixelsToTextSize(int pixels) {
		return Math.round(pixels * sDefaultPointsPerPixel);
	}

	/**
	 * Default image size (EMU) to pixels.
	 * @param rawValue Raw input value in EMU.
	 * @return Value in pixels.
	 */
	public static int defaultImageSizeToPixels(int rawValue) {
		return Math.round(rawValue / sDefaultEmusPerPixel);
	}

	/**
	 * Image size (EMU) to pixels.
	 * @param rawValue Raw input value in EMU.
	 * @return Value in pixels.
	 */
	public static int imageSizeToPixels(int rawValue) {
		return Math.round(rawValue / emusPerPixel());
	}

	/**
	 * Drawing size (twips) to pixels.
	 */
	public static int drawingSizeToPixels(int rawValue) {
		return Math.round(rawValue / twipsPerPixel());
	}

	/**
	 * Default image size from pixels to EMU.
	 * @param pixels Input value in pixels.
	 * @return Value in EMU.
	 */
	public static int defaultPixelsToImageSize(int pixels) {
		return Math.round(pixels * sDefaultEmusPerPixel);
	}

	/**
	 * Image size from pixels to EMU at the current scale.
	 * @param pixels Input value in pixels.
	 * @return Value in EMU.
	 */
	public static int pixelsToimageSize(int pixels) {
		return Math.round(pixels * emusPerPixel());
	}

	/**
	 * Multi line spacing to multiplier. Multi spacing is measured in 240ths of a line.
	 * @param rawValue Raw input value in 240ths of a line.
	 * @return Value in lines.
	 */
	public static float multiLineSpacingToMultiplier(int rawValue) {
		// Example: 360 gives 1.5 lines.
		return  (float) rawValue / 240;
	}

	/**
	 * Indent size to pixels.
	 * @param rawValue Twips input value for indent.
	 * @return Pixels value for indent.
	 */
	public static int indentToPixels(int rawValue) {
		return twipsToPixels(rawValue);
	}

	/**
	 * Pixels from the indent.
	 * @param pixels Pixels value for indent.
	 * @return Twips input value for indent.
	 */
	public static int pixelsToIndent(int pixels) {
		return pixelToTwips(pixels);
	}

	/**
	 * Fixed line spacing to pixels.
	 * @param rawValue Twips input value for line spacing.
	 * @return Pixels value for line spacing.
	 */
	public static int fixedLineSpacingToPixels(int rawValue) {
		return twipsToPixels(rawValue);
	}

	/**
	 * Paragraph spacing before and after size to pixels.
	 * @param rawValue Twips value for spacing.
	 * @return Pixels value for spacing.
	 */
	public static int paraSpacingBeforeAfterToPixels(int rawValue) {
		return twipsToPixels(rawValue);
	}

	/**
	 * Cell width to pixels.
	 * @param rawValue Twips value for cell width.
	 * @return Pixels value for cell width.
	 */
	public static int cellWidthToPixels(int rawValue) {
		return twipsToPixels(rawValue);
	}

	public static void cellPaddingsToPixels(Rect rawValue, Rect destValue) {
		// Rect.set takes left, top, right and bottom in that order, matching the fields passed.
		destValue.set(
				twipsToPixels(rawValue.left), 
				twipsToPixels(rawValue.top), 
				twipsToPixels(rawValue.right),
				twipsToPixels(rawValue.bottom));
	}

	public static int tabWidthToPixels(int rawValue) {
		return twipsToPixels(rawValue);
	}

	public static int rowHeightToPixels(int rawValue) {
		return twipsToPixels(rawValue);
	}

	public static long shapeUnitsToPixels(WidthProperty width) {
		long rawValue = width.getValue();
		switch (width.getType())
		{
			case 2: return Math.round(rawValue / twipsPerPixel());
			case 3: return Math.round(rawValue / emusPerPixel()); 
			// Type 4 values carry a factor of 100000. The rounded quotient is then cut down by
			// long division, which drops any remainder.
			case 4: return Math.round((rawValue / pointsPerPixel())) / 100000;
			case 5: return rawValue;
			default: return rawValue;
		}
	}
	
	/**
	 * This is the inverse of shapeUnitsToPixels for types 2 to 4. Type 5 and unknown types pass
	 * through with the fraction dropped.
	 */
	public static long shapePixelsToUnits(int unit, double pixelsValue) {
		switch (unit)
		{
			case 2: return Math.round(pixelsValue * twipsPerPixel());
			case 3: return Math.round(pixelsValue * emusPerPixel()); 
			case 4: return Math.round(100000 * pixelsValue * pointsPerPixel());
			case 5: return (long) pixelsValue;
			default: return (long) pixelsValue;
		}
	}

}

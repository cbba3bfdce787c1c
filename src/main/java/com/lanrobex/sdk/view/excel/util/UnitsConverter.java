/*
 * Converts between points, twips and screen pixels using the display's scaled density times a zoom
 * percentage, which starts at 75.
 */
package com.lanrobex.sdk.view.excel.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class UnitsConverter
{

	private DisplayMetrics displayMetrics;
	private float scaleFactor;

	public UnitsConverter(final Context context)
	{
		final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		displayMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(displayMetrics);

		scaleFactor = displayMetrics.scaledDensity;

		setZoom(75);
	}

	public int fontHeightFromPoints(final int height)
	{
		return pointsToPixels(height);
	}

	public final int pixelsToPoints(final int pixels)
	{
		return (int) ((pixels >> 1) / scaleFactor);
	}

	public int pixelsToTwips(final int pixels)
	{
		return pixelsToPoints(pixels) * 20;
	}

	public final int pointsToPixels(final int points)
	{
		// The points are doubled and then scaled: density 2 at zoom 75 gives a factor of 1.5, so
		// 10 points become 30 pixels, and pixelsToPoints reverses this with truncation.
		return (int) ((points << 1) * scaleFactor);
	}

	public int twipsToPixels(final int twips)
	{
		// Twenty twips make a point, and adding 10 first rounds to the nearest point.
		return pointsToPixels((10 + twips) / 20);
	}

	public void setZoom(final int zoom)
	{
		scaleFactor = displayMetrics.scaledDensity * zoom / 100.0f;
	}

}

package com.lanrobex.office.powerpoint.view.text;

import android.content.Context;
import android.view.View;

import com.lanrobex.office.powerpoint.BitmapCache;

/**
 * Rendering state shared by the text drawn in a view.
 */
public final class TextHost {
	/**
	 * Host {@link View}, for invalidating.
	 */
	private View view;

	private Context context;
	private int dpiScale;
	private BitmapCache settings;
	private TextMeasurer measurer;

	/**
	 * view must be non-null; its context supplies the display density.
	 */
	public TextHost(View view) {
		this.view = view;
		this.context = view.getContext();
		measurer = new TextMeasurer();
		// Truncated to int, e.g. 0.25 × 160 dpi gives 40.
		dpiScale = (int) (0.25 * this.context.getResources()
				.getDisplayMetrics().densityDpi);
		this.settings = new BitmapCache();
		measurer = new TextMeasurer();
	}
	
	/**
	 * Recalculate the pixel scale from the display density.
	 * 
	 * @param scale
	 *            Factor applied to the display density.
	 */
	public final void setDensityScale(double scale) {
		// Also truncated, e.g. 0.5 × 240 dpi gives 120.
		dpiScale = (int) (scale
				* context.getResources().getDisplayMetrics().densityDpi);
	}

	/**
	 * Convert from EMUs (914400 per inch) to pixels.
	 * 
	 * @param emu
	 *            Input value in EMUs
	 * @return The pixel value.
	 */
	public final float emuToPixels(int emu) {
		// One inch (914400 EMU) becomes dpiScale pixels, e.g. 40 px at dpiScale 40.
		return (float) emu * dpiScale/914400.0f;
	}

	/**
	 * Convert from units of 1/7200 inch to pixels.
	 * 
	 * @param pts200ths
	 *            Input value in 1/7200 inch
	 * @return The pixel value.
	 */
	public final float unitsToPixels(int pts200ths) {
		// 7200 units, one inch, become dpiScale pixels.
		return (float) pts200ths * dpiScale/7200.0f;
	}
	
	public final int getDpiScale() {
		return dpiScale;
	}

	/**
	 * Convert a pixel length into EMUs.
	 *
	 * @param pixels
	 *            Length in pixels
	 * @return The length in EMUs.
	 */
	public final int pixelsToEmu(float pixels) {

		// The pixel fraction is dropped before scaling; long keeps pixels × 914400 from
		// overflowing int. For example, 10.7 px at dpiScale 40 gives 228600. dpiScale must not be
		// 0, since integer division by zero throws.
		return (int) ((long) pixels * 914400 / dpiScale);
	}

	public final void invalidateView() {
		view.invalidate();
	}

	public final BitmapCache getSettings() {
		return settings;
	}

	public final TextMeasurer getMeasurer() {
		return measurer;
	}
}

/*
 * Converts document units (EMU and points) to and from pixels for rendering, using densities read
 * from the device display metrics once, at construction. The real densities stay fixed, and
 * setScale derives the display densities as real density times scale. The EMU, point and pixel
 * conversions use the display values, and the getScreen* conversions use the real ones. Subclasses
 * supply getFont and loadTypeface by name.
 */
package com.lanrobex.office.powerpoint.view.context;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import com.lanrobex.office.InternalTypefaceProvider;
import com.lanrobex.office.wio.docmodel.geometry.util.Units;

import javax.annotation.Nonnull;

public abstract class AbstractGraphicsContext implements GraphicsContext {
	private final float realDpi;
	private final float realXdpi;
	private final float realYdpi;
	private float displayDpi;
	private float displayXdpi;
	private float displayYdpi;
	private float scale;
	/**
	 * Defaults to false, which makes getPixelInPoint use displayDpi; when true it uses displayXdpi
	 * instead.
	 */
	private boolean systemFontSizeEnabled;

	public AbstractGraphicsContext(@Nonnull Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		scale = 1;
		// densityDpi is the density bucket the system reports, while xdpi and ydpi are per-axis
		// physical values, so these three can differ.
		realDpi = displayDpi = dm.densityDpi;
		realXdpi = displayXdpi = dm.xdpi;
		realYdpi = displayYdpi = dm.ydpi;
	}

	@Override
	public void setScale(float scale) {
		this.scale = scale;
		// For example, realDpi 320 with scale 0.5 gives displayDpi 160, so every display
		// conversion after this call yields half as many pixels.
		displayDpi = realDpi * scale;
		displayXdpi = realXdpi * scale;
		displayYdpi = realYdpi * scale;
	}

	@Override
	public float getScale() {
		return scale;
	}

	@Override
	public float getDisplayDPI() {
		return displayDpi;
	}

	@Override
	public float getDisplayXDPI() {
		return displayXdpi;
	}

	@Override
	public float getDisplayYDPI() {
		return displayYdpi;
	}

	@Override
	public float getScreenDPI() {
		return realDpi;
	}

	@Override
	public float getScreenXDPI() {
		return realXdpi;
	}

	@Override
	public float getScreenYDPI() {
		return realYdpi;
	}

	@Override
	public float getPixelInEMUS(int emus) {
		return Units.emusToPx(emus, displayDpi);
	}

	@Override
	public float getPixelInEMUS(long emus) {
		return Units.emusToPx(emus, displayDpi);
	}

	@Override
	public float getScreenPixelInEMUS(int emus) {
		return Units.emusToPx(emus, realDpi);
	}

	@Override
	public float getScreenPixelInEMUS(long emus) {
		return Units.emusToPx(emus, realDpi);
	}

	@Override
	public float getPixelInPoint(int point) {
		if (systemFontSizeEnabled) {
			return Units.pointToPx(point, displayXdpi);
		}
		return Units.pointToPx(point, displayDpi);
	}

	@Override
	public int getEMUSInPixel(float px) {

		return Units.pxToEmus(px, displayDpi);
	}

	@Override
	@Deprecated
	public float getPixelInEMUSExtract(int emus) {
		return Units.emusToPx(emus, displayDpi);
	}

	@Override
	public Typeface loadTypeface(InternalTypefaceProvider.InternalTypeface typeface) {

		// Resolves the internal typeface by its name through the subclass's string-based loader.
		return loadTypeface(typeface.getTypefaceName());
	}

}

/*
 * Forwards every GraphicsContext call unchanged to a wrapped context, so a subclass can override
 * selected conversions, fonts or typeface loading and inherit the rest. Scale changes go to the
 * base, so the wrapper and the base always report the same densities and conversions.
 */
package com.lanrobex.office.powerpoint.view.context;

import android.graphics.Typeface;

import com.lanrobex.office.InternalTypefaceProvider;

public class GraphicsContextWrapper implements GraphicsContext {
	/**
	 * Target of every forwarded call; it is protected so subclasses can reach or replace it.
	 */
	protected GraphicsContext base;
	
	public GraphicsContextWrapper(GraphicsContext base) {
		this.base = base;
	}

	@Override
	public void setScale(float scale) {
		base.setScale(scale);
	}

	@Override
	public float getScale() {
		return base.getScale();
	}

	@Override
	public float getDisplayDPI() {
		return base.getDisplayDPI();
	}

	@Override
	public float getDisplayXDPI() {
		return base.getDisplayXDPI();
	}

	@Override
	public float getDisplayYDPI() {
		return base.getDisplayYDPI();
	}

	@Override
	public float getScreenDPI() {
		return base.getScreenDPI();
	}

	@Override
	public float getScreenXDPI() {
		return base.getScreenXDPI();
	}

	@Override
	public float getScreenYDPI() {
		return base.getScreenYDPI();
	}

	@Override
	public float getPixelInEMUS(int emus) {
		return base.getPixelInEMUS(emus);
	}

	@Override
	public float getPixelInEMUS(long emus) {
		return base.getPixelInEMUS(emus);
	}

	@Override
	public float getScreenPixelInEMUS(int emus) {
		return base.getScreenPixelInEMUS(emus);
	}

	@Override
	public float getScreenPixelInEMUS(long emus) {
		return base.getScreenPixelInEMUS(emus);
	}

	@Override
	public float getPixelInPoint(int point) {
		return base.getPixelInPoint(point);
	}

	@Override
	public int getEMUSInPixel(float px) {
		return base.getEMUSInPixel(px);
	}

	@Override
	public Font getFont() {
		// Returns the base's Font, whose measurements use the base's typeface loading rather than
		// any override here.
		return base.getFont();
	}

	@Override
	public Typeface loadTypeface(String typeface) {
		return base.loadTypeface(typeface);
	}

	@Override
	public Typeface loadTypeface(InternalTypefaceProvider.InternalTypeface typeface) {
		return base.loadTypeface(typeface);
	}

    @Override
    @Deprecated
    public float getPixelInEMUSExtract(int emus) {
        return base.getPixelInEMUSExtract(emus);
    }

}

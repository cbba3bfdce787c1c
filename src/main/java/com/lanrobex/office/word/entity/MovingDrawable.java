/*
 * Base for the preview drawn while an object is dragged. It holds the moving flag, an extra
 * rotation in degrees and a flip that subclasses read when commit rebuilds their drawing state.
 */
package com.lanrobex.office.word.entity;

import android.graphics.Rect;

import com.lanrobex.office.word.rendering.WordDrawable;

public abstract class MovingDrawable extends WordDrawable {

	private boolean moving = false;

	protected float degrees = 0;

	/**
	 * Stays null until setFlip is called.
	 */
	protected FlipInfo mFlipInfo = null;

	public void moving(boolean moving) {
		this.moving = moving;
	}

	public boolean isMoving() {
		return moving;
	}

	@Override
	public int getLayerLevel() {
		return 0;
	}

	public abstract void setBounds(Rect bound);

	public void setRotate(float degrees) {
		this.degrees = degrees;
	}

	public void setFlip(FlipInfo flipInfo) {
		this.mFlipInfo = flipInfo;
	}

	public void commit() {
	}
}

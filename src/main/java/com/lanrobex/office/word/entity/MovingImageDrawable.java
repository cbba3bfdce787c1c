/*
 * Wraps a translucent copy of a drawable for painting while it moves; bounds and drawing pass
 * straight to the copy, and rotation requests are ignored.
 */
package com.lanrobex.office.word.entity;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MovingImageDrawable extends MovingDrawable {

	private Drawable movingDrawable;

	public MovingImageDrawable(Drawable drawable) {
		// Building a new instance from the constant state and mutating it keeps the alpha of 125
		// off the drawable passed in.
		movingDrawable = drawable.getConstantState().newDrawable();
		movingDrawable.mutate();
		movingDrawable.setAlpha(125);
	}

	@Override
	public void setRotate(float degrees) {
		// not support
	}

	@Override
	public void setBounds(Rect boundRect) {
		movingDrawable.setBounds(boundRect);
	}

	@Override
	public void draw(Canvas canvas) {
		movingDrawable.draw(canvas);
	}

}

/*
 * Draws a Floatable's drawable inside a rectangle handed over by the caller. The drawable is made
 * from the Floatable on the first draw and then reused.
 */
package com.lanrobex.office.word.entity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.lanrobex.office.word.content.Floatable;

public class MovingFloatable extends MovingDrawable {

	private Floatable mFloatable;
	private Drawable mDrawable = null;
	private Rect mShapeDrawableBound = new Rect();
	private Context context;

	public MovingFloatable(Context context, Floatable floatable) {
		this.mFloatable = floatable;
		this.context = context;
	}

	@Override
	public void setBounds(Rect hitBound) {
		// Keeps the caller's Rect itself, so later changes to that Rect move the drawing.
		mShapeDrawableBound = hitBound;
	}

	@Override
	public void draw(Canvas canvas) {
		// Creation waits until the first draw, so a constructed but never drawn object makes no
		// drawable.
		if (mDrawable == null)
			mDrawable = mFloatable.createDrawable(context);
		// Bounds are set again on every draw, so any change to the held Rect shows on the next
		// draw.
		mDrawable.setBounds(mShapeDrawableBound);
		mDrawable.draw(canvas);
	}

	@Override
	public void setRotate(float degrees) {

	}
}

/*
 * Drawable for the handles of the current hit target. It holds the handle image, its size and
 * per-handle rectangles and flags, and hands the drawing itself to the word view's current status
 * object.
 */
package com.lanrobex.office.word.entity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.lanrobex.office.word.rendering.WordDrawable;
import com.lanrobex.office.word.view.WordViewImplBase;

public class HitTargetCtlDrawable extends WordDrawable {

	/**
	 * Ten slots, the same count as ExpandPosition.AnchorPositions.
	 */
	public final Rect[] mExpandRect = new Rect[10];

	public final boolean[] drawExpandPoint = new boolean[] { true, true, true,
			true, true, true, true, true, true, true };

	public int mExpandPointWidth;

	public int mExpandPointHeight;

	public final Paint mHitImagePaint = new Paint();

	public HitTarget hitTarget;

	public Drawable mExpandPoint;

	public HitTargetCtlDrawable(Drawable expandPoint) {
		mExpandPoint = expandPoint;
		mExpandPointWidth = expandPoint.getIntrinsicWidth();
		mExpandPointHeight = expandPoint.getIntrinsicHeight();
	}

	public void set(HitTarget hitTarget) {
		this.hitTarget = hitTarget;
	}

	@Override
	public int getLayerLevel() {
		return 0;
	}

	@Override
	public void draw(Canvas canvas) {
		// set must be called first, since hitTarget is read without a check; a target without a
		// word view draws nothing.
		final WordViewImplBase wordView = hitTarget.getWordView();
		if (wordView != null)
			wordView.wordViewStatus().drawHitTargetCtlDrawable(canvas, this);
	}

}

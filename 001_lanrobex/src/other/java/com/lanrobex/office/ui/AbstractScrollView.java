/*
 * Implements drag-and-fling scrolling for a custom view, keeping its own scrollX/scrollY rather
 * than the framework's scroll position. Touch events feed a VelocityTracker. A move scrolls by the
 * finger delta through scrollBy and scrollTo, and a release faster than the minimum fling speed
 * starts a Scroller fling that computeScroll replays frame by frame. Subclasses supply the limits
 * through getMaxScrollX and getMaxScrollY, which clampScroll, the fling bounds and the scrollbar
 * range methods all read.
 */
package com.lanrobex.office.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

public abstract class AbstractScrollView extends View {

	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private float lastTouchX;
	private float lastTouchY;
	protected int scrollX;
	protected int scrollY;

	public AbstractScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	/**
	 * Keeps each offset within 0 to max-1. When a max is 0, the first check gives -1 and the
	 * second raises it to 0, so an axis with nothing to scroll stays at 0.
	 */
	protected final void clampScroll() {
		int maxScrollX = getMaxScrollX();
		int maxScrollY = getMaxScrollY();
		if (scrollX >= maxScrollX) {
			scrollX = maxScrollX - 1;
		}
		if (scrollX < 0) {
			scrollX = 0;
		}
		if (scrollY >= maxScrollY) {
			scrollY = maxScrollY - 1;
		}
		if (scrollY < 0) {
			scrollY = 0;
		}
	}

	public abstract int getMaxScrollX();

	protected int computeHorizontalScrollOffset() {
		return scrollX;
	}

	protected int computeHorizontalScrollRange() {
		return getMaxScrollX();
	}

	/**
	 * The framework calls this while drawing. During a fling, each frame moves to the Scroller's
	 * current point and asks for another frame.
	 */
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	protected int computeVerticalScrollOffset() {
		return scrollY;
	}

	protected int computeVerticalScrollRange() {
		return getMaxScrollY();
	}

	public abstract int getMaxScrollY();

	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		final int action = ev.getAction();
		final float x = ev.getX();
		final float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastTouchX = x;
			lastTouchY = y;
		}
			break;
		case MotionEvent.ACTION_MOVE: {
			// The delta is the previous position minus the current one, so dragging the finger
			// left scrolls right. The int cast drops fractional pixels.
			final int deltaX = (int) (lastTouchX - x);
			final int deltaY = (int) (lastTouchY - y);
			lastTouchX = x;
			lastTouchY = y;
			scrollBy(deltaX, deltaY);
		}
			break;
		case MotionEvent.ACTION_UP: {
			// Velocity is in pixels per second. It is negated for the fling because the content
			// moves opposite to the finger.
			velocityTracker.computeCurrentVelocity(1000);
			final int initialVelocityX = (int) velocityTracker.getXVelocity();
			final int initialVelocityY = (int) velocityTracker.getYVelocity();
			if ((Math.abs(initialVelocityX) > ViewConfiguration.getMinimumFlingVelocity())
					|| (Math.abs(initialVelocityY) > ViewConfiguration.getMinimumFlingVelocity())) {
				scroller.fling(scrollX, scrollY, -initialVelocityX, -initialVelocityY,
						0, getMaxScrollX(), 0, getMaxScrollY());
				invalidate();
			}
			velocityTracker.recycle();
			velocityTracker = null;
		}

			break;
		}
		return true;
	}

	public void scrollBy(int deltaX, int deltaY) {
		scrollTo(scrollX + deltaX, scrollY + deltaY);
	}

	public void scrollTo(int x, int y) {
		int oldX = scrollX;
		int oldY = scrollY;
		scrollX = x;
		scrollY = y;
		clampScroll();
		if (scrollX != oldX || scrollY != oldY) {
			Log.i("DocViewer", scrollX + "" + scrollY);
			postInvalidate();
		}
	}

}

/*
 * Keeps the view's own scroll position in scrollX and scrollY, bounded by ranges that subclasses
 * supply through maxScrollX and maxScrollY. Drags scroll by the finger's movement through scrollBy
 * and scrollTo, which clamp the position and redraw only on change. A fast lift starts a Scroller
 * fling, and computeScroll feeds its positions back through scrollTo on each frame.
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

	protected int scrollX, scrollY;

	private Scroller scroller;

	private VelocityTracker velocityTracker;

	private float lastTouchX;

	private float lastTouchY;

	public AbstractScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

		scroller = new Scroller(context);
	}

	public abstract int maxScrollX();

	public abstract int maxScrollY();

	protected int computeHorizontalScrollOffset() {
		return scrollX;
	}

	/**
	 * The framework's scrollbar uses these, so the range is the subclass's maximum scroll.
	 */
	protected int computeHorizontalScrollRange() {
		return maxScrollX();
	}

	protected int computeVerticalScrollOffset() {
		return scrollY;
	}

	protected int computeVerticalScrollRange() {
		return maxScrollY();
	}

	public void scrollBy(int dx, int dy) {
		scrollTo(dx + scrollX, dy + scrollY);
	}

	/**
	 * Overrides View.scrollTo without calling it, so only this class's fields move.
	 */
	public void scrollTo(int x, int y) {
		int origX = this.scrollX;
		int origY = this.scrollY;
		this.scrollX = x;
		this.scrollY = y;
		clampScroll();

		if (scrollX != origX || scrollY != origY) {
			Log.i("ScrollView", scrollX + "" + scrollY);
			postInvalidate();
		}
	}

	/**
	 * While a fling runs, applies its current position and posts another frame so it keeps
	 * advancing.
	 */
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	/**
	 * Holds scrollX in 0 to maxScrollX - 1: a maximum of 100 turns 150 into 99, while a maximum of
	 * 0 first gives -1 and then 0.
	 */
	protected final void clampScroll() {
		int maxScrollX = maxScrollX();
		int maxScrollY = maxScrollY();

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

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// One tracker per gesture, obtained on the first event and recycled on lift.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);

		final int action = event.getAction();
		final float x = event.getX();
		final float y = event.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastTouchX = x;
			lastTouchY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// The delta is previous minus current position, so a finger moving from x 200 to 180
			// scrolls 20 pixels right.
			final int dx = (int) (lastTouchX - x);
			final int dy = (int) (lastTouchY - y);
			lastTouchX = x;
			lastTouchY = y;
			scrollBy(dx, dy);
			break;
		case MotionEvent.ACTION_UP:
			// Units of 1000 give pixels per second; the velocities are negated for the fling
			// because content moves against the finger.
			velocityTracker.computeCurrentVelocity(1000);
			final int initialVelocityX = (int) velocityTracker.getXVelocity();
			final int initialVelocityY = (int) velocityTracker.getYVelocity();
			if ((Math.abs(initialVelocityX) > ViewConfiguration
					.getMinimumFlingVelocity()) || (Math.abs(initialVelocityY) > ViewConfiguration
					.getMinimumFlingVelocity())) {
				scroller.fling(scrollX, scrollY, -initialVelocityX,
						-initialVelocityY, 0, maxScrollX(), 0, maxScrollY());
				invalidate();
			}
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		return true;
	}
}

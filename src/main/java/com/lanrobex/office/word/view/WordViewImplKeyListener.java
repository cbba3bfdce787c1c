/*
 * Handles keyboard navigation for the word view by working out new cursor and selection positions
 * from the main layout. Horizontal moves step one position and let the layout normalize the
 * result. Vertical moves probe screen coordinates above or below the cursor line until the hit
 * position changes. A preserved x coordinate keeps repeated up and down moves in one column, and
 * any touch clears it.
 */
package com.lanrobex.office.word.view;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lanrobex.office.word.content.CPRange;

public class WordViewImplKeyListener {
	@SuppressWarnings("unused")
	private static final boolean DEBUG = false;

	private final WordViewImplBase mView;

	public WordViewImplKeyListener(final WordViewImplBase view) {
		super();
		mView = view;
	}

	// Preserved horiz coordinate for DPAD UP & DPAD DOWN,
	// Integer.MIN_VALUE when none is preserved
	public int mLastHorizForDPadUpDown = Integer.MIN_VALUE;

	public boolean mLastShift = false;

	/**
	 * Clears the preserved column so that the next vertical move starts from the touched cursor's
	 * own x.
	 */
	public void onTouchEvent(MotionEvent event) {
		// stop preserving the preserved horiz coordinates;
		mLastHorizForDPadUpDown = Integer.MIN_VALUE;
	}

	/**
	 * Key handling depends on the current interaction status, so the same key can act differently
	 * while selecting text and while editing a shape.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mView.wordViewStatus().onKeyDown(keyCode, event);
	}

	/**
	 * Moving forward extends the active end and moving backward moves the anchor, so the other end
	 * stays fixed.
	 */
	public CPRange moveHorizonal(int anchor, int active, boolean forward) {
		final Selection range = new Selection();
		if (forward) {
			range.set(anchor, moveHorizonal(active, true));
		} else {
			range.set(moveHorizonal(anchor, false), active);
		}
		return range;
	}

	public int moveHorizonal(int logicalHit, boolean forward) {
		// For example, hit 10 going forward gives 11, and normalizeCursor then moves it to a valid
		// cursor position in that direction.
		final int nextLogicalHitFirst = logicalHit + (forward ? 1 : -1);
		final int normalized = mView.mainLayout.normalizeCursor(
				nextLogicalHitFirst,  forward);
		return normalized;
	}

	public CPRange moveVertical(int anchor, int active, boolean forward) {
		final Selection range = new Selection();
		if (forward) {
			range.set(anchor, moveVertical(active, true, false));
		} else {
			range.set(moveVertical(anchor, false, false), active);
		}
		return range;
	}

	/**
	 * If updatePreserve is false, the cursor line's left edge is used only for this call and is
	 * not saved for later moves.
	 */
	public int moveVertical(int active, boolean up, boolean updatePreserve) {
		final Rect cursorLine = new Rect();
		mView.mainLayout.getCursorLine(active, cursorLine, mView.document,
				mView.imageLoader);

		int preserveX = mLastHorizForDPadUpDown;
		if (preserveX == Integer.MIN_VALUE) {
			preserveX = cursorLine.left;
			if (updatePreserve) {
				mLastHorizForDPadUpDown = preserveX;
			}
		}
		// When up is true the probe starts at the line's bottom and moves in +5 steps; otherwise
		// it starts at the top and moves in -5 steps. With top 100 and bottom 120, up probes y
		// 125, 130 and so on.
		int nextLogicalHitFirst = (up ? cursorLine.bottom : cursorLine.top);
		final int end = mView.document.end();
		int newHitTest;
		do {
			nextLogicalHitFirst += up ? 5 : -5;
			newHitTest = mView.mainLayout.getCPForLocation(preserveX, nextLogicalHitFirst,
					mView.document, mView.imageLoader);
		} while (newHitTest == active && newHitTest > 0 && newHitTest < end - 1);
		return newHitTest;
	}

}

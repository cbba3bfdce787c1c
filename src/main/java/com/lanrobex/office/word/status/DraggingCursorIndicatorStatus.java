/*
 * Moves the single cursor handle with the finger and keeps a collapsed selection at the text just
 * above it, then lets the base status finish the scroll.
 */
package com.lanrobex.office.word.status;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.lanrobex.office.word.view.WordViewImplBase;

public class DraggingCursorIndicatorStatus extends BaseWordViewStatus {

	public DraggingCursorIndicatorStatus(WordViewImplBase view) {
		super(view);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		final int x = (int) (e2.getX() + mView.getScrollX());
		final int y = (int) (e2.getY() + mView.getScrollY());
		
		// This status acts only while the handle being dragged is the cursor indicator; otherwise
		// the scroll is left unhandled.
		if (mView.mDraggingIndicator != mView.cursorIndicator)
			return false;
		
		Rect newBounds = mView.mDraggingIndicator.copyBounds();
		
		int offsetX = newBounds.centerX() - x;
		int offsetY = newBounds.centerY() - y;
		// This re-centers the handle on the touch. A center of (50,60) and a touch at (70,90) give
		// offsets (-20,-30), so the bounds shift by (20,30).
		newBounds.offset(-offsetX, -offsetY);
		mView.mDraggingIndicator.setBounds(newBounds);

		int _x = newBounds.centerX();
		// Probing 2 pixels above the handle's top maps the caret from the text just above the
		// handle.
		int _y = newBounds.top - 2;
		int cp = mView.mainLayout.getCPForLocation(_x, _y, mView.document, mView.imageLoader);
		mView.select(cp, cp);
		
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

}

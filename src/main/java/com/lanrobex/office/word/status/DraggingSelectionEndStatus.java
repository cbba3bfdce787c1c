/*
 * Drags the selection-end handle: the handle follows the finger, the text position just above it
 * becomes the new selection end, and the start stays fixed. A drag that would put the end before
 * the start only redraws. On release, a non-empty selection brings up the context menu from the
 * top word view.
 */
package com.lanrobex.office.word.status;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.lanrobex.office.word.view.WordViewImplBase;

public class DraggingSelectionEndStatus extends BaseWordViewStatus {

	public DraggingSelectionEndStatus(WordViewImplBase view) {
		super(view);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		int x = (int) (e2.getX() + mView.getScrollX());
		int y = (int) (e2.getY() + mView.getScrollY());
		
		// When no handle is being dragged, the scroll is not handled here.
		if (mView.mDraggingIndicator == null)
			return false;
		
		Rect newBounds = mView.mDraggingIndicator.copyBounds();
		
		int offsetX = newBounds.centerX() - x;
		int offsetY = newBounds.centerY() - y;
		// The bounds are shifted so their center lands on the touch point, the same re-centering
		// the cursor handle uses.
		newBounds.offset(-offsetX, -offsetY);
		mView.mDraggingIndicator.setBounds(newBounds);
		
		int _x = newBounds.centerX();
		int _y = newBounds.top - 2;
		// Keep the hit point below the selection start indicator.
		_y = Math.max(mView.selectionStartIndicator.getBounds().bottom+2, _y);
		
		int selectionStart = mView.getSelectionStart();
		
		int newSelEnd;
		// A probe below the laid-out height selects through the layout's end instead of mapping a
		// point outside the text.
		if (_y > mView.mainLayout.height()) {
			newSelEnd = mView.mainLayout.end();
		} else {
			newSelEnd = mView.mainLayout.getCPForLocation(_x, _y, mView.document, mView.imageLoader);
		}
		// An end before the start leaves the selection as it was and just redraws, consuming the
		// event without passing it to the base status.
		if (newSelEnd < selectionStart) {
			mView.invalidate();
			return true;
		}
		mView.select(selectionStart, newSelEnd);
		
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public void onTapUp(MotionEvent e) {
		// The menu shows only for a non-empty selection and only when a top word view is found;
		// the base tap-up runs in either case.
		if (!mView.mSelection.isEmpty()) {
			WordViewImplBase wordView = topWordView();
			if (wordView != null) {
				wordView.showContextMenuOnSelectionChange();
			}
		}
		super.onTapUp(e);
	}
	
}

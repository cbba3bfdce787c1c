/*
 * Mirrors the end-handle drag for the selection-start handle: the handle follows the finger, the
 * text position just below it becomes the new start with the end fixed, and releasing over a
 * non-empty selection shows the context menu.
 */
package com.lanrobex.office.word.status;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.lanrobex.office.word.view.WordViewImplBase;

public class DraggingSelectionStartStatus extends BaseWordViewStatus {

	public DraggingSelectionStartStatus(WordViewImplBase view) {
		super(view);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		int x = (int) (e2.getX() + mView.getScrollX());
		int y = (int) (e2.getY() + mView.getScrollY());
		
		if (mView.mDraggingIndicator == null)
			return false;
		
		Rect newBounds = mView.mDraggingIndicator.copyBounds();
		
		int offsetX = newBounds.centerX() - x;
		int offsetY = newBounds.centerY() - y;
		newBounds.offset(-offsetX, -offsetY);
		mView.mDraggingIndicator.setBounds(newBounds);

		int newSelStart;
		int _x = newBounds.centerX();
		// The probe sits 2 pixels below the handle's bottom, so the position comes from the text
		// just under the handle.
		int _y = newBounds.bottom + 2;
		
		// The probe is clamped to 2 pixels above the end handle so it cannot pass it; a probe at
		// 500 with the end handle's top at 400 becomes 398.
		_y = Math.min(mView.selectionEndIndicator.getBounds().top-2, _y);
		newSelStart = mView.mainLayout.getCPForLocation(_x, _y, mView.document, mView.imageLoader);
		int selEnd = mView.getSelectionEnd();
		// A start that still lands after the end only redraws and keeps the old selection.
		if (selEnd < newSelStart) {
			mView.invalidate();
			return true;
		}
		mView.select(newSelStart, selEnd);
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public void onTapUp(MotionEvent e) {
		if (!mView.mSelection.isEmpty()) {
			WordViewImplBase wordView = topWordView();
			if (wordView != null) {
				wordView.showContextMenuOnSelectionChange();
			}
		}
		super.onTapUp(e);
	}
	
}

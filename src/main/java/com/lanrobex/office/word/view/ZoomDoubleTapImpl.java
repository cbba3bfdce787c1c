/*
 * A double-tap strategy that puts the view in the pending-render-after-scale status and zooms it
 * back to WordViewImpl.DEFAULT_SCALE.
 */
package com.lanrobex.office.word.view;

import android.view.MotionEvent;

public class ZoomDoubleTapImpl implements DoubleTapStrategy  {

	@Override
	public void doAction(MotionEvent e, WordViewImplBase wordView) {
		wordView.enterStatus(WordView.WordOperationStatus.ScaleEndRendPendding);
		wordView.zoom(WordViewImpl.DEFAULT_SCALE);
		
	}
	
}

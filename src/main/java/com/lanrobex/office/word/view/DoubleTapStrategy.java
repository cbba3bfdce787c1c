package com.lanrobex.office.word.view;

import android.view.MotionEvent;

/**
 * What a double tap does: select the text around it, or zoom.
 */
public interface DoubleTapStrategy {

	DoubleTapStrategy defaultImpl = new SelectSurroundingTextDoubleTapImpl();

	DoubleTapStrategy zoomDoubleTapImpl = new ZoomDoubleTapImpl();

	void doAction(MotionEvent e, WordViewImplBase wordView);
}

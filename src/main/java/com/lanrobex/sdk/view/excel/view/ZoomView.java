/*
 * Adds on-screen zoom buttons to a scrolling view. The controls are built on first request and
 * start hidden. A touch-down shows them, and they hide again after the platform's zoom-controls
 * timeout. Each button click cancels the pending hide, calls the subclass's zoomIn or zoomOut,
 * then restarts the timer.
 */
package com.lanrobex.sdk.view.excel.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ZoomControls;

public abstract class ZoomView extends ScrollView {
	ZoomControls zoomControls;
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// nothing
		}
	};
	Runnable dismissOnScreenControlsRunnable;

	/**
	 * Removing first keeps a single hide pending, so repeated touches extend the timeout instead
	 * of stacking hides.
	 */
	private void scheduleDismissOnScreenControls() {
		handler.removeCallbacks(dismissOnScreenControlsRunnable);
		handler.postDelayed(dismissOnScreenControlsRunnable, ViewConfiguration.getZoomControlsTimeout());
	}

	public ZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// custom zoom controls
	public View getZoomControls() {
		// Built once, with its listeners and hide runnable; showOnScreenControls does nothing
		// until this has run.
		if (zoomControls == null) {
			zoomControls = new ZoomControls(getContext());
			zoomControls.setVisibility(GONE);
			zoomControls.setZoomSpeed(0);

			dismissOnScreenControlsRunnable = new Runnable() {
				public void run() {
					zoomControls.hide();
				}
			};

			zoomControls.setOnZoomInClickListener( new OnClickListener(){
				public void onClick(View v) {
					handler.removeCallbacks(dismissOnScreenControlsRunnable);
					zoomIn();
					scheduleDismissOnScreenControls();
				}
				
			});
			zoomControls.setOnZoomOutClickListener( new OnClickListener() {
				public void onClick(View v) {
					handler.removeCallbacks(dismissOnScreenControlsRunnable);
					zoomOut();
					scheduleDismissOnScreenControls();
				}
			});
			
		}
		return zoomControls;
	}
    
    abstract public void zoomIn();
    abstract public void zoomOut();

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			showOnScreenControls();
			break;
		}
		// Touch-down only triggers the controls; the event still reaches the superclass handler.
		return super.onTouchEvent(event);
	}

	protected void showOnScreenControls() {
		if (zoomControls != null) {
			// Shows and focuses the controls only when hidden, but the hide timer restarts on
			// every touch-down.
			if (zoomControls.getVisibility() == GONE) {
				zoomControls.show();
				zoomControls.requestFocus();
			}
			scheduleDismissOnScreenControls();
		}
	}

}

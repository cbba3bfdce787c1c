/*
 * Wraps the platform ScaleGestureDetector behind a version check so pinch code can also run below
 * API 8, where that class is absent. Platform callbacks go to an OnScaleGestureListenerCompat with
 * this wrapper as the argument, so listeners read scale and focus through the wrapper's getters.
 * Below API 8 no detector is built, onTouchEvent returns false and each getter returns 0.
 */
package com.lanrobex.office.word.compat;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ScaleGestureDetectorCompat {
	
	/**
	 * Null when SDK_INT is below 8; each public method checks the version before using it.
	 */
	private ScaleGestureDetector mCore;
	
	public static interface OnScaleGestureListenerCompat {
		
		public boolean onScale(ScaleGestureDetectorCompat detector);
		
		public boolean onScaleBegin(ScaleGestureDetectorCompat detector);
		
		public void onScaleEnd(ScaleGestureDetectorCompat detector);

	}
	
	public ScaleGestureDetectorCompat(Context context, final OnScaleGestureListenerCompat listener) {
		if (Build.VERSION.SDK_INT < 8) {
			return;
		}
		mCore = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
			
			@Override
			public void onScaleEnd(ScaleGestureDetector detector) {
				listener.onScaleEnd(ScaleGestureDetectorCompat.this);
			}
			
			@Override
			public boolean onScaleBegin(ScaleGestureDetector detector) {
				return listener.onScaleBegin(ScaleGestureDetectorCompat.this);
			}
			
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				return listener.onScale(ScaleGestureDetectorCompat.this);
			}
		});
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		if (Build.VERSION.SDK_INT < 8) {
			return false;
		}
		return mCore.onTouchEvent(event);
	}
	
	public float getScaleFactor() {
		if (Build.VERSION.SDK_INT < 8) {
			return 0.0f;
		}
		return mCore.getScaleFactor();
	}
	
	public float getFocusX() {
		if (Build.VERSION.SDK_INT < 8) {
			return 0.0f;
		}
		return mCore.getFocusX();
	}
	
	public float getFocusY() {
		if (Build.VERSION.SDK_INT < 8) {
			return 0.0f;
		}
		return mCore.getFocusY();
	}
}

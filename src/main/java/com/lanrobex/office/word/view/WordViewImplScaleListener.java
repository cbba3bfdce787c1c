/*
 * Turns pinch gestures into zoom changes for the word view. A pinch begin saves a drawing cache,
 * resets the running factor to 1 and notifies the client. Each scale event multiplies the running
 * factor by the detector's factor and redraws. The end step applies the view's current scale times
 * that factor through zoom.
 */
package com.lanrobex.office.word.view;

import android.util.Log;

import com.lanrobex.office.word.compat.ScaleGestureDetectorCompat;

public class WordViewImplScaleListener implements
		ScaleGestureDetectorCompat.OnScaleGestureListenerCompat {
	@SuppressWarnings("unused")
	private static final boolean DEBUG = false;
	
	private WordViewImplBase mView;
	
	/**
	 * This holds the scale relative to the start of the current pinch, not the absolute zoom, and
	 * onScaleBegin resets it to 1.
	 */
	private float mCurrScale;
	
	WordViewImplScaleListener(final WordViewImplBase view) {
		super();
		mView = view;
	}
	
	protected float getCurrScale() {
		return mCurrScale;
	}

	@Override
	public boolean onScale(ScaleGestureDetectorCompat detector) {
		Log.d("officesdk", "WordViewImplScaleListener onScale scale factor: "+ detector.getScaleFactor());
		mView.enterStatus(WordView.WordOperationStatus.Scale);
		// For example, factors of 1.1 and then 1.2 give 1.32.
		mCurrScale *= detector.getScaleFactor();
		mView.invalidate();
		return true; //process further gesture events where appropriate
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetectorCompat detector) {
		Log.d("officesdk", "WordViewImplScaleListener onScaleBegin ");
		mView.enterStatus(WordView.WordOperationStatus.ScaleBegin);
		// The cached drawing lets the view show a scaled bitmap during the pinch instead of laying
		// out again at every step.
		mView.buildDrawingCache();
		mCurrScale = 1;
		mView.mPinchZooming = true;
		mView.invalidate();
		
		mView.mClientNotifier.postViewScaleBegin();
		
		return true; //continue further event processing
	}

	public void onScaleEnd(ScaleGestureDetectorCompat detector) {
		Log.d("officesdk", "WordViewImplScaleListener onScaleEnd ");
		mView.enterStatus(WordView.WordOperationStatus.ScaleEndRendPendding);
		mView.buildDrawingCache();
		mView.mPinchZooming = false;
		
		// For example, a view scale of 1.5 with a running factor of 1.32 calls zoom(1.98).
		mView.zoom(mView.scale * mCurrScale);
		mView. invalidate();//refresh the layout and rendering
	}
		
	//just reset the scale status.
	public void resetScaleStatus() {
		mView.enterStatus(WordView.WordOperationStatus.Normal);
	}

}

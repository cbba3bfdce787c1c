/*
 * Receives Android gesture callbacks for the word view and forwards most of them to the current
 * WordViewStatus. Read-only views still claim down, single-tap and double-tap events but do not
 * pass them on. It also records analytics, stops an active fling when a new touch starts, and
 * notifies the client after a drag ends. onTapUp is not a GestureDetector callback, so the view
 * has to call it when the finger lifts.
 */
package com.lanrobex.office.word.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lanrobex.office.word.entity.ExpandPosition;
import com.lanrobex.office.word.entity.HitTarget;
import com.lanrobex.office.word.util.AnalyticsUtil;

/**
 * An internal utility class implementing the
 * <code>OnGestureListener</code> callback interface.
 * 
 * 
 */
public class WordViewImplTouchListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
	

	private final WordViewImplBase mView;
	
	public boolean mInputMethodShown = false;
	
	public ExpandPosition mExpandPosition = ExpandPosition.None;
	
	protected boolean buildSdk = true;

	public enum PositionAt {
		AT_TOP, AT_BOTTOM, AT_LEFT, AT_RIGHT, UNKOWN
	}

	WordViewImplTouchListener(final WordViewImplBase view) {
		super();
		mView = view;
		// Field initializers run before the constructor body, so NoneTarget already exists here
		// and mHitTarget starts as that same object.
		this.NoneTarget.setWordView(mView);
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		AnalyticsUtil.recordUserOperation("view-on-down");
		// The flag is reset on each down, so it only describes the current gesture.
		mViewScrolled = false;
		
		// For an empty document the down is reported as not handled; a read-only one claims it
		// without passing it to the status.
		if (mView.isEmpty())
			return false;
			
		if (!mView.isEditable())
			return true;
			
		// Stopping a running fling means a new touch freezes the scroll position at once.
		if (!mView.viewScroller.isFinished()) {
			mView.viewScroller.abortAnimation();
		}
		
		return mView.wordViewStatus().onDown(e);
	}

	// 是否拖动了屏幕
	public boolean mViewScrolled = false;

	public PositionAt mPositionAt = PositionAt.UNKOWN;
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

		mView.wordViewStatus().onScroll(e1, e2, distanceX, distanceY);
		
		// Any drag dismisses an open context menu, whatever the status did with the scroll.
		mView.hideContextMenu();

		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	public HitTarget NoneTarget = HitTarget.HitTargetNone.newInstance();

	public HitTarget mHitTarget = NoneTarget;

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}

	public void onTapUp(MotionEvent e) {
		AnalyticsUtil.recordUserOperation("view-on-tapup");
		mView.wordViewStatus().onTapUp(e);
		
		if (mView.mMovingHitDrawable != null) {
			mView.mMovingHitDrawable.moving(false);
		}
		
		// The client gets postViewScrolled(true) only if the finger dragged and no fling is still
		// running.
		if (mView.viewScroller.isFinished()) {
			if (mViewScrolled) {
				mView.mClientNotifier.postViewScrolled(true);
			}
		}
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		
		AnalyticsUtil.recordUserOperation("onSingleTapConfirmed");
		
		// The page click listener runs before the editable check, so read-only views still report
		// single clicks.
		if (mView != null && mView.getPageClickListener() != null) {
			mView.getPageClickListener().onSingleClick();
		}
		if (!mView.isEditable())
			return true;
		
		mView.requestFocus();

		return mView.wordViewStatus().onSingleTapConfirmed(e);
	}
	
	public void showSoftInput(){
		
	}

	void toggleSoftInput() {
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return true;
	}
	
	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		// A read-only view claims the event without passing it to the status, which leaves
		// selection and editing alone.
		if (!mView.isEditable())
			return true;
		mView.wordViewStatus().onDoubleTapEvent(e);
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		mView.wordViewStatus().onLongPress(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return mView.wordViewStatus().onFling(e1, e2, velocityX, velocityY);
	}
}

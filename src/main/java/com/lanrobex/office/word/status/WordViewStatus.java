/*
 * Defines the common contract for the word view's interaction statuses: touch, key and drawing
 * callbacks, plus activeView, which by default returns the view. Each instance caches the view
 * together with its gesture and key listeners at construction, and subclasses use these to move
 * the view and to share state such as the last-shift flag. The nested singleton factory does not
 * build statuses. It picks an existing one out of the view's status array using the index stored
 * in each WhichStatus constant.
 */
package com.lanrobex.office.word.status;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lanrobex.office.word.entity.HitTargetCtlDrawable;
import com.lanrobex.office.word.view.WordViewImplBase;
import com.lanrobex.office.word.view.WordViewImplKeyListener;
import com.lanrobex.office.word.view.WordViewImplTouchListener;

public abstract class WordViewStatus{
	
	public static class WordViewStatusFactory{
		/**
		 * Created eagerly and stateless; every lookup reads the array from the view it is given.
		 */
		private static WordViewStatusFactory instance = new WordViewStatusFactory();
		public static WordViewStatusFactory instance(){
			return instance;
		}
		
		/**
		 * Each constant's index is the slot of that status in the array returned by getViewStatus,
		 * for example SelectShape maps to 5. The array must hold at least 11 entries in this
		 * order.
		 */
		public enum WhichStatus{
			Normal(0),ScaleBegin(1),Scale(2),
			ScaleEndRendPendding(3),SelectDocText(4),
			SelectShape(5),EditShapeText(6),DraggingCursorIndicator(7),
			DraggingSelectionStart(8),DraggingSelectionEnd(9),DragginShapeImage(10);
			int index = 0;
			WhichStatus(int index){
				this.index = index;
			}
		}
		
		/**
		 * No caching is done, so a lookup returns whatever instance the view currently holds in
		 * that slot.
		 */
		public WordViewStatus getWordViewStatus(WordViewImplBase view,WhichStatus which){
			WordViewStatus[] wordViewStatus = view.getViewStatus();
			return wordViewStatus[which.index];
		}
	}
	
	protected WordViewImplBase mView = null;
	protected WordViewImplTouchListener wordViewImplTouchListener = null;
	protected WordViewImplKeyListener wordViewImplKeyListener = null;
	/**
	 * The listener references are copied once, so both listeners must already be set on the view.
	 * A listener the view replaces later is not seen here.
	 */
	public WordViewStatus(WordViewImplBase wordViewImplBase){
		mView = wordViewImplBase;
		wordViewImplTouchListener = mView.gestureListener;
		wordViewImplKeyListener = mView.keyEventListener;
	}
	public abstract void hitLocation(final float x, final float y);
	public abstract  boolean onSingleTapConfirmed(MotionEvent e);
	public abstract  boolean onDown(MotionEvent e);
	public abstract  boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY);
	public abstract  void onDoubleTapEvent(MotionEvent e);
	public abstract  boolean onScroll(MotionEvent e1, MotionEvent e2,float distance1, float distance2);
	public abstract  void onTapUp(MotionEvent e);
	public abstract  boolean onTouchEvent(MotionEvent e);
	public abstract void drawHighlight(Canvas canvas,final int y);
	public abstract void drawCursorIndicator(Canvas canvas,final int y);
    public abstract  void drawHitTargetCtlDrawable(Canvas canvas,HitTargetCtlDrawable hitTargetCtlDrawable);
	public abstract void drawStartEndIndicator(Canvas canvas,final int y);
	public abstract  void updatedHighlightPath();
	public abstract  boolean onKeyDown(int keyCode, KeyEvent ev);
	public abstract  void onLongPress(MotionEvent e);
	public WordViewImplBase activeView(){return mView;}
}

/*
 * Routes touches and keys to the text view embedded in a shape so its text can be edited in place.
 * A down on a shape picks its text view and stores the offset that maps document coordinates to
 * shape-local ones. Scrolls, flings and double taps are shifted by that offset and forwarded to
 * the view's gesture listener. Tapping the same span again places the caret inside the shape and
 * may raise the keyboard, while tapping elsewhere ends the active shape's edit and falls back to
 * normal geometry selection.
 */
package com.lanrobex.office.word.status;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lanrobex.office.word.WordConfig;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.entity.HitTargetCtlDrawable;
import com.lanrobex.office.word.rendering.RenderShapeText;
import com.lanrobex.office.word.rendering.SingleGeometryDrawable;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.util.DUtils;
import com.lanrobex.office.word.util.HitTargetCtlUtils;
import com.lanrobex.office.word.view.DoubleTapStrategy;
import com.lanrobex.office.word.view.WordViewImplBase;

public class EditShapeTextStatus extends BaseWordViewStatus {
	/**
	 * Decides what a double tap does inside the shape's text.
	 */
	protected DoubleTapStrategy mDoubleTapStrategy = DoubleTapStrategy.defaultImpl;
	
	public EditShapeTextStatus(WordViewImplBase view) {
		super(view);
	}
	
	/**
	 * This shift is added to forwarded events and set in onDown. It equals minus the shape's
	 * document position, minus half the gap between the shape's bound and its size.
	 */
	private int eventOffsetX = 0;
	private int eventOffsetY = 0;
	
	/**
	 * Text view of the shape being edited and the span it came from; null when no shape is active.
	 */
	private RenderShapeText mCurrentHitShapeView = null;
	private Span mCurrentHitSpan = null;
	
	
	@Override
	protected void selectGeometry(float x, float y, int where, Span span) {

		// Both are cleared first, so a tap that misses ends any earlier shape edit even when no
		// new shape is found.
		mCurrentHitShapeView = null;
		mCurrentHitSpan = null;
		
		boolean isLastSelectSpan = checkHitTheSameSpanAgain(span);
		
		if (isLastSelectSpan) {
			SingleGeometryDrawable singleGeometryDrawable = currentGeometryDrawable((int) x, (int) y, span);
			if (singleGeometryDrawable == null || singleGeometryDrawable.getLayout() == null) {
				return;
			}
			WordLayout wordLayout = singleGeometryDrawable.getLayout();
			Shape shape = singleGeometryDrawable.getShape();
			
			// This is the shape-local origin: the shape's document position plus half the gap
			// between its bound and its size. WordX 100, bound width 80 and width 60 give 110.
			int wordX = (int) (shape.WordX() + (shape.ShapeBounds().width - shape.Width()) / 2L);
			int wordY = (int) (shape.WordY() + (shape.ShapeBounds().height - shape.Height()) / 2L);
			
			int innerOffsetX = (int) (x - wordX);
			int innerOffsetY = (int) (y - wordY);
			
			
			// The touch, now relative to that origin, is mapped to a position in the shape's own
			// layout and document.
			int cp = wordLayout.getCPForLocation(innerOffsetX, innerOffsetY, singleGeometryDrawable.getWordDoc(), mView.imageLoader);
			WordViewImplBase shapeTextView = singleGeometryDrawable.renderShapeText();
			// 记录下之前的selection, 再看之后的状态有没有改变
			int selStartBefore = shapeTextView.getSelectionStart();
			int selEndBefore = shapeTextView.getSelectionEnd();
			shapeTextView.select(cp, cp);
			
			// 保证点击里面就有键盘出现
			if (shapeTextView.gestureListener.mHitTarget == shapeTextView.gestureListener.NoneTarget
					 && selStartBefore == selEndBefore) {
				// The keyboard is requested only when the shape view has no hit target, its
				// selection was a caret before, and it is still a caret at the same start after
				// the select.
				int selStartAfter = shapeTextView.getSelectionStart();
				int selEndAfter = shapeTextView.getSelectionEnd();
				if (selStartAfter == selEndAfter
						&& selStartBefore == selStartAfter) {
					wordViewImplTouchListener.showSoftInput();
				}
			}
			
			mCurrentHitShapeView = singleGeometryDrawable.renderShapeText();
			mCurrentHitSpan = span;
		} else {
			// When the same span was not hit again, the edit of the shape view active under the
			// SelectShape status ends before the normal selection runs.
			WordViewImplBase activeView = WordViewStatus.WordViewStatusFactory.instance().getWordViewStatus(mView, WordViewStatus.WordViewStatusFactory.WhichStatus.SelectShape).activeView();
			if (activeView instanceof RenderShapeText) {
				RenderShapeText rST = (RenderShapeText) activeView;
				rST.getGeometryDrawable().editEnd();
			}
			
			mView.postInvalidate();
		    super.selectGeometry(x, y, where, span);
		}
		
	    
	}
	
	@Override
	public void drawHitTargetCtlDrawable(Canvas canvas,
			HitTargetCtlDrawable hitTargetCtlDrawable) {
		super.drawHitTargetCtlDrawable(canvas, hitTargetCtlDrawable);
		
		// After the base control drawing, the control points are rebuilt into a path and half-size
		// anchor rectangles; if the path fails to build, only the base drawing remains.
		final Point[] boundPoints = hitTargetCtlDrawable.hitTarget.ctlPoints();
        final int anchorRadioW = hitTargetCtlDrawable.mExpandPointWidth / 2;
        final int anchorRadioH = hitTargetCtlDrawable.mExpandPointHeight / 2;

        Path path = new Path();
        boolean success = HitTargetCtlUtils.buildPath(path, boundPoints, false);
        if (!success)
        	return;
        HitTargetCtlUtils.buildCtlPointRect(hitTargetCtlDrawable.mExpandRect, boundPoints, anchorRadioW, anchorRadioH);

        // The outline is a 1-pixel green stroke drawn through the control points.
        hitTargetCtlDrawable.mHitImagePaint.setColor(Color.GREEN);
        hitTargetCtlDrawable.mHitImagePaint.setStyle(Paint.Style.STROKE);
        hitTargetCtlDrawable.mHitImagePaint.setStrokeWidth(1.0f);
        canvas.drawPath(path, hitTargetCtlDrawable.mHitImagePaint);
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (mCurrentHitShapeView != null) {
			// offsetLocation changes the event objects in place, so the forwarded listener and any
			// later user of these objects see shape-local coordinates.
			e1.offsetLocation(eventOffsetX, eventOffsetY);
			e2.offsetLocation(eventOffsetX, eventOffsetY);
			mCurrentHitShapeView.gestureListener.onScroll(e1, e2, distanceX, distanceY);
		}
		// The base scroll handling never runs in this status, whether or not a shape is active.
		return true;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (mCurrentHitShapeView != null) {
			e1.offsetLocation(eventOffsetX, eventOffsetY);
			e2.offsetLocation(eventOffsetX, eventOffsetY);
			mCurrentHitShapeView.gestureListener.onFling(e1, e2, velocityX, velocityY);
			// Flings also post a redraw of the shape view so its text reflects the forwarded
			// fling.
			mCurrentHitShapeView.postInvalidate();
		}
		return true;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		// These content coordinates find the span and shape under the finger, while the forwarded
		// event is shifted by the stored offset instead.
		final int x = (int) (e.getX() + mView.getScrollX());
		final int y = (int) (e.getY() + mView.getScrollY());
		
		if (mCurrentHitShapeView != null) {
			e.offsetLocation(eventOffsetX, eventOffsetY);
			mCurrentHitShapeView.gestureListener.onDown(e);
		} else {
			Span span = currentHitSpan(x, y);
			SingleGeometryDrawable singleGeometryDrawable = currentGeometryDrawable(x, y, span);
			if (singleGeometryDrawable != null) {
				mCurrentHitShapeView = singleGeometryDrawable.renderShapeText();
				mCurrentHitSpan = span;
				if (mCurrentHitShapeView != null) {
					// The offset is the negated shape-local origin, the same calculation as in
					// selectGeometry, and it is kept for later scroll and fling events.
					eventOffsetX = (int) -singleGeometryDrawable.getShape().WordX();
					eventOffsetY = (int) -singleGeometryDrawable.getShape().WordY();
					
					eventOffsetX -= (int) (singleGeometryDrawable.getShape().ShapeBounds().width - singleGeometryDrawable.getShape().Width()) / 2;
					eventOffsetY -= (int) (singleGeometryDrawable.getShape().ShapeBounds().height - singleGeometryDrawable.getShape().Height()) / 2;
					
					e.offsetLocation(eventOffsetX, eventOffsetY);
					
					// The shape view's answer to the down becomes this status's answer; a down
					// outside any shape returns true.
					return mCurrentHitShapeView.gestureListener.onDown(e);
				}
			}
		}
		return true;
	}
	
	@Override
	public void onDoubleTapEvent(MotionEvent e) {
		final int x = (int) (e.getX() + mView.getScrollX());
		final int y = (int) (e.getY() + mView.getScrollY());
		
		Span span = currentHitSpan(x, y);
		SingleGeometryDrawable singleGeometryDrawable = currentGeometryDrawable(x, y, span);
		
		if (singleGeometryDrawable != null) {
			RenderShapeText shapeView = singleGeometryDrawable.renderShapeText();
			Shape shape = singleGeometryDrawable.getShape();
			// This applies the same shape-local translation as onDown, but computes it for the
			// shape under this tap rather than using the stored offset.
			e.offsetLocation(-shape.WordX() - (int) (shape.ShapeBounds().width - shape.Width()) / 2,
					-shape.WordY() - (int) (shape.ShapeBounds().height - shape.Height()) / 2); // 选中设置坐标
			
			mDoubleTapStrategy.doAction(e, singleGeometryDrawable.renderShapeText());
			
			shapeView.postInvalidate();
		}
	}
	
	@Override
	public void onTapUp(MotionEvent e) {
		super.onTapUp(e);
		
		if (mCurrentHitShapeView != null) {
			// After the base tap-up, the touching flag is cleared. If a handle was being dragged
			// in the shape view, it is dropped, the selection is reapplied when the hit pointer is
			// not valid, and a non-empty selection shows the context menu.
			mView.mTouching = false;
			if (mCurrentHitShapeView.mDraggingIndicator != null) {
				mCurrentHitShapeView.mDraggingIndicator = null;
				int selStart = mCurrentHitShapeView.getSelectionStart();
				int selEnd = mCurrentHitShapeView.getSelectionEnd();
				
				if (!mCurrentHitShapeView.hitPointerValidate()) {
					mCurrentHitShapeView.select(selStart, selEnd);
				}
				
				if (!mCurrentHitShapeView.mSelection.isEmpty()) {
					mCurrentHitShapeView.showContextMenuOnSelectionChange();
				}
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent ev) {
		// While a shape is active, keys go to its view's key listener; otherwise the base status
		// handles them.
		if (mCurrentHitShapeView != null) {
			return mCurrentHitShapeView.keyEventListener.onKeyDown(keyCode, ev);
		}
		return super.onKeyDown(keyCode, ev);
	}
	@Override
	public void onLongPress(MotionEvent e) {
		// Long press is ignored in read-only mode or when no shape is active. The menu is anchored
		// at the shape view's selection start and the shape's top in the document.
		if (!WordConfig.isReadOnly()) {
			if (mCurrentHitShapeView != null) {
				int top = (int) mCurrentHitShapeView.getGeometryDrawable().getShape().WordY();
				
				WordViewImplBase wordView = topWordView();
				DUtils.m(this, "postInvalidate", "topWordView [%s]", wordView);
				if (wordView != null) {
					wordView.showContextMenuOnLongPressed(mCurrentHitShapeView.getSelectionStart(), top);
				}
			}
			
		}
	}
	
	@Override
	public WordViewImplBase activeView() {
		// Other statuses read this, as selectGeometry does for SelectShape, to find the shape
		// currently being edited.
		return mCurrentHitShapeView;
	}
}

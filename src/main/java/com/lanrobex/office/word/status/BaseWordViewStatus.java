/*
 * Default touch handling and drawing for the word view's operation statuses, shared by every
 * status that extends it. Touches are checked in order against pinch zoom, the context menu and
 * the gesture detector. A confirmed tap is turned into a text position that either moves the
 * cursor or selects an inline shape or image under it. A press on the cursor handle, a selection
 * handle or a hit target's control point puts the view into a dragging status.
 * updatedHighlightPath builds the shared highlight path and places the handles, and the draw
 * methods later paint that stored state. All state is kept on mView and on
 * wordViewImplTouchListener (hit target, expand position, position side), not in this class.
 */
package com.lanrobex.office.word.status;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.word.compat.ScaleGestureDetectorCompat;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.ShapeFloatable;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.entity.ExpandPosition;
import com.lanrobex.office.word.entity.HitTarget;
import com.lanrobex.office.word.entity.HitTargetCtlDrawable;
import com.lanrobex.office.word.rendering.AbstractGeometryDrawable;
import com.lanrobex.office.word.rendering.RenderShapeText;
import com.lanrobex.office.word.rendering.SingleGeometryDrawable;
import com.lanrobex.office.word.ui.contextmenu.WordContextMenu;
import com.lanrobex.office.word.util.AUtils;
import com.lanrobex.office.word.util.AnalyticsUtil;
import com.lanrobex.office.word.util.DUtils;
import com.lanrobex.office.word.view.Selection;
import com.lanrobex.office.word.view.WordView;
import com.lanrobex.office.word.view.WordViewImplBase;
import com.lanrobex.office.word.view.WordViewImplTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 共同的操作行为为
 *
 */
public class BaseWordViewStatus extends WordViewStatus {

	/**
	 * Hit-target resize dragging in onDown runs only when this is false, so with the default of
	 * true a press on a control point starts no drag.
	 */
	protected boolean buildSdk = true;

	/**
	 * ARGB fill colour for the text selection highlight, used together with the DARKEN transfer
	 * mode below.
	 */
	private final int mSelectionColor = -2003120641;

	private final Xfermode mSelectionXfermode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);

	public BaseWordViewStatus(WordViewImplBase baseView) {
		super(baseView);
	}

	/**
	 * Tap coordinates are shifted by the scroll offset so they are in document space, the same
	 * space the layout, the hit bounds and the context menu rectangle use.
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		float x = e.getX() + mView.getScrollX();
		float y = e.getY() + mView.getScrollY();
		
		WordContextMenu contextMenu = mView.getWordContextMenu();
		 // A tap inside a visible context menu returns false and leaves the menu, the selection
		 // and the hit target untouched.
		 if (contextMenu.visible()
				 && contextMenu.getDrawRect().contains((int)x, (int)y)){
			 return false;
		 }
	
		mView.hideContextMenu();

		// The selection is saved before hitLocation so the method can tell whether the tap landed
		// on the cursor that was already there.
		int selStartBefore = mView.getSelectionStart();
		int selEndBefore = mView.getSelectionEnd();

		hitLocation(x, y);
		
		// When the tap selected a shape or image, the keyboard stays hidden.
		if(wordViewImplTouchListener.mHitTarget != wordViewImplTouchListener.NoneTarget){
			return true;
		}
		
		// The soft keyboard is shown only when a collapsed cursor stays collapsed at the same
		// position, e.g. cursor at 10 and the tap maps to 10; a tap mapping to 15 just moves the
		// cursor.
		if (selStartBefore == selEndBefore) {
			int selStartAfter = mView.getSelectionStart();
			int selEndAfter = mView.getSelectionEnd();
			if (selStartAfter == selEndAfter) {
				if (selStartBefore == selStartAfter) {
					wordViewImplTouchListener.showSoftInput();
				}
			}
		}
		return true;
	}

	@Override
	public void hitLocation(float x, float y) {

		// Maps a document-space point to a character position, then branches on the kind of span
		// found there.
		int cp = mView.mainLayout.getCPForLocation((int) x, (int) y, mView.document, mView.imageLoader);
		int where = cp;
		
		WordDoc wordDoc = mView.document;
		Span span = wordDoc.getSpan(cp);
		if (span.isShape()) {
			int shapeId = span.getShapeId();
			Shape shape = wordDoc.getShape(shapeId);
			// only inline shapes are selected here
			if (shape.AroundType() == ShapeAroundType.Inline) {
				selectGeometry(x,y,where,span);
			}
		} else if (span.image()) {
			selectImage(x,y,where,span);
		} else {
			
			// Leaving text selection ends any text editing still open inside a shape. The
			// SelectShape status is fetched from the factory to reach the view it is currently
			// active on.
			WordViewStatus currentStatus = WordViewStatusFactory.instance().getWordViewStatus(mView, WordViewStatusFactory.WhichStatus.SelectShape);
			WordViewImplBase wvImplBase = currentStatus.activeView();
			
			if(wvImplBase instanceof RenderShapeText){
				RenderShapeText shapeText=(RenderShapeText)wvImplBase;
				shapeText.getGeometryDrawable().editEnd();
			}
			
			mView.resetWordStatus();
			mView.clearHitTarget(false);
			
			mView.select(cp,cp);
		}
	}

	/**
	 * Asks for the selection rectangles of the one-character range [where, where+1] and tests the
	 * tap against the first of them. A hit selects the shape and enters SelectShape status. A miss
	 * is treated as a plain text tap at where. With no rectangles, nothing changes.
	 */
	protected void selectGeometry(float x,float y,int where, Span span) {
		Rect hitBound;

		List<Rect> selRects = new ArrayList<Rect>();
		Selection sel = new Selection(where, where + 1);
		mView.mainLayout.getSelectionRects(sel, selRects, mView.document, mView.imageLoader);
		if (selRects.isEmpty() == false) {
			hitBound = selRects.get(0);
			if (hitBound.contains((int) x, (int) y)) {
				mView.selectHitGeometry(where, span, hitBound);
				mView.enterStatus(WordView.WordOperationStatus.SelectShape);
			} else {
				mView.clearHitTarget(false);
				mView.select(where,where);
				mView.resetWordStatus();
			}
		}
	}

	/**
	 * Same hit test as selectGeometry, but a hit selects the image without changing the operation
	 * status.
	 */
	protected void selectImage(float x,float y,int where, Span span) {
		Rect hitBound;
		List<Rect> selRects = new ArrayList<Rect>();
		Selection sel = new Selection(where, where + 1);
		mView.mainLayout.getSelectionRects(sel, selRects, mView.document, mView.imageLoader);
		
		if (selRects.isEmpty() == false) {
			hitBound = selRects.get(0);
			if (hitBound.contains((int) x, (int) y)) {
				mView.selectHitImage(where, span, hitBound);
			} else {
				mView.clearHitTarget(false);
				mView.select(where,where);
				mView.resetWordStatus();
			}
		}
	}

	/**
	 * Returns true so scrolls are reported as consumed and do nothing in this base status.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// Touches are ignored while rendering or when there is no content. Returning false reports
		// the event as not handled.
		if (mView.mRendering) {
			return false;
		}

		if (mView.isEmpty()) {
			return false;
		}

		boolean handled = false;

		// Pinch zoom is tried only after the document has finished loading. While mPinchZooming is
		// set, every event goes to the scale detector alone.
		if (mView.isDocLoaderFinished()) {
			ScaleGestureDetectorCompat scaleGestureDetector = mView.scaleGestureDetector();
			if (scaleGestureDetector != null) {
				scaleGestureDetector.onTouchEvent(ev);
			}
			handled = mView.mPinchZooming;
			if (handled) {
				return true;
			}
		}

		 mView.keyEventListener.onTouchEvent(ev);

		final int touchAction = ev.getAction();
		if (touchAction ==  MotionEvent.ACTION_DOWN) {
			mView.mTouching = true;
			if (mView.isEditable()) {
				if (mView.mMotionListener != null) {
					mView.mMotionListener.onTouchDown(ev);
				}
			}
		}

		// The menu and the gesture detector get a copy moved left by the left padding. The copy is
		// recycled on both exit paths, and the original event stays unchanged for the listeners
		// that see it.
		MotionEvent ev2 = MotionEvent.obtain(ev);
		ev2.offsetLocation(-mView.getPaddingLeft(), 0);

		boolean consumedByMenu = mView.getWordContextMenu().onTouchEvent(ev2);
		if (consumedByMenu) {
			ev2.recycle();
			return true;
		}
		
		handled = mView.gestureDetector.onTouchEvent(ev2);
		ev2.recycle();

		if (touchAction == MotionEvent.ACTION_UP) {
			// onTapUp is called manually here
			mView.gestureListener.onTapUp(ev);
			mView.mTouching = false;
			// On release a dragged handle is dropped. If hitPointerValidate fails, the current
			// range is selected again.
			if (mView.mDraggingIndicator != null) {
				mView.mDraggingIndicator = null;
				int selStart = mView.getSelectionStart();
				int selEnd = mView.getSelectionEnd();
				if (!mView.hitPointerValidate()) {
					mView.select(selStart, selEnd);
				}
			}
			handled = true;
		}

		return handled;
	}

	/**
	 * Chooses which drag begins from where the press lands. The cursor handle is checked first,
	 * but only while it is visible. The selection handles come next, only when the selection is
	 * not empty, with start before end. Hit-target control points come last. Always returns true.
	 */
	@Override
	public boolean onDown(MotionEvent e) {

		mView.mLastDraggingIndicator = null;

		// Converted to document space to match the handle bounds set in updatedHighlightPath.
		int x = (int) (e.getX()+mView.getScrollX());
		int y = (int) (e.getY()+mView.getScrollY());

		DUtils.m(this, "onDown", "(%d,%d),mView.selectionStartIndicator.getBounds(%s)", x, y,
				mView.selectionStartIndicator.getBounds());
		DUtils.m(this, "onDown", "(%d,%d),mView.selectionEndIndicator.getBounds(%s)", x, y,
				mView.selectionEndIndicator.getBounds());

		if (mView.mCursorIndicatorVisible && mView.cursorIndicator.getBounds().contains(x, y)) {

			AnalyticsUtil.recordUserOperation("view-drag-cursor");

			// Cancels the pending task that hides the cursor handle, so it is not hidden in the
			// middle of a drag.
			mView.cancelCursorIndicatorHideTask();
			mView.mDraggingIndicator = mView.cursorIndicator;
			mView.mLastDraggingIndicator = mView.mDraggingIndicator;
			mView.enterStatus(WordView.WordOperationStatus.DraggingCursorIndicatorStatus);

		} else if (mView.getSelectionStart() != mView.getSelectionEnd()) {

			if (mView.selectionStartIndicator.getBounds().contains(x, y)) {

				AnalyticsUtil.recordUserOperation("view-drag-sel-start");

				mView.mDraggingIndicator = mView.selectionStartIndicator;
				mView.mLastDraggingIndicator = mView.mDraggingIndicator;
				mView.enterStatus(WordView.WordOperationStatus.DraggingSelectionStartStatus);

			} else if (mView.selectionEndIndicator.getBounds().contains(x, y)) {

				AnalyticsUtil.recordUserOperation("view-drag-sel-end");

				mView.mDraggingIndicator = mView.selectionEndIndicator;
				mView.mLastDraggingIndicator = mView.mDraggingIndicator;
				mView.enterStatus(WordView.WordOperationStatus.DraggingSelectionEndStatus);

			}

		} else {
			
			if (!buildSdk) {
				if(wordViewImplTouchListener.NoneTarget != wordViewImplTouchListener.mHitTarget && !wordViewImplTouchListener.mHitTarget.getBound().isEmpty()) {

					Rect hitTargetBound = wordViewImplTouchListener.mHitTarget.getBound();
					Point[] ctlPoints = wordViewImplTouchListener.mHitTarget.ctlPoints();

					AnalyticsUtil.recordUserOperation("view-drag-hitimage");

					// A control point counts as hit within a tolerance of one sixth of the
					// target's width, e.g. 20 px for a 120 px wide target.
					wordViewImplTouchListener.mExpandPosition = ExpandPosition.computeFromXY(ctlPoints, x, y, hitTargetBound.width()/6);
					if (wordViewImplTouchListener.mExpandPosition != ExpandPosition.None) {
						mView.mDraggingIndicator = mView.mHitPointCircle;
						mView.mLastDraggingIndicator = mView.mDraggingIndicator;
						prepareScroll(x,y);
						mView.enterStatus(WordView.WordOperationStatus.DragginShapeImageStatus);
						
					}
				}
			}
		}

		return true;
	}
	
	/**
	 * Records which side of the opposite edge's control point the finger is on, for the four
	 * mid-edge handles only; corner handles leave UNKOWN. If there is no symmetric point, the
	 * touch point itself is used. Then for TopMid, y < y is false and the result is AT_BOTTOM.
	 */
	public void prepareScroll(int x,int y){
		
		HitTarget mHitTarget=wordViewImplTouchListener.mHitTarget;
		ExpandPosition mExpandPosition=wordViewImplTouchListener.mExpandPosition;
		WordViewImplTouchListener.PositionAt mPositionAt = WordViewImplTouchListener.PositionAt.UNKOWN;
		Point []ctlPoints= mHitTarget.ctlPoints();
		
		if (mExpandPosition == ExpandPosition.None) {
			return;
		}
		
		Point pointX = mExpandPosition.getSymmetricX() >= 0 ? ctlPoints[mExpandPosition.getSymmetricX()] : new Point(x, y);
		Point pointY = mExpandPosition.getSymmetricY() >= 0 ? ctlPoints[mExpandPosition.getSymmetricY()] : new Point(x, y);
		if (mExpandPosition == ExpandPosition.TopMid) {
			if (y < pointY.y) {
				mPositionAt = WordViewImplTouchListener.PositionAt.AT_TOP;
			} else {
				mPositionAt = WordViewImplTouchListener.PositionAt.AT_BOTTOM;
			}
		} else if (mExpandPosition == ExpandPosition.BottomMid) {
			if (y > pointY.y) {
				mPositionAt = WordViewImplTouchListener.PositionAt.AT_BOTTOM;
			} else {
				mPositionAt = WordViewImplTouchListener.PositionAt.AT_TOP;
			}
		} else if (mExpandPosition == ExpandPosition.LeftMid) {
			if (x < pointX.x) {
				mPositionAt = WordViewImplTouchListener.PositionAt.AT_LEFT;
			} else {
				mPositionAt = WordViewImplTouchListener.PositionAt.AT_RIGHT;
			}
		} else if (mExpandPosition == ExpandPosition.RightMid) {
			if (x > pointX.x) {
				mPositionAt = WordViewImplTouchListener.PositionAt.AT_RIGHT;
			} else {
				mPositionAt = WordViewImplTouchListener.PositionAt.AT_LEFT;
			}
		}
		
		wordViewImplTouchListener.mPositionAt = mPositionAt;	
	}
	
	/**
	 * Empty hook: tap-up, long press and double tap do nothing in this base status.
	 */
	@Override
	public void onTapUp(MotionEvent e) {
	}

	/**
	 * Returns true so flings are reported as consumed with no scrolling here.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}
	
	@Override
	public void onDoubleTapEvent(MotionEvent e) {
		return;
	}

	/**
	 * Rebuilds mHighlightPath and the handle bounds from the current selection; the draw methods
	 * only paint what this stores. A handle that is being dragged is not moved, so it stays under
	 * the finger.
	 */
	@Override
	public void updatedHighlightPath() {
		if (mView.mSelection.isEmpty() == false) {

			mView.mHighlightPaint.setColor(mSelectionColor);
			mView.mHighlightPaint.setStyle(Paint.Style.FILL);
			mView.mHighlightPaint.setXfermode(mSelectionXfermode);
			List<Rect> selRects = new ArrayList<Rect>();
			mView.mainLayout.getSelectionRects(mView.mSelection, selRects, mView.document, mView.imageLoader);

			mView.mHighlightPath.reset();

			for (Rect r : selRects) {
				// Each selection line adds its own rectangle. DARKEN keeps the text under the fill
				// readable.
				mView.mHighlightPath.addRect(r.left, r.top, r.right, r.bottom, Path.Direction.CW);
			}

			if (mView.mDraggingIndicator != mView.selectionStartIndicator) {
				Rect firstRect = AUtils.first(selRects);
				int w = mView.selectionStartIndicator.getIntrinsicWidth();
				int h = mView.selectionStartIndicator.getIntrinsicHeight();
				// The start handle is centred on the first rectangle's left edge and sits just
				// above it. For left 100, top 200, width 40 and height 50, the bounds are
				// (80,150,120,200).
				int left = firstRect.left - w / 2;
				int bottom = firstRect.top;
				int right = left + w;
				int top = bottom - h;
				mView.selectionStartIndicator.setBounds(left, top, right, bottom);
			}

			if (mView.mDraggingIndicator != mView.selectionEndIndicator) {
				Rect lastRect = AUtils.last(selRects);
				int w = mView.selectionEndIndicator.getIntrinsicWidth();
				int h = mView.selectionEndIndicator.getIntrinsicHeight();
				// The end handle is centred on the last rectangle's right edge and hangs just
				// below its bottom.
				int left = lastRect.right - w / 2;
				int top = lastRect.bottom;
				int right = left + w;
				int bottom = top + h;
				mView.selectionEndIndicator.setBounds(left, top, right, bottom);
			}

		} else {

			// With no selection, the path becomes a one-pixel-style vertical stroke at the cursor,
			// drawn opaque with no transfer mode.
			mView.mHighlightPaint.setStyle(Paint.Style.STROKE);
			mView.mHighlightPaint.setColor(0xFF000000);
			mView.mHighlightPaint.setXfermode(null);

			int cp = mView.getSelectionStart();
			Rect line = new Rect();
			mView.mainLayout.getCursorLine(cp, line, mView.document, mView.imageLoader);

			mView.mHighlightPath.reset();
			mView.mHighlightPath.moveTo(line.left, line.top);
			mView.mHighlightPath.lineTo(line.left, line.bottom);

			if (mView.mDraggingIndicator != mView.cursorIndicator) {
				int w = mView.cursorIndicator.getIntrinsicWidth();
				int h = mView.cursorIndicator.getIntrinsicHeight();
				// The cursor handle is centred under the cursor line's bottom end.
				int left = line.left - w / 2;
				int top = line.bottom;
				int right = left + w;
				int bottom = top + h;
				mView.cursorIndicator.setBounds(left, top, right, bottom);
			}
		}
	}

	@Override
	public void drawHighlight(Canvas canvas, int dpContext) {
		boolean hasSelection = !mView.mSelection.isEmpty();
		// draw selection, always
		// draw cursor line only for draw mode 2
		if (hasSelection || (mView.cursorVisible && (dpContext == 2))) {
			canvas.drawPath(mView.mHighlightPath, mView.mHighlightPaint);
		}
	}

	@Override
	public void drawCursorIndicator(Canvas canvas, int dpContext) {
		final boolean indicatorDragging = (mView.mDraggingIndicator == mView.selectionStartIndicator)
				|| (mView.mDraggingIndicator == mView.selectionEndIndicator);
		// The cursor handle is hidden while a selection handle is dragged, so only one handle
		// shows under the finger.
		if (dpContext == 2) {
			if (mView.mCursorIndicatorVisible) {
				if (!indicatorDragging) {
					mView.cursorIndicator.draw(canvas);
				}
			}
		}
	}

	@Override
	public void drawStartEndIndicator(Canvas canvas, int dpContext) {
		boolean hasSelection = !mView.mSelection.isEmpty();
		final boolean indicatorDragging = (mView.mDraggingIndicator == mView.selectionStartIndicator)
				|| (mView.mDraggingIndicator == mView.selectionEndIndicator);
		// Both handles are still drawn while one is dragged, even if the selection has collapsed
		// to empty.
		if (hasSelection || indicatorDragging) {
			mView.selectionStartIndicator.draw(canvas);
			mView.selectionEndIndicator.draw(canvas);
		}
	}
	
	/**
	 * Returns false, so key events are not handled by this base status.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
	
	/**
	 * Two shapes are the same only when the current hit target exists and its span has the same
	 * shape id. No hit target gives false.
	 */
	protected  boolean checkHitTheSameSpanAgain(Span span){
		boolean valid=  wordViewImplTouchListener.mHitTarget != wordViewImplTouchListener.NoneTarget;
		if(!valid){
			return false;
		}else{
			if(wordViewImplTouchListener.mHitTarget.getSpan().getShapeId()==span.getShapeId()){
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Converts a document-space point into the span that holds the character position at that
	 * point.
	 */
	protected Span currentHitSpan(int x,int y){
		int where = mView.mainLayout.getCPForLocation(x, y, mView.document, mView.imageLoader);
		Span span = mView.document.getSpan(where);
		return span;
		
	}
	
	
	protected SingleGeometryDrawable currentGeometryDrawable(int x,int y,Span span){
		
		// Returns null when no floating object starts at the span's first position. The point is
		// moved into the shape's own coordinates before the lookup, e.g. x 300 with WordX 250
		// gives 50.
		ShapeFloatable hitFloatable=(ShapeFloatable)mView.document.findFloatableByCp(mView.mainLayout, span.start());
		if(hitFloatable==null){
			return null;
		}
		
		 int wordX = (int) hitFloatable.getGeometryDrawable().getShape().WordX();
		 int wordY = (int) hitFloatable.getGeometryDrawable().getShape().WordY();
		 
		 int innerOffsetX = x - wordX;
		 int innerOffsetY = y - wordY;
		 
		 AbstractGeometryDrawable factory = hitFloatable.getGeometryDrawable();
		 SingleGeometryDrawable geometryDrawable=factory.getSingleGeometryDrawableForLocation(innerOffsetX, innerOffsetY);
		 return geometryDrawable;
		
	}

	@Override
	public void drawHitTargetCtlDrawable(Canvas canvas,HitTargetCtlDrawable hitTargetCtlDrawable) {
	}

	/**
	 * Follows parentView links up to the view that has no parent. If mView has no parent, mView
	 * itself is returned.
	 */
	public WordViewImplBase topWordView(){
		WordViewImplBase wordView = mView;
		while(true){
			WordViewImplBase parentView = wordView.parentView();
			if(parentView == null){
				return wordView;
			}else{
				wordView = parentView;
			}
		}
	}
}

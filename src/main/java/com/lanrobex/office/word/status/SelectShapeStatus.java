/*
 * Handles a selected shape. A first tap on a shape is left to the base selection logic. A second
 * tap on the same shape records that shape's text view and opens the shape context menu. The
 * selection overlay is drawn as a green outline through the target's control points, with numbered
 * handles. Scroll and fling are forwarded to the view's Normal status instance, so the document
 * scrolls as usual. activeView hands back the recorded shape text view once one is set, and
 * otherwise the main view.
 */
package com.lanrobex.office.word.status;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;

import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.entity.HitTargetCtlDrawable;
import com.lanrobex.office.word.rendering.RenderShapeText;
import com.lanrobex.office.word.rendering.SingleGeometryDrawable;
import com.lanrobex.office.word.util.HitTargetCtlUtils;
import com.lanrobex.office.word.view.WordViewImplBase;

public class SelectShapeStatus extends BaseWordViewStatus {
	
    /**
     * Set only on a repeat tap of the selected shape, and cleared when a different shape is
     * selected. While it is non-null, activeView returns it instead of the main view.
     */
    private RenderShapeText mCurrentHitShapeView = null;
	
	public SelectShapeStatus(WordViewImplBase wordViewImplBase){
		super(wordViewImplBase);
	}
	
	@Override
	protected void selectGeometry(float x, float y,int position,Span span){
		// A second selection is recognised by equal shape ids. When mHitTarget is NoneTarget,
		// nothing is selected yet, so the tap counts as a first one.
		boolean isSelectSpanSecondTime = false;
		if(wordViewImplTouchListener.mHitTarget != wordViewImplTouchListener.NoneTarget){
			// is the already selected shape hit again?
			isSelectSpanSecondTime = wordViewImplTouchListener.mHitTarget.getSpan().getShapeId() == span.getShapeId();
		}
		if(isSelectSpanSecondTime){
			// If no drawable is found under the point, the field keeps whatever value it held
			// before.
			SingleGeometryDrawable item = currentGeometryDrawable((int) x, (int) y, span);
            if (item != null) {
                mCurrentHitShapeView = item.renderShapeText();
            }
			mView.showContextMenuOnSelectShape(position,(int)y);
		} else {
			// Cleared before the base selects the new shape, so activeView falls back to the main
			// view.
			mCurrentHitShapeView = null;
			super.selectGeometry(x,y,position,span);
		}
	}
	

	@Override  
	public void drawHitTargetCtlDrawable(Canvas canvas,HitTargetCtlDrawable hitTargetCtlDrawable){  
		super.drawHitTargetCtlDrawable(canvas,hitTargetCtlDrawable);
		Point[] boundPoints = hitTargetCtlDrawable.hitTarget.ctlPoints();
		int anchorRadioW = hitTargetCtlDrawable.mExpandPointWidth /2;
		int anchorRadioH = hitTargetCtlDrawable.mExpandPointHeight/2;
		Path path = new Path();
		boolean success = HitTargetCtlUtils.buildPath(path, boundPoints,true);
		if(!success){
			return;
		}
		HitTargetCtlUtils.buildCtlPointRect(hitTargetCtlDrawable.mExpandRect, boundPoints,anchorRadioW, anchorRadioH);
		hitTargetCtlDrawable.mHitImagePaint.setColor(Color.GREEN);
		hitTargetCtlDrawable.mHitImagePaint.setStyle(Paint.Style.STROKE);
		hitTargetCtlDrawable.mHitImagePaint.setStrokeWidth(1.0f);
		hitTargetCtlDrawable.mHitImagePaint.setTextSize(30.0f);
		canvas.drawPath(path, hitTargetCtlDrawable.mHitImagePaint);
		/*expended points*/
		for (int i = 0; i < hitTargetCtlDrawable.mExpandRect.length; i++) {
		    if (hitTargetCtlDrawable.drawExpandPoint[i]) {
		        hitTargetCtlDrawable.mExpandPoint.setBounds(hitTargetCtlDrawable.mExpandRect[i]);
		        hitTargetCtlDrawable.mExpandPoint.draw(canvas);
		        canvas.drawText(String.format("%d", i), hitTargetCtlDrawable.mExpandRect[i].left,
		                hitTargetCtlDrawable.mExpandRect[i].top, hitTargetCtlDrawable.mHitImagePaint);
		    }
		}
	}  
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distance1, float distance2) {
		// The Normal instance is fetched from the view's status array rather than created, so it
		// shares that status's state.
		WordViewStatus wordViewInputStatus = WordViewStatus.WordViewStatusFactory.instance().getWordViewStatus(mView,WordViewStatus.WordViewStatusFactory.WhichStatus.Normal);
		wordViewInputStatus.onScroll(e1, e2, distance1, distance2);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY) {
		WordViewStatus wordViewInputStatus = WordViewStatus.WordViewStatusFactory.instance().getWordViewStatus(mView,WordViewStatus.WordViewStatusFactory.WhichStatus.Normal);
		wordViewInputStatus.onFling(e1, e2, velocityX, velocityY);
		mView.invalidate();
		return true;
	}
	
	@Override
	public WordViewImplBase activeView(){
		if(mCurrentHitShapeView == null){
			return mView;
		}
		return mCurrentHitShapeView;
	}
}

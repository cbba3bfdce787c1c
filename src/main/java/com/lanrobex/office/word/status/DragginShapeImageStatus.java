/*
 * Handles drag gestures on a selected shape or image hit target, reading the shared hit target,
 * grabbed handle and side from the touch listener. Each scroll converts the touch to content
 * coordinates and then acts by handle: it moves the target while placing a collapsed caret under
 * it, rotates it about its center control point, or resizes or flips it relative to the opposite
 * control point. Changes stay pending until tap-up, which commits the move, rotation or bound and
 * then clears the hit target.
 */
package com.lanrobex.office.word.status;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lanrobex.office.word.entity.ExpandPosition;
import com.lanrobex.office.word.entity.HitTarget;
import com.lanrobex.office.word.util.Utils;
import com.lanrobex.office.word.view.WordViewImplBase;
import com.lanrobex.office.word.view.WordViewImplTouchListener.PositionAt;

public class DragginShapeImageStatus extends BaseWordViewStatus {

	public DragginShapeImageStatus(WordViewImplBase view) {
		super(view);
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return handleScrollHitTarget(e1, e2, distanceX, distanceY);
	}
	
	boolean handleScrollHitTarget(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Adding the view's scroll offsets turns the screen touch into content coordinates, the
		// same space as the control points.
		int x= (int) (e2.getX() + mView.getScrollX());
		int y = (int) (e2.getY() + mView.getScrollY());
		
		HitTarget mHitTarget = wordViewImplTouchListener.mHitTarget;
		ExpandPosition mExpandPosition = wordViewImplTouchListener.mExpandPosition;
		PositionAt mPositionAt = wordViewImplTouchListener.mPositionAt;
		Rect hitTargetBound = mHitTarget.getBound();
		final Point[] ctlPoints = mHitTarget.ctlPoints();
		// A non-expandable handle or an empty bound leaves the target untouched, yet the gesture
		// is still reported as consumed.
		if (!mExpandPosition.isExpandable() || hitTargetBound.isEmpty()) {
			return true;
		}
		
		Point symXPoint;
		Point symYPoint;
		
		// A negative symmetric index means the handle has no opposite point on that axis, so the
		// touch point itself is used and the matching distance below comes out 0.
		if (mExpandPosition.getSymmetricX() >= 0) {
			symXPoint = ctlPoints[mExpandPosition.getSymmetricX()];
		} else {
			symXPoint = new Point(x, y);
		}
		if (mExpandPosition.getSymmetricY() >= 0) {
			symYPoint = ctlPoints[mExpandPosition.getSymmetricY()];
		} else {
			symYPoint = new Point(x, y);
		}
		
		// These are straight-line distances from the touch to the opposite points: a touch at
		// (100,320) against an opposite point at (100,300) gives 20.
		float dxX = Utils.getDistance(x, y, 
				symXPoint.x, symXPoint.y);
		float dxY = Utils.getDistance(x, y, 
				symYPoint.x, symYPoint.y);
		
		mView.mHitPointer.set(x, y);
		if (mExpandPosition == ExpandPosition.Center) {
			// GestureDetector reports scroll distances as previous minus current position, so
			// negating them moves the target with the finger.
			mHitTarget.move(-(int)distanceX, -(int)distanceY);
			mView.invalidate();
			int _x = x;
			// The caret goes to the text 2 pixels above the top of the copy-paste arrow, so the
			// insertion point follows the dragged object.
			int _y = mView.mCopyPasteArrowUp.getBounds().top - 2;
			int cp = mView.getCPForLocation(_x, _y);
			mView.select(cp, cp);
		} else if (mExpandPosition == ExpandPosition.Rotate) {
			Point centerPoint = ctlPoints[ExpandPosition.Center.getIndex()];
			Point rotatePoint = ctlPoints[mExpandPosition.getIndex()];
			Point currentPoint = new Point(x, y);
			// The rotation delta is the touch's angle about the center control point minus the
			// rotate handle's angle about the same point.
			float d = Utils.getDegree(currentPoint, centerPoint) 
					- Utils.getDegree(rotatePoint, centerPoint);
			mHitTarget.setDeltaRotate(d);
			mView.invalidate();
		} else {
			if (mExpandPosition == ExpandPosition.TopMid) {
				if (mPositionAt == PositionAt.AT_TOP) {
					// Moving past the opposite point on y flips the target instead of resizing it.
					// With the handle on top and the opposite point at y 300, a touch at y 320
					// flips with distance 20, while a touch at y 280 resizes.
					if (y > symYPoint.y) { // flip vertical
						mHitTarget.verticalFlip(mExpandPosition, (int) dxY);
					} else {
						mHitTarget.editBound(mExpandPosition, (int) dxX, (int) dxY);
					}
				} else if (mPositionAt == PositionAt.AT_BOTTOM) {
					if (y < symYPoint.y) { // flip vertical
						mHitTarget.verticalFlip(mExpandPosition, (int) dxY);
					} else {
						mHitTarget.editBound(mExpandPosition, (int) dxX, (int) dxY);
					}
				}
			} else if (mExpandPosition == ExpandPosition.BottomMid) {
				if (mPositionAt == PositionAt.AT_TOP) {
					if (y > symYPoint.y) { // flip vertical
						mHitTarget.verticalFlip(mExpandPosition, (int) dxY);
					} else {
						mHitTarget.editBound(mExpandPosition, (int) dxX, (int) dxY);
					}
				} else if (mPositionAt == PositionAt.AT_BOTTOM) {
					if (y < symYPoint.y) { // flip vertical
						mHitTarget.verticalFlip(mExpandPosition, (int) dxY);
					} else {
						mHitTarget.editBound(mExpandPosition, (int) dxX, (int) dxY);
					}
				}
			} else if (mExpandPosition == ExpandPosition.LeftMid) {
				// Horizontal handles use the same rule on x, measured against the opposite point's
				// x.
				if (mPositionAt == PositionAt.AT_LEFT) {
					if (x > symXPoint.x) { // flip horizontal
						mHitTarget.horizontalFlip(mExpandPosition, (int) dxX);
					} else {
						mHitTarget.editBound(mExpandPosition, (int) dxX, (int) dxY);
					}
				} else if (mPositionAt == PositionAt.AT_RIGHT) {
					if (x < symXPoint.x) { // flip horizontal
						mHitTarget.horizontalFlip(mExpandPosition, (int) dxX);
					} else {
						mHitTarget.editBound(mExpandPosition, (int) dxX, (int) dxY);
					}
				}
			} else if (mExpandPosition == ExpandPosition.RightMid) {
				if (mPositionAt == PositionAt.AT_LEFT) {
					if (x > symXPoint.x) { // flip horizontal
						mHitTarget.horizontalFlip(mExpandPosition, (int) dxX);
					} else {
						mHitTarget.editBound(mExpandPosition, (int) dxX, (int) dxY);
					}
				} else if (mPositionAt == PositionAt.AT_RIGHT) {
					if (x < symXPoint.x) { // flip horizontal
						mHitTarget.horizontalFlip(mExpandPosition, (int) dxX);
					} else {
						mHitTarget.editBound(mExpandPosition, (int) dxX, (int) dxY);
					}
				}
			} else {
				// Every position other than the four mid handles resizes without any flip check.
				mHitTarget.editBound(mExpandPosition, (int) dxX, (int) dxY);
			}
			mView.invalidate();
		}
		
		return true;
	}

	@Override
	public void onTapUp(MotionEvent e) {
		HitTarget mHitTarget = wordViewImplTouchListener.mHitTarget;
		ExpandPosition mExpandPosition = wordViewImplTouchListener.mExpandPosition;
		// Tap-up ends the drag: the pending change for the grabbed handle is committed before the
		// hit target is cleared.
		if (mExpandPosition == ExpandPosition.Center) {
			mHitTarget.commitMove();
		} else if (mExpandPosition == ExpandPosition.Rotate) {
			mHitTarget.commitRotate();
		} else if (mExpandPosition.isExpandable()) {
			mHitTarget.commitBound();
		}
		mExpandPosition = ExpandPosition.None;
		mView.clearHitTarget(false);
	}
}

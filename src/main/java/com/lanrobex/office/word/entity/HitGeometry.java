/*
 * Hit target for a drawn shape, which forwards edits to the word view. Moves re-target the shape's
 * character position, and resizes and rotations keep the moving preview flagged. commitBound sends
 * either a plain resize or, when a flip is pending, the flip together with the new size.
 */
package com.lanrobex.office.word.entity;

import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.view.WordViewImplBase;

public class HitGeometry extends HitTarget {

	private Shape shape;

	public HitGeometry(WordViewImplBase wordView, int start, Span span) {
		super(start, span);
		// Sets the inherited view so getWordView, used by HitTargetCtlDrawable.draw, returns it.
		this.mWordView = wordView;
	}

	@Override
	public void commitMove() {
		// Unlike the image and floatable targets, x comes from the arrow rather than from the
		// bound.
		final int x = mWordView.mCopyPasteArrowUp.getBounds().centerX();
		final int y = mWordView.mCopyPasteArrowUp.getBounds().top - 2;
		final int toWhere = mWordView.getCPForLocation(x, y);
		mWordView.moveGeometry(getSpan(), toWhere);
	}

	@Override
	public void move(int x, int y) {
		super.move(x, y);
		// A plain move clears the moving flag, while editBound and setDeltaRotate set it.
		internalCommitBound(false);
	}

	@Override
	public void editBound(ExpandPosition expandPosition, int w, int h) {
		super.editBound(expandPosition, w, h);
		internalCommitBound();
	}

	@Override
	public void setDeltaRotate(float deltaRotate) {
		super.setDeltaRotate(deltaRotate);
		internalCommitBound();
	}

	private void internalCommitBound() {
		internalCommitBound(true);
	}

	private void internalCommitBound(boolean moving) {
		if (mWordView.mMovingHitDrawable != null) {
			mWordView.mMovingHitDrawable.moving(moving);
		}
	}

	@Override
	public void commitBound() {
		// editBound resets the flip, so a resize made after a flip commits as a plain resize.
		if (mFlipInfo.noneFlip()) {
			mWordView.editGeometryBound(span, getBound().width(), getBound()
					.height());
		} else {
			commitFlip();
		}
	}

	@Override
	public void commitRotate() {
		mWordView.rotateGeometry(span, deltaRotate);
	}

	public void commitFlip() {
		mWordView.flipGeometry(span, this.mFlipInfo, getBound().width(),
				getBound().height());
	}

	public Shape getShape() {
		return shape;
	}

	public void setShape(Shape shape) {
		this.shape = shape;
		// Seeds degree from the shape's stored rotation.
		setDegree(shape.Rotaion());
	}

}

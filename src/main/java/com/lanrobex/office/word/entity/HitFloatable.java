/*
 * Hit target for a floating object. Dragging offsets its bound and marks the shared moving preview
 * as moving. commitMove turns a point above the copy-paste arrow into a character position and
 * moves the span there, and commitBound sends the final size.
 */
package com.lanrobex.office.word.entity;

import com.lanrobex.office.word.content.Floatable;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.view.WordViewImplBase;

public class HitFloatable extends HitTarget {

	private Floatable mFloatable;
	private WordViewImplBase mWordView;

	public HitFloatable(WordViewImplBase wordView, int start, Span span,
			Floatable floatable) {
		super(floatable.cp(), span);
		this.mWordView = wordView;
		this.mFloatable = floatable;
	}

	@Override
	public void commitMove() {
		final int x = getBound().centerX();
		// Two pixels above the arrow's top, so the point sits just outside the arrow drawable.
		final int y = mWordView.mCopyPasteArrowUp.getBounds().top - 2;
		final int toWhere = mWordView.getCPForLocation(x, y);
		mWordView.moveGeometry(getSpan(), toWhere);
	}

	@Override
	public void move(int x, int y) {
		super.move(x, y);
		internalCommitBound();
	}

	private void internalCommitBound() {
		if (mWordView.mMovingHitDrawable != null) {
			mWordView.mMovingHitDrawable.moving(true);
		}
	}

	@Override
	public void commitBound() {
		mWordView.editFloatableBound(mFloatable.span(), getBound().width(),
				getBound().height());
	}

}

/*
 * Hit target for an inline image. Dragging offsets the bound and flags the moving preview.
 * commitMove places the image at the character position found at the bound's center just above the
 * copy-paste arrow, and commitBound sends the new width and height.
 */
package com.lanrobex.office.word.entity;

import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.view.WordViewImplBase;

public class HitImage extends HitTarget {

	private Span span;
	private WordViewImplBase mWordView;

	public HitImage(WordViewImplBase wordView, int start, Span span) {
		super(start, span);
		// Kept in its own field besides the parent's copy; both refer to the same Span.
		this.span = span;
		this.mWordView = wordView;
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
	public void commitMove() {
		final int x = getBound().centerX();
		final int y = mWordView.mCopyPasteArrowUp.getBounds().top - 2;
		final int toWhere = mWordView.getCPForLocation(x, y);
		mWordView.moveImage(getSpan(), toWhere);
	}

	@Override
	public void commitBound() {
		mWordView.editImageBound(span, getBound().width(), getBound().height());
	}

}

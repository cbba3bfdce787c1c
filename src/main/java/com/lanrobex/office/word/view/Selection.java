package com.lanrobex.office.word.view;

import com.lanrobex.office.wio.docmodel.impl.RangesTree;
import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;

/**
 * Half-open range [start, end) of document positions. Both ends are -1 when unset.
 */
public class Selection extends CPRange {
    private static final boolean DEBUG = false;
	private int mStart=-1;
	private int mEnd=-1;

	public Selection() {
	}

	public Selection(int start, int end) {
		mStart = start;
		mEnd = end;
	}
	
	public Selection(Selection sel) {
		mStart = sel.mStart;
		mEnd = sel.mEnd;
	}

	public int start() {
		return mStart;
	}

	public int end() {
		return mEnd;
	}

	/**
	 * Moving a selection is not supported.
	 */
	public void offset(int offset) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Endpoints may be given in either order. Start is always the smaller.
	 */
	public void set(int start, int end) {
		mStart = Math.min(start, end);
		mEnd = Math.max(start, end);
	}

	/**
	 * Shrinks to the overlap. Throws if the given range is reversed or does not overlap this one.
	 */
	public void intersect(int start, int end) {
		if (start > end) {
			throw new IllegalArgumentException("wrong range: [" + start + ", "
					+ end + ")");
		}

		if (!intersects(start, end)) {
			throw new IllegalArgumentException(this
					+ " has no intersection with given selection [" + start
					+ ", " + end + ")");
		}

		mStart = Math.max(start, mStart);
		mEnd = Math.min(end, mEnd);
	}

	/**
	 * Extend this selection to start/end
	 * 
	 * @param start
	 * @param end
	 */
	public void extend(int start, int end) {
		if (start > end) {
			throw new IllegalArgumentException("wrong range: [" + start + ", "
					+ end + ")");
		}
		mStart = Math.min(start, mStart);
		mEnd = Math.max(end, mEnd);
	}

	/**
	 * Normalize selection with regard to current layout& document model.If
	 * selection start/end in a field, extend to the whole field
	 * 
	 */
	public void normalize(WordDoc wordDoc, WordLayout wordLayout) {
		
		wordLayout.normalizeSelection(this);
		
		// Range extension applies only to a non-empty selection. mEnd - 1 is its last position.
		if (mStart < mEnd) {
			// ranges holding the start that end inside the selection
			RangesTree.Range[] ranges = wordDoc.getContainingRanges(mStart);
			for (RangesTree.Range rng : ranges) {
				// Pulls the start back to a range that begins before the selection but ends inside
				// it, so the range is selected whole.
				if (contains(rng.getEnd())) {
					extend(rng.getStart(), mEnd);
				}
			}
			// ranges holding the end that start inside the selection
			ranges = wordDoc.getContainingRanges(mEnd - 1);
			for (RangesTree.Range rng : ranges) {
				// Pushes the end out to a range that starts inside the selection.
				if (contains(rng.getStart() - 1)) {
					extend(mStart, rng.getEnd());
				}
			}
		}
	}

	public String toString() {
		return getClass().getSimpleName() + "[" + mStart + ", " + mEnd + ")";
	}

}

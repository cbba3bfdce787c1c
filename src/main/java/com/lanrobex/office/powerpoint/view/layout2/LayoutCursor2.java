/*
 * Walks a LayoutTree's two-level list of blocks of runs, tracking offset and extent: the summed
 * length and height of everything before the cursor. nextRun and previousRun each step one run and
 * cross block borders. insert, remove and set change the list and update the block, the tree and
 * the cursor's own expected totals together, all under the tree's lock. remove and set act on
 * current, so a nextRun or previousRun must come first.
 */
package com.lanrobex.office.powerpoint.view.layout2;

import com.lanrobex.office.powerpoint.layout.CircularList;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;

public class LayoutCursor2 implements LayoutCursor {
	final LayoutTree owner;

	protected ListIterator blockIterator;

	protected ListIterator runIterator;

	protected int offset;

	protected int extent;

	/**
	 * Sizes of the run last returned by nextRun, which remove and set subtract. previousRun sets
	 * them to 0 because stepping back has already moved offset and extent to before that run.
	 */
	protected int lastHeight;

	protected int lastLength;

	protected LayoutNode current;

	protected LayoutBlock block;

	/**
	 * -1 means there is no valid last position, and getLastOffset throws while it is negative.
	 */
	protected int lastExtent;

	protected int lastOffset;

	protected int expectedHeight;

	protected int expectedLength;

	protected boolean forward;

	public LayoutCursor2(LayoutTree owner, ListIterator blockIterator, LayoutBlock block,
			ListIterator runIterator, int extent, int offset) {
		current = null;
		lastHeight = 0;
		lastLength = 0;
		lastOffset = -1;
		lastExtent = -1;
		this.owner = owner;
		synchronized (owner) {
			this.blockIterator = blockIterator;
			this.block = block;
			this.runIterator = runIterator;
			this.offset = offset;
			this.extent = extent;
			lastOffset = this.offset;
			lastExtent = this.extent;
			expectedHeight = owner.height;
			expectedLength = owner.length;
		}
	}

	private LayoutNode previousRun() {
		LayoutNode previous;
		synchronized (owner) {
			// The block iterator stands after the current block. Two previous calls and one next
			// therefore leave it after the preceding block, the same position nextRun would leave
			// it in.
			if (!runIterator.hasPrevious()) {
				blockIterator.previous();
				blockIterator.previous();
				block = (LayoutBlock) blockIterator.next();
				runIterator = block.runs.lastIterator();
			}
			LayoutNode run = (LayoutNode) runIterator.previous();
			// Stepping back puts the cursor before the run, so offset and extent drop by its size.
			extent -= run.getHeight();
			offset -= run.getLength();
			lastExtent = extent;
			lastOffset = offset;
			lastLength = 0;
			lastHeight = 0;
			previous = current = run;
			forward = false;
		}
		return previous;

	}

	public final LayoutNode nextRun() {
		LayoutNode next;
		synchronized (owner) {
			// When the current block's runs are used up, the cursor moves to the start of the next
			// block.
			if (!runIterator.hasNext()) {
				block = (LayoutBlock) blockIterator.next();
				runIterator = block.runs.listIterator();
			}
			lastOffset = offset;
			lastExtent = extent;
			LayoutNode run = (LayoutNode) runIterator.next();
			int length = run.getLength();
			int height = run.getHeight();
			offset += length;
			extent += height;
			lastLength = length;
			lastHeight = height;
			current = run;
			next = run;
			forward = true;
		}
		return next;
	}

	public final void resetState(int delta) {
		synchronized (owner) {
			if (current == null) {
				throw new IllegalStateException();
			}
			if (forward) {
				extent += 0;
			}
			lastLength = 0;
			lastHeight = 0;
			lastOffset = -1;
			lastExtent = -1;
			block.height += 0;
			expectedHeight += 0;
			owner.height += 0;
			if (delta != 0) {
				owner.maxWidth = -1;
			}
			current = null;
		}
	}

	public final void insert(LayoutNode node) {
		synchronized (owner) {
			// split an overfull block at the cursor position
			if (block.runs.size() > 100) {
				LayoutBlock another = new LayoutBlock();
				CircularList split = block.runs.split(runIterator);
				another.runs = split;
				ListIterator anotherIterator = another.runs.listIterator();
				int blockHeight = 0;
				int blockLength = 0;
				for (; anotherIterator.hasNext();) {
					LayoutNode run = (LayoutNode) anotherIterator.next();
					blockHeight += run.getHeight();
					blockLength += run.getLength();
				}

				another.height = blockHeight;
				another.length = blockLength;
				block.height -= another.height;
				block.length -= another.length;
				// add puts the new block right after the current one and leaves the iterator after
				// it, which keeps the rule that the block iterator stands after block.
				blockIterator.add(another);
				block = another;
				runIterator = another.runs
						.listIterator();
			}
			LayoutBlock block = this.block;
			// The node goes in before the cursor, so the cursor moves past it and offset and
			// extent grow by its size. current is cleared, so remove or set needs a fresh step
			// first.
			runIterator.add(node);
			int height = node.getHeight();
			int length = node.getLength();
			block.height += height;
			block.length += length;
			extent += height;
			offset += length;
			lastOffset = -1;
			lastExtent = -1;
			current = null;
			owner.height += height;
			// The cached width is widened only when it is known (zero or more). A negative value is
			// left alone, so getWidth recomputes it from all runs.
			if (owner.maxWidth >= 0) {
				owner.maxWidth = Math.max(owner.maxWidth, node.getWidth());
			}
			owner.length += length;
			expectedHeight += height;
			expectedLength += length;
		}
	}

	public void add(Object o) {
		LayoutNode node = (LayoutNode) o;
		insert(node);
	}

	/**
	 * Returns the next run without moving the cursor, by stepping forward and then back.
	 * Afterwards lastOffset holds the cursor's offset instead of -1.
	 */
	public final LayoutNode peek() {
		synchronized (owner) {
			LayoutNode next = nextRun();
			previousRun();
			return next;
		}
	}

	public final int getLastOffset() {
		// A change to the tree made through another cursor alters owner.length but not this
		// cursor's expectedLength, and the mismatch is reported here.
		if (expectedLength != owner.length) {
			throw new ConcurrentModificationException();
		}
		if (lastOffset < 0) {
			throw new IllegalStateException();
		}
		return lastOffset;
	}

	public boolean hasNext() {
		synchronized (owner) {
			return blockIterator.hasNext() || runIterator.hasNext();
		}
	}

	public boolean hasPrevious() {
		synchronized (owner) {
			boolean hasPrevious = runIterator.hasPrevious();
			if (!hasPrevious) {
				blockIterator.previous();
				hasPrevious = blockIterator.hasPrevious();
				blockIterator.next();
			}
			return hasPrevious;
		}
	}

	public Object next() {
		return nextRun();
	}

	public int nextIndex() {
		throw new UnsupportedOperationException();
	}

	public Object previous() {
		return previousRun();
	}

	public int previousIndex() {
		throw new UnsupportedOperationException();
	}

	public void remove() {
		synchronized (owner) {
			if (current == null) {
				throw new IllegalStateException();
			}
			runIterator.remove();
			// After nextRun the cursor was past the removed run, so offset drops by its length.
			// After previousRun, lastLength is 0 and the position does not change.
			extent -= lastHeight;
			offset -= lastLength;
			lastLength = 0;
			lastHeight = 0;
			lastOffset = -1;
			lastExtent = -1;
		int length = current.getLength();
		block.length -= length;
		expectedLength -= length;
		owner.length -= length;
		int height = current.getHeight();
		block.height -= height;
		expectedHeight -= height;
		owner.height -= height;
		owner.maxWidth = -1;
		current = null;
		// drop an emptied block unless it is the only one
		if (block.runs.size() == 0 && owner.blocks.size() > 1) {
			blockIterator.remove();
			// If the dropped block was the last one, the cursor moves to the end of the preceding
			// block and steps the iterator forward again so it stays after that block. Otherwise
			// the cursor starts at the beginning of the following block.
			if (!blockIterator.hasNext()) {
				block = (LayoutBlock) blockIterator.previous();
				runIterator = block.runs.lastIterator();
				blockIterator.next();
			}
			else {
				block = (LayoutBlock) blockIterator.next();
				runIterator = block.runs.listIterator();
			}
		}
		}
	}

	public void set(Object o) {
		LayoutNode item = (LayoutNode) o;
		synchronized (owner) {
			if (current == null) {
				throw new IllegalStateException();
			}
			runIterator.set(item);
			extent -= lastHeight;
			offset -= lastLength;
			// Only a forward step leaves the cursor after the replaced run, so only then does the
			// new run's size count toward the position.
			if (forward) {
				extent += item.getHeight();
				offset += item.getLength();
			}
			lastLength = 0;
			lastHeight = 0;
			lastOffset = -1;
			lastExtent = -1;
			int lengthDiff = item.getLength() - current.getLength();
			block.length += lengthDiff;
			expectedLength += lengthDiff;
			owner.length += lengthDiff;
			int heightDiff = item.getHeight() - current.getHeight();
			block.height += heightDiff;
			expectedHeight += heightDiff;
			owner.height += heightDiff;
			owner.maxWidth = -1;
			current = null;
		}
	}

}

/*
 * Stores a sequence of LayoutNode runs split into LayoutBlocks and acts as a single node. Its
 * length and height are the sums over all runs, and its width is that of the widest run.
 * LayoutCursor2 edits keep the totals up to date, and locate builds a cursor for a character
 * offset by skipping whole blocks, then runs. A negative maxWidth marks the width as unknown, and
 * getWidth then rescans every run.
 */
package com.lanrobex.office.powerpoint.view.layout2;

import com.lanrobex.office.powerpoint.layout.CircularList;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class LayoutTree extends LayoutNode {
	protected List blocks;
	protected int maxWidth;
	protected int height;
	protected int length;

	/**
	 * The tree starts with one empty block, so locate always finds a block. maxWidth defaults to
	 * 0, which is the correct width when there are no runs.
	 */
	public LayoutTree() {
		blocks = new CircularList();
		LayoutBlock block = new LayoutBlock();
		blocks.add(block);
	}

	@Override
	public int getWidth() {
		synchronized (this) {
			if (maxWidth < 0) {
				LayoutCursor2 c = locate(0);
				maxWidth = 0;
				for (; c.hasNext();) {
					LayoutNode n = c.nextRun();
					maxWidth = Math.max(maxWidth, n.getWidth());
				}
			}
			return maxWidth;
		}
	}

	public final LayoutCursor cursorAt(int offset) {
		return locate(offset);
	}

	protected LayoutCursor2 createCursor(ListIterator blockIterator, LayoutBlock block2, ListIterator runIterator, int extent2, int offset2) {
		return new LayoutCursor2(this, blockIterator, block2, runIterator, extent2, offset2);
	}

	@Override
	public int getHeight() {
		synchronized (this) {
			return height;
		}
	}

	@Override
	public final int getLength() {
		synchronized (this) {
			return length;
		}
	}

	/**
	 * Example: with block lengths 5 and 7 and offset 8, the first block ends at 5 and is skipped.
	 * In the second block, runs of length 2 and 4 start at 5 and 7, and since 4 + 7 > 8 the walk
	 * stops before the length-4 run, giving a cursor at offset 7. An offset past the end leaves
	 * the cursor after the last run of the last block.
	 */
	public final LayoutCursor2 locate(int offset) {
		int blockOffset = 0;
		synchronized (this) {
			ListIterator blockIterator = blocks.listIterator();
			LayoutBlock block = null;
			int extent = 0;
			while (blockIterator.hasNext()) {
				block = (LayoutBlock) blockIterator.next();
				if (block.length + blockOffset > offset || !blockIterator.hasNext())
					break;
				extent += block.height;
				blockOffset += block.length;
			}

			ListIterator runIterator = block.runs.listIterator();
			for (; runIterator.hasNext();) {
				LayoutNode run = (LayoutNode) runIterator.next();
				int length = run.getLength();
				if (length + blockOffset > offset) {
					// Step back so the cursor sits before the run that contains offset.
					runIterator.previous();
					break;
				}
				extent += run.getHeight();
				blockOffset += length;
			}

			return createCursor(blockIterator, block, runIterator, extent, blockOffset);
		}
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append(getClass().getSimpleName()).append("(");
		b.append("attributes(length = ").append(length).append("),");
		b.append("(width = ").append(getWidth()).append("),");
		b.append("(height = ").append(getHeight()).append(")");
		b.append(")");
		b.append("&&");
		b.append("childs[");
		int index = 0;
		for (Iterator it = blocks.iterator(); it.hasNext();) {
			LayoutBlock block = (LayoutBlock) it.next();
			b.append("\n(").append(index).append("-");
			b.append(block.toString()).append(")");
			index++;
		}
		b.append("]");
		return b.toString();
	}

}

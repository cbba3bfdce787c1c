/*
 * Holds one bucket of LayoutNode runs in a CircularList. Its height and length fields are kept by
 * LayoutCursor2 equal to the sums over those runs, and toString lists each run with its index.
 */
package com.lanrobex.office.powerpoint.view.layout2;

import com.lanrobex.office.powerpoint.layout.CircularList;

import java.util.Iterator;

public final class LayoutBlock {
	CircularList runs;

	int height;

	int length;

	protected LayoutBlock() {
		runs = new CircularList();
	}

	public final String toString() {
		StringBuilder b = new StringBuilder();
		b.append(getClass().getSimpleName()).append(" childs[");
		int index = 0;
		for (Iterator it = runs.iterator(); it.hasNext();) {
			LayoutNode item = (LayoutNode) it.next();
			b.append("\n(").append(index).append("-");
			b.append(item.toString()).append(")");
			index++;
		}
		b.append("]");
		return b.toString();
	}

}

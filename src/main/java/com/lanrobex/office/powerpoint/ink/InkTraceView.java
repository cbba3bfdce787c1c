package com.lanrobex.office.powerpoint.ink;

import com.lanrobex.office.powerpoint.util.Key;

/**
 * (Trace View)
 * This element provides a way to specify a subset of traces in a trace group 
 * so that references can be made to these subsets (in particular to reference 
 * sub-parts of a word or phrase, specific control points, etc.).
 *
 */
public class InkTraceView extends InkTraceElement {
	
	private Key id;
	private InkTraceElement ref;
	private int[] from;
	private int[] to;
	
	@SuppressWarnings("unused")
	private void test() {
		for (int i =0; i< from.length; i++) {
			int f = from[i];
			int t = to[i];
		}
	}

	@Override
	public int getElementsCount() {
		return 0;
	}

	@Override
	public InkTraceElement createSubset(int startIndex, int count) {
		// Always returns null, so callers of createSubset must handle null for a view.
		return null;
	}

	@Override
	public int getDepth() {
		// 0 is below the 1 a trace reports, so a view's depth never wins the maximum in a group.
		return 0;
	}
}

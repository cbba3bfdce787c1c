package com.lanrobex.office.powerpoint.ink;

import com.lanrobex.office.powerpoint.util.Key;

import java.util.List;

/**
 * (Trace Group)
 * Logically, a 'traceGroup’ is a grouping of traces together in order to 
 * provide some shared context or just structure traces into logical groupings.
 * A 'traceGroup’ provides structure and scoping of 'inkSource’ information 
 * for traces. More than one trace contained in a trace group may be associated 
 * with an 'inkSource’. A 'traceGroup’ can also be used as scoping to describe
 * which traces the 'mapping’ element applies to.
 *
 */
public class InkTraceGroup extends InkTraceElement {
	private Key id;
	private InkContext context;
	private InkBrush brush;
	
	private List<InkTraceElement> children;
	
	public InkTraceGroup(List<InkTraceElement> children) {
		this.children = children;
	}

	@Override
	public int getElementsCount() {
		// Counts direct children only, not the points inside them.
		return children.size();
	}

	@Override
	public InkTraceGroup createSubset(int startIndex, int count) {
		// Shares the backing children list through a subList view. Id, context and brush are not
		// carried over.
		return new InkTraceGroup(children.subList(startIndex, startIndex+count));
	}
	
	@Override
	public int getDepth() {
		// Starts at 1 and takes the deepest child, without adding a level for the group itself. A
		// group of traces therefore reports 1.
		int maxDepth = 1;
		for (InkTraceElement e: children){
			maxDepth = Math.max(maxDepth, e.getDepth());
		}
		return maxDepth;
	}
	
}

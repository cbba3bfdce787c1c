package com.lanrobex.office.powerpoint.ink;

/**
 * Generic representation of a Trace Element (Trace, Trace Group or Trace View)
 */
public abstract class InkTraceElement{
	
	/**
	 * gets the number of elements that are contained within this element 
     * If this is a trace, 
     * then the elements would be points.
	 */
	public abstract int getElementsCount(); 
	
	/**
	 * Creates a subset of this element.
	 * If it's a group, it would be a subset of the children, 
	 * if it's a trace it would be a subset of the points
	 */
	public abstract InkTraceElement createSubset(int startIndex, int count);

	/**
	 * gets the recursive depth (structure) of this trace element 
	 */
	public abstract int getDepth();	
}

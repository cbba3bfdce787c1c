/*
 * Parses a time node sequence. The concurrent flag and the previous and next action strings come
 * from attributes. The common time node and the previous and next condition lists come from child
 * elements. openChild creates each child handler, stores it in its field and returns it.
 * prevCondLst and nextCondLst both use TimeConditions but land in separate fields, so their order
 * does not matter. Other names throw.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TimeNodeSequence extends XmlElementHandler {
	/**
	 * <b>a.k.a.:</b> concurrent<br>
	 * @default false
	 */
	public boolean concurrent;
	
	/**
	 * <b>a.k.a.:</b> nextAc<br>
	 * <b>optional:</b> yes
	 */
	public String nextAction;
	
	/**
	 * <b>a.k.a.:</b> prevAc<br>
	 * <b>optional:</b> yes
	 */
	public String prevAction;
	
	/**
	 * <b>a.k.a.:</b> cTn<br>
	 * <b>optional:</b> yes
	 */
	public CommonTimeNode timeNode;
	
	/**
	 * <b>a.k.a.:</b> prevCondLst<br>
	 * <b>optional:</b> yes
	 */
	public TimeConditions prevConditions;
	
	/**
	 * <b>a.k.a.:</b> nextCondLst<br>
	 * <b>optional:</b> yes
	 */
	public TimeConditions nextConditions;
	
	@Override
	public final void applyAttributes(Attributes attrs) {
		String concurrent_str = null;
		/**
		 * <b>a.k.a.:</b> concurrent<br>
		 * @default false
		 */
		concurrent_str = attrs.getValue("concurrent");
		if (concurrent_str != null) {
			// The value is true for "true" in any case, or for "1"; other values give false. With
			// no attribute, the field keeps Java's default of false.
			concurrent = Boolean.parseBoolean(concurrent_str) || "1".equals(concurrent_str);
		}
		
		String prevAction_str = null;
		/**
		 * <b>a.k.a.:</b> prevAc<br>
		 * <b>optional:</b> yes
		 */
		prevAction_str = attrs.getValue("prevAc");
		// An absent prevAc or nextAc leaves the matching field null.
		if (prevAction_str != null) {
			prevAction = new String(prevAction_str);
		}
		
		String nextAction_str = null;
		/**
		 * <b>a.k.a.:</b> nextAc<br>
		 * <b>optional:</b> yes
		 */
		nextAction_str = attrs.getValue("nextAc");
		if (nextAction_str != null) {
			nextAction = new String(nextAction_str);
		}
	}
	
	@Override
	public final XmlElementHandler openChild(String uri) {
		if ("cTn".equals(uri))
		{
			timeNode = new CommonTimeNode();
			return timeNode;
		}
		else if ("prevCondLst".equals(uri))
		{
			prevConditions = new TimeConditions();
			return prevConditions;
		}
		else if ("nextCondLst".equals(uri))
		{
			nextConditions = new TimeConditions();
			return nextConditions;
		}
		else throw new RuntimeException("Element 'CT_TLTimeNodeSequence' sholdn't have child element '" + uri + "'!");
	}
}

/*
 * Parses a sequence time node. readAttributes sets the concurrent flag and the previous and next
 * action strings. childElement creates handlers for the shared cTn timing data and for the
 * previous and next condition lists. Both lists use the same CondList type and are told apart only
 * by the element name.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLTimeNodeSequence
 * </p>
 * 
 */
public final class TimeNodeSequence extends ElementHandler {
	/**
	 * <p>
	 * prevCondLst
	 * </p>
	 * 
	 */
	public CondList prevConditions;
	/**
	 * <p>
	 * nextCondLst
	 * </p>
	 * 
	 */
	public CondList nextConditions;
	/**
	 * <p>
	 * cTn
	 * </p>
	 * 
	 */
	public CommonTimeNodeData commonTimeNode;
	/**
	 * <p>
	 * concurrent
	 * </p>
	 * 
	 */
	public boolean concurrent;
	/**
	 * <p>
	 * prevAc
	 * </p>
	 * 
	 */
	public String previousAction;
	/**
	 * <p>
	 * nextAc
	 * </p>
	 * 
	 */
	public String nextAction;

	@Override
	public final void readAttributes(Attributes attributes) {
		String val = null;
		val = attributes.getValue("concurrent");
		if (val != null) {
			// concurrent has no initialiser, so it is false when absent; "true" in any case or "1"
			// makes it true.
			this.concurrent = (Boolean.parseBoolean(val) || "1".equals(val));
		}
		// prevAc and nextAc are stored as given and stay null when absent.
		val = attributes.getValue("prevAc");
		if (val != null) {
			this.previousAction = new String(val);
		}
		val = attributes.getValue("nextAc");
		if (val != null) {
			this.nextAction = new String(val);
		}
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		ElementHandler handler = null;
		// Children may come in any order; each match fills its field, and a repeat replaces the
		// earlier handler.
		if ("cTn".equals(elementName)) {
			this.commonTimeNode = new CommonTimeNodeData();
			handler = this.commonTimeNode;
		} else if ("prevCondLst".equals(elementName)) {
			this.prevConditions = new CondList();
			handler = this.prevConditions;
		} else if ("nextCondLst".equals(elementName)) {
			this.nextConditions = new CondList();
			handler = this.nextConditions;
		} else {
			// Any other child name throws an unchecked exception.
			throw new RuntimeException(
					"Element 'CT_TLTimeNodeSequence' sholdn't have child element '"
							+ elementName + "'!");
		}
		return handler;
	}
}

/*
 * Parses a timing condition. The evt and delay attributes are copied as raw strings and stay null
 * when absent. A target element, a time node reference or a runtime trigger child is each parsed
 * by its own handler. Nothing here checks that only one of the three children appears; each one
 * found sets its own field.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLTimeCondition
 * </p>
 * 
 */
public final class TimeCondition extends ElementHandler {
	/**
	 * <p>
	 * tgtEl
	 * </p>
	 * 
	 */
	public TimeTarget targetElement;
	/**
	 * <p>
	 * tn
	 * </p>
	 * 
	 */
	public TimeNodeRef timeNode;
	/**
	 * <p>
	 * rtn
	 * </p>
	 * 
	 */
	public TriggerRuntimeNode runtimeNode;
	/**
	 * <p>
	 * evt
	 * </p>
	 * 
	 */
	public String event;
	/**
	 * <p>
	 * delay
	 * </p>
	 * 
	 */
	public String delay;

	@Override
	public final void readAttributes(Attributes attributes) {
		String val = null;
		val = attributes.getValue("evt");
		if (val != null) {
			this.event = new String(val);
		}
		val = attributes.getValue("delay");
		if (val != null) {
			this.delay = new String(val);
		}
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		ElementHandler handler = null;
		// Each match creates a new handler, so a repeated child overwrites the stored one.
		if ("tgtEl".equals(elementName)) {
			this.targetElement = new TimeTarget();
			handler = this.targetElement;
		} else if ("tn".equals(elementName)) {
			this.timeNode = new TimeNodeRef();
			handler = this.timeNode;
		} else if ("rtn".equals(elementName)) {
			this.runtimeNode = new TriggerRuntimeNode();
			handler = this.runtimeNode;
		} else {
			// Unknown children throw an unchecked exception naming the element and the child.
			throw new RuntimeException(
					"Element 'CT_TLTimeCondition' sholdn't have child element '"
							+ elementName + "'!");
		}
		return handler;
	}
}

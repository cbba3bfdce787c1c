/*
 * Holds a timing condition: the evt and delay attributes as raw text, and handlers for a target
 * element, a time node condition or a reset condition child.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TimeCondition extends XmlElementHandler {

	public TargetElement targetElement;

	public TimeNodeCondition timeNode;

	public ResetCondition runtimeNode;

	public String delay;

	public String event;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		// Absent attributes stay null; delay is not converted into a number here.
		if ((attr = attributes.getValue("evt")) != null)
			event = new String(attr);

		if ((attr = attributes.getValue("delay")) != null)
			delay = new String(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		// Each child kind has its own field, so several may be set together; an unknown name
		// throws.
		if ("tgtEl".equals(qName)) {
			targetElement = new TargetElement();
			return targetElement;
		} else if ("tn".equals(qName)) {
			timeNode = new TimeNodeCondition();
			return timeNode;
		} else if ("rtn".equals(qName)) {
			runtimeNode = new ResetCondition();
			return runtimeNode;
		}
		throw new RuntimeException("Element 'CT_TLTimeCondition' sholdn't have child element '" + qName + "'!");
	}

}

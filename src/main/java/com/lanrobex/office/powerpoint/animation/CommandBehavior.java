/*
 * Holds a command-behavior element, keeping its type and cmd attributes as raw text and accepting
 * only the common behavior data as a child; any other child throws a RuntimeException naming it.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class CommandBehavior extends XmlElementHandler {

	public CommonBehaviorData behavior;

	public String type;
	public String command;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		// Absent attributes leave these fields null.
		if ((attr = attributes.getValue("type")) != null)
			type = new String(attr);

		if ((attr = attributes.getValue("cmd")) != null)
			command = new String(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("cBhvr".equals(qName)) {
			behavior = new CommonBehaviorData();
			return behavior;
		}
		throw new RuntimeException("Element 'CT_TLCommandBehavior' sholdn't have child element '" + qName + "'!");
	}

}

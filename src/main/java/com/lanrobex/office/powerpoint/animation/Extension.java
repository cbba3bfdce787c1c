/*
 * Records one extension element: its uri attribute, plus every child of any name, each handed to a
 * generic XmlElement handler and appended to extensions in document order.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElement;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Extension extends XmlElementHandler {
	// 属性
	public String uri;

	// 子节点
	public List extensions = new ArrayList();

	@Override
	public final void applyAttributes(Attributes atts) {
		// string attributes
		String value = null;
		if ((value = atts.getValue("uri")) != null) {
			uri = new String(value);
		}
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		// There is no name check, so this handler never rejects a child.
		XmlElement extension = new XmlElement();
		extensions.add(extension);
		return extension;
	}

}

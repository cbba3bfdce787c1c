/*
 * Collects the children of a CT_ControlList element in document order. Each control child becomes
 * a Control handler and each AlternateContent child a generic XmlElement; the handler is appended
 * to the matching list and returned for the caller to fill.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.XmlElement;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ControlList extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
	}

	/**
	 * Raw list; childElement adds only Control handlers here, in arrival order.
	 */
	public List controls;
	public List alternateContents;

	public ControlList() {
		controls = new ArrayList();
		alternateContents = new ArrayList();
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		ElementHandler ret;
		if ("control".equals(localName)) {
			ret = new Control();
			controls.add(ret);
			return ret;
		}
		if ("AlternateContent".equals(localName)) {
			ret = new XmlElement();
			alternateContents.add(ret);
			return ret;
		}
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_ControlList' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}

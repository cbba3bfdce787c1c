/*
 * Holds one time-animate value: the tm time, which starts as "indefinite", an optional formula,
 * and the val child, handled by an AnimateValue.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TimeAnimateValue extends XmlElementHandler {

	public AnimateValue value;

	/**
	 * Default:indefinite
	 */
	public String time = "indefinite";

	public String formula;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		if ((attr = attributes.getValue("tm")) != null)
			time = new String(attr);

		if ((attr = attributes.getValue("fmla")) != null)
			formula = new String(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("val".equals(qName)) {
			value = new AnimateValue();
			return value;
		}
		throw new RuntimeException("Element 'CT_TLTimeAnimateValue' sholdn't have child element '" + qName + "'!");
	}

}

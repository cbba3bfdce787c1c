/*
 * Holds a rotation-animation element: the by, from and to attributes are parsed as ints, and the
 * only allowed child is the common behavior data.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class AnimateRotationBehavior extends XmlElementHandler {

	public CommonBehaviorData behavior;

	/**
	 * Each of these stays 0 when its attribute is absent, so an explicit 0 cannot be told apart
	 * from a missing value.
	 */
	public int by;
	public int from;
	public int to;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		if ((attr = attributes.getValue("by")) != null)
			by = Integer.parseInt(attr);

		if ((attr = attributes.getValue("from")) != null)
			from = Integer.parseInt(attr);

		if ((attr = attributes.getValue("to")) != null)
			to = Integer.parseInt(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("cBhvr".equals(qName)) {
			behavior = new CommonBehaviorData();
			return behavior;
		}
		throw new RuntimeException("Element 'CT_TLAnimateRotationBehavior' sholdn't have child element '" + qName + "'!");
	}

}

/*
 * Holds a scale-animation element: one boolean attribute, plus PointValue handlers for the by,
 * from and to children and a handler for the common behavior data.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class AnimateScaleBehavior extends XmlElementHandler {

	public CommonBehaviorData behavior;

	public PointValue by;

	public PointValue from;

	public PointValue to;

	/**
	 * False unless zoomContents is present and reads as true.
	 */
	public boolean zoomContents;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		if ((attr = attributes.getValue("zoomContents")) != null)
			zoomContents = Boolean.parseBoolean(attr) || "1".equals(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("cBhvr".equals(qName)) {
			behavior = new CommonBehaviorData();
			return behavior;
		} else if ("by".equals(qName)) {
			by = new PointValue();
			return by;
		} else if ("from".equals(qName)) {
			from = new PointValue();
			return from;
		} else if ("to".equals(qName)) {
			to = new PointValue();
			return to;
		}
		throw new RuntimeException("Element 'CT_TLAnimateScaleBehavior' sholdn't have child element '" + qName + "'!");
	}

}

/*
 * Holds a color-animation element: two optional string attributes from applyAttributes, and four
 * child handlers from openChild, for the common behavior data, the by value and the start and end
 * colors.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.ColorValue;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class AnimateColorBehavior extends XmlElementHandler {

	public CommonBehaviorData behavior;

	public AnimateBy by;

	public ColorValue from;

	public ColorValue to;

	public String colorSpace;

	public String direction;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		if ((attr = attributes.getValue("clrSpc")) != null)
			colorSpace = new String(attr);

		if ((attr = attributes.getValue("dir")) != null)
			direction = new String(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		// A repeated child name creates a fresh handler and overwrites the field, so only the last
		// occurrence is kept; unknown names throw.
		if ("cBhvr".equals(qName)) {
			behavior = new CommonBehaviorData();
			return behavior;
		} else if ("by".equals(qName)) {
			by = new AnimateBy();
			return by;
		} else if ("from".equals(qName)) {
			from = new ColorValue();
			return from;
		} else if ("to".equals(qName)) {
			to = new ColorValue();
			return to;
		}

		throw new RuntimeException("Element 'CT_TLAnimateColorBehavior' sholdn't have child element '" + qName + "'!");
	}

}

/*
 * Holds an effect-animation element, keeping its transition, filter and prLst attributes as
 * unparsed strings and creating handlers for the shared behavior data and the progress value when
 * those children open.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class AnimateEffectBehavior extends XmlElementHandler {

	public CommonBehaviorData behavior;
	public AnimateValue progress;
	public String transition;
	public String filter;
	public String progressList;

	@Override
	public final void applyAttributes(Attributes attributes) {
		// Missing attributes leave their fields null; the prLst text is stored whole, not split
		// into entries.
		String attr;
		if ((attr = attributes.getValue("transition")) != null)
			transition = new String(attr);

		if ((attr = attributes.getValue("filter")) != null)
			filter = new String(attr);

		if ((attr = attributes.getValue("prLst")) != null)
			progressList = new String(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("cBhvr".equals(qName)) {
			behavior = new CommonBehaviorData();
			return behavior;
		} else if ("progress".equals(qName)) {
			progress = new AnimateValue();
			return progress;
		}
		throw new RuntimeException("Element 'CT_TLAnimateEffectBehavior' sholdn't have child element '" + qName + "'!");
	}

}

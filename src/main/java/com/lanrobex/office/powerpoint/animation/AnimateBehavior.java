/*
 * Holds the parsed content of an animate-behavior element. applyAttributes keeps five optional
 * string attributes as raw text. openChild creates a handler for either of its two allowed
 * children and stores it in a field. Any other child name stops parsing with a RuntimeException
 * that names it.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class AnimateBehavior extends XmlElementHandler {

	public CommonBehaviorData behavior;

	public AnimationValueList valueList;

	public String by;

	public String from;

	public String to;

	public String calcMode;

	public String valueType;

	@Override
	public final void applyAttributes(Attributes attributes) {
		// Each attribute is copied only when present, so a missing attribute leaves its field
		// null.
		String attr;
		if ((attr = attributes.getValue("by")) != null)
			by = new String(attr);

		if ((attr = attributes.getValue("from")) != null)
			from = new String(attr);

		if ((attr = attributes.getValue("to")) != null)
			to = new String(attr);

		if ((attr = attributes.getValue("calcmode")) != null)
			calcMode = new String(attr);

		if ((attr = attributes.getValue("valueType")) != null)
			valueType = new String(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("cBhvr".equals(qName)) {
			behavior = new CommonBehaviorData();
			return behavior;
		} else if ("tavLst".equals(qName)) {
			valueList = new AnimationValueList();
			return valueList;
		}
		throw new RuntimeException("Element 'CT_TLAnimateBehavior' sholdn't have child element '" + qName + "'!");
	}

}

/*
 * Holds the data shared by the animation behaviors in this package: eight optional string
 * attributes kept as raw text, and handlers for the common time node, target element and attribute
 * name list children, each created when its child opens.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class CommonBehaviorData extends XmlElementHandler {

	public CommonTimeNode timeNode;

	public TargetElement targetElement;

	public AttributeNameList attributeNames;

	public String additive;

	public String accumulate;

	public String xfrmType;

	public String from;

	public String to;

	public String by;

	public String runtimeContext;

	public String override;

	@Override
	public final void applyAttributes(Attributes attributes) {
		// Each attribute is copied only when present, so a field stays null when its attribute is
		// missing; none is checked against a set of allowed values here.
		String attr;
		if ((attr = attributes.getValue("additive")) != null)
			additive = new String(attr);

		if ((attr = attributes.getValue("accumulate")) != null)
			accumulate = new String(attr);

		if ((attr = attributes.getValue("xfrmType")) != null)
			xfrmType = new String(attr);

		if ((attr = attributes.getValue("from")) != null)
			from = new String(attr);

		if ((attr = attributes.getValue("to")) != null)
			to = new String(attr);

		if ((attr = attributes.getValue("by")) != null)
			by = new String(attr);

		if ((attr = attributes.getValue("rctx")) != null)
			runtimeContext = new String(attr);

		if ((attr = attributes.getValue("override")) != null)
			override = new String(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		// Opening the same child twice replaces the earlier handler, and any child other than cTn,
		// tgtEl or attrNameLst throws.
		if ("cTn".equals(qName)) {
			timeNode = new CommonTimeNode();
			return timeNode;
		} else if ("tgtEl".equals(qName)) {
			targetElement = new TargetElement();
			return targetElement;
		} else if ("attrNameLst".equals(qName)) {
			attributeNames = new AttributeNameList();
			return attributeNames;
		}

		throw new RuntimeException("Element 'CT_TLCommonBehaviorData' sholdn't have child element '" + qName + "'!");
	}

}

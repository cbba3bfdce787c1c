/*
 * Parses the common behavior data used by the rotation, scale, motion, color, effect, animate and
 * command behaviors. Eight optional attributes become raw strings. The time node, target element
 * and attribute name list children each go to their own field, and any other child raises a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TLCommonBehaviorData extends ElementHandler {

	/**
	 * Each of these string fields is null when its attribute is absent, so a null can be told
	 * apart from an empty attribute.
	 */
	public String additive;
	public String accumulate;
	public String transformType;
	public String from;
	public String to;
	public String by;
	public String rctx;
	public String override;
	public CommonTimeNodeData commonTimeNode;
	public TimeTarget targetElement;
	public AttributeNameList attributeNames;

	@Override
	public final void readAttributes(Attributes attrs) {
		// None of the values is checked or parsed. For example, additive="sum" is stored as the
		// text "sum".
		String additiveStr = attrs.getValue("additive");
		if (additiveStr != null) {
			this.additive = new String(additiveStr);
		}
		String accumulateStr = attrs.getValue("accumulate");
		if (accumulateStr != null) {
			this.accumulate = new String(accumulateStr);
		}
		String xfrmTypeStr = attrs.getValue("xfrmType");
		if (xfrmTypeStr != null) {
			this.transformType = new String(xfrmTypeStr);
		}
		String fromStr = attrs.getValue("from");
		if (fromStr != null) {
			this.from = new String(fromStr);
		}
		String toStr = attrs.getValue("to");
		if (toStr != null) {
			this.to = new String(toStr);
		}
		String byStr = attrs.getValue("by");
		if (byStr != null) {
			this.by = new String(byStr);
		}
		// rctx and override are copied like the others, with no change to their text.
		String rctxStr = attrs.getValue("rctx");
		if (rctxStr != null) {
			this.rctx = new String(rctxStr);
		}
		String overrideStr = attrs.getValue("override");
		if (overrideStr != null) {
			this.override = new String(overrideStr);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		ElementHandler ret = null;
		// cTn carries the timing for this behavior, tgtEl names what is animated, and attrNameLst
		// lists the animated attribute names. A repeated child replaces the earlier object.
		if ("cTn".equals(localName)) {
			this.commonTimeNode = new CommonTimeNodeData();
			ret = this.commonTimeNode;
		} else if ("tgtEl".equals(localName)) {
			this.targetElement = new TimeTarget();
			ret = this.targetElement;
		} else if ("attrNameLst".equals(localName)) {
			this.attributeNames = new AttributeNameList();
			ret = this.attributeNames;
		} else {
			throw new RuntimeException(new StringBuilder(
					"Element 'CT_TLCommonBehaviorData' sholdn't have child element '")
					.append(localName).append("'!").toString());
		}
		return ret;
	}

}

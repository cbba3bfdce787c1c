/*
 * Parses an animate behavior. The by, from, to, calcmode and valueType attributes are kept as raw
 * strings, and the common behavior data child and the time-animate value list child each go to
 * their own field. Any other child raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimateBehavior extends ElementHandler {

	public String valueType;
	public String to;
	public String calcMode;
	public TimeAnimateValueList valueList;
	public String by;
	public TLCommonBehaviorData commonBehavior;
	public String from;

	@Override
	public final void readAttributes(Attributes attrs) {
		// None of these values is parsed, and each stays null when its attribute is absent.
		String byStr = attrs.getValue("by");
		if (byStr != null) {
			this.by = new String(byStr);
		}
		String fromStr = attrs.getValue("from");
		if (fromStr != null) {
			this.from = new String(fromStr);
		}
		String toStr = attrs.getValue("to");
		if (toStr != null) {
			this.to = new String(toStr);
		}
		// The name is matched exactly as written, all in lower case, since SAX attribute lookup is
		// case-sensitive.
		String calcModeStr = attrs.getValue("calcmode");
		if (calcModeStr != null) {
			this.calcMode = new String(calcModeStr);
		}
		String valueTypeStr = attrs.getValue("valueType");
		if (valueTypeStr != null) {
			this.valueType = new String(valueTypeStr);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		ElementHandler ret = null;
		// A repeated cBhvr or tavLst child replaces the earlier object.
		if ("cBhvr".equals(localName)) {
			this.commonBehavior = new TLCommonBehaviorData();
			ret = this.commonBehavior;
		} else if ("tavLst".equals(localName)) {
			this.valueList = new TimeAnimateValueList();
			ret = this.valueList;
		} else {
			throw new RuntimeException(new StringBuilder(
					"Element 'CT_TLAnimateBehavior' sholdn't have child element '")
					.append(localName).append("'!").toString());
		}
		return ret;
	}

}

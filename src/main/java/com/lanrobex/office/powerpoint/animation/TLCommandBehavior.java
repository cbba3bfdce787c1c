/*
 * Parses a command behavior. The type and cmd attributes are kept as raw strings, and the only
 * allowed child is the common behavior data.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TLCommandBehavior extends ElementHandler {

	public String type;
	public String command;
	public TLCommonBehaviorData behavior;

	@Override
	public final void readAttributes(Attributes attrs) {
		// Both attributes are optional, and each field stays null when its attribute is absent.
		String typeStr = attrs.getValue("type");
		if (typeStr != null) {
			this.type = new String(typeStr);
		}
		// The command text is stored unparsed, whatever the type.
		String cmdStr = attrs.getValue("cmd");
		if (cmdStr != null) {
			this.command = new String(cmdStr);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		ElementHandler ret = null;
		if ("cBhvr".equals(localName)) {
			this.behavior = new TLCommonBehaviorData();
			ret = this.behavior;
		} else {
			throw new RuntimeException(new StringBuilder(
					"Element 'CT_TLCommandBehavior' sholdn't have child element '")
					.append(localName).append("'!").toString());
		}
		return ret;
	}

}

/*
 * Holds a transition direction taken from the optional dir attribute, "out" when absent; the value
 * is stored as given, and any child element throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class InOutTransition extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
		String curAttr;
		curAttr = atts.getValue("dir");
		if (curAttr != null) {
			dir = new String(curAttr);
		}
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		throw new RuntimeException(
				"Element 'CT_InOutTransition' sholdn't have child element '"
						+ NodeName + "'!");
	}

	public String dir;
	public InOutTransition(){
		this.dir = "out";
	}
}

/*
 * Reads the size of one portion of the normal view and whether it adjusts automatically, which
 * defaults to true.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class NormalViewPortion extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
		
		// sz is required and must parse as an int; a missing value or text like "50.5" makes
		// parseInt throw NumberFormatException.
		sz = Integer.parseInt(atts.getValue("sz"));
		String curAttr;
		curAttr = atts.getValue("autoAdjust");
		if (curAttr != null) {
			autoAdjust = (Boolean.parseBoolean(curAttr))||("1".equals(curAttr));
		}
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		throw new RuntimeException(
				"Element 'CT_NormalViewPortion' sholdn't have child element '"
						+ NodeName + "'!");
	}

	public int sz;
	public boolean autoAdjust;
	public NormalViewPortion(){
		this.autoAdjust = true;
	}
}

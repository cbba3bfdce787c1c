/*
 * Holds line-breaking character rules for a language: an optional lang plus the characters not
 * allowed at line start and at line end.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Kinsoku extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
		String curAttr;
		curAttr = atts.getValue("lang");
		if (curAttr != null) {
			lang = new String(curAttr);
		}
		
		// Both character sets are required; a missing one makes new String throw, while a missing
		// lang simply stays null.
		invalStChars = new String(atts.getValue("invalStChars"));
	
		invalEndChars = new String(atts.getValue("invalEndChars"));
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		throw new RuntimeException(
				"Element 'CT_Kinsoku' sholdn't have child element '" + NodeName
						+ "'!");
	}

	public String lang;
	public String invalStChars;
	public String invalEndChars;
	public Kinsoku(){
		
	}
}

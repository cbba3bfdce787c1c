/*
 * Holds a bevel's width, height and preset name, read from attributes; it accepts no child
 * elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Bevel extends ElementRecord {
	
	public long w;
	
	public long h;
	
	public String prst;
	
	/**
	 * These defaults apply when an attribute is missing, because setAttributes only overwrites
	 * fields whose attribute is present.
	 */
	public CT_Bevel() {
		this.w = 76200L;
		this.h = 76200L;
		this.prst = "circle";
	}
	
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmp = null;
		tmp = attributes.getValue("w");
		if (tmp != null) {
			// Malformed numeric text makes Long.parseLong throw NumberFormatException out of
			// setAttributes.
			this.w = Long.parseLong(tmp);
		}
		tmp = attributes.getValue("h");
		if (tmp != null) {
			this.h = Long.parseLong(tmp);
		}
		tmp = attributes.getValue("prst");
		if (tmp != null) {
			this.prst = new String(tmp);
		}
	}
	
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Bevel' sholdn't have child element '" + name + "'!");
	}
	
}

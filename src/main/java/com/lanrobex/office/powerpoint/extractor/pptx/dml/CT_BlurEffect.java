/*
 * Holds a blur radius and a grow flag read from attributes; no children are allowed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BlurEffect extends ElementRecord {
	
	public long rad;
	
	public boolean grow;
	
	/**
	 * The defaults of 0 and true survive when the attributes are absent.
	 */
	public CT_BlurEffect() {
		this.rad = 0L;
		this.grow = true;
	}
	
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmp = null;
		tmp = attributes.getValue("rad");
		if (tmp != null) {
			this.rad = Long.parseLong(tmp);
		}
		tmp = attributes.getValue("grow");
		if (tmp != null) {
			// grow becomes false for any value other than true (ignoring case) or 1, for example 0
			// or false.
			this.grow = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
	}
	
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_BlurEffect' sholdn't have child element '" + name + "'!");
	}
	
}

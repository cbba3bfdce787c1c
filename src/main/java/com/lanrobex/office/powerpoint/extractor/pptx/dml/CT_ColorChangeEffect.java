/*
 * Holds a useA flag and the from and to colour children; each child is a colour wrapper record
 * created when its element appears.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ColorChangeEffect extends ElementRecord {
	
	public boolean useA;
	
	public CT_Color clrFrom;
	
	public CT_Color clrTo;
	
	public CT_ColorChangeEffect() {
		// This default is kept when no useA attribute is present.
		this.useA = true;
	}
	
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmp = null;
		tmp = attributes.getValue("useA");
		if (tmp != null) {
			// true in any letter case, or 1, gives true; other values, such as 0, give false.
			this.useA = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
	}
	
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("clrFrom".equals(name)) {
			clrFrom = new CT_Color();
			return clrFrom;
		} else if ("clrTo".equals(name)) {
			clrTo = new CT_Color();
			return clrTo;
		} else {
			throw new RuntimeException("Element 'CT_ColorChangeEffect' sholdn't have child element '" + name + "'!");
		}
	}
	
}

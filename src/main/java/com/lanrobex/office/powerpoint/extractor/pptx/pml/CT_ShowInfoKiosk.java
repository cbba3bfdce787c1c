/*
 * Reads the restart attribute of a kiosk-mode element as a long, and the element may have no
 * children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ShowInfoKiosk extends ElementRecord {

	public long restart= 300000L;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value= null;
		value= attributes.getValue("restart");
		if(value != null) {
			// The value must be a decimal integer: text such as "5.5" or "abc" makes
			// Long.parseLong throw NumberFormatException, while an absent attribute keeps 300000.
			restart= Long.parseLong(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_ShowInfoKiosk' sholdn't have child element '" + localName + "'!");
	}

}

/*
 * Reads the showScrollbar flag of a browse-mode element and accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ShowInfoBrowse extends ElementRecord {

	/**
	 * Stays true unless the attribute is present and parses as false. For example, "0" or "no"
	 * give false, while "1" or "TRUE" give true.
	 */
	public boolean showScrollbar= true;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value= null;
		
		value= attributes.getValue("showScrollbar");
		if(value != null) {
			showScrollbar= Boolean.parseBoolean(value) ||
					"1".equals(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_ShowInfoBrowse' sholdn't have child element '" + localName + "'!");
	}

}

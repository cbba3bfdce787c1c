/*
 * Holds the val attribute of a preset line dash element, left null when absent. The element takes
 * no children, so getHandlerWithSetMember throws RuntimeException for any child name.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PresetLineDashProperties extends ElementRecord {
	public String val;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String strValue = null;

		strValue = attr.getValue("val");
		if( strValue != null ) {
			this.val = new String(strValue);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_PresetLineDashProperties' sholdn't have child element '" + name + "'!");
	}
}

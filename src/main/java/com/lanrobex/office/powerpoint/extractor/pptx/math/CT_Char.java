/*
 * Keeps the val attribute of a character element, such as the accent character in accent
 * properties, as a plain string; the element takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Char extends ElementRecord {
	public String val;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String tmp=null;
		// The attribute must carry the math namespace to be found; otherwise val stays null.
		tmp=attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		if (tmp!=null) {
			this.val=new String(tmp);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_Char' sholdn't have child element '"+ localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}

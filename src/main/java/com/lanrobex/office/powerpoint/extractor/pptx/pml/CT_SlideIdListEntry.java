/*
 * Reads one slide id entry: a numeric id, the relationship id from the relationships namespace and
 * an optional extension list child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideIdListEntry extends ElementRecord {

	public long id;
	public String id2;
	public CT_ExtensionList extLst;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value= null;
		value= attributes.getValue("id");
		// Both attributes are required here. Without id, Long.parseLong(null) throws
		// NumberFormatException.
		id= Long.parseLong(value);
		// The two-argument lookup matches by namespace URI and local name, so it finds the
		// prefixed relationship id and not the plain id. If it is absent, new String(null) throws
		// NullPointerException.
		value= attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		id2= new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("extLst".equals(localName)) {
			extLst= new CT_ExtensionList();
			return extLst;
		} else {
			throw new RuntimeException("Element 'CT_SlideIdListEntry' sholdn't have child element '" + localName + "'!");
		}
	}

}

/*
 * Reads one layout id entry: an optional numeric id, the relationship id from the relationships
 * namespace and an optional extension list child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideLayoutIdListEntry extends ElementRecord {

	public long id;
	public String id2;
	public CT_ExtensionList extLst;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value= null;
		value= attributes.getValue("id");
		// Without id, the field keeps the long default 0. A present but non-numeric value still
		// makes Long.parseLong throw.
		if(value != null) {
			id= Long.parseLong(value);
		}
		// The lookup by namespace URI and local name finds the prefixed relationship id. The
		// attribute is required, since new String(null) throws NullPointerException.
		value= attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		id2= new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("extLst".equals(localName)) {
			extLst= new CT_ExtensionList();
			return extLst;
		} else {
			throw new RuntimeException("Element 'CT_SlideLayoutIdListEntry' sholdn't have child element '" + localName + "'!");
		}
	}

}

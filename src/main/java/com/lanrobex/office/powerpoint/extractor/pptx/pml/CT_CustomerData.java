/*
 * Stores the relationship id of a customer-data element, which takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CustomerData extends ElementRecord{
	public String id;
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String tmp = null;
		// Lookup is by namespace URI and local name, so an id attribute without that namespace is
		// not found, tmp stays null, and new String throws.
		tmp = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		id = new String(tmp);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String name)
	{
		throw new RuntimeException(new StringBuilder("Element 'CT_CustomerData' sholdn't have child element '").append(name).append("'!").toString());
	}
}

/*
 * Reads the name and val attributes of a leaf element that accepts no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocVar extends ElementRecord {

	public String name;
	public String val;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
		// Both attributes are unchecked and so in effect required; a missing name throws
		// NullPointerException before val is read, and a missing val throws after name is set.
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
		name = new String(value);
	
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		val = new String(value);
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		throw new RuntimeException("Element 'CT_DocVar' sholdn't have child element '"+childName+"'!");
	}

}

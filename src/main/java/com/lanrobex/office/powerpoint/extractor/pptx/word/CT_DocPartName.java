/*
 * Reads a required val attribute and an optional decorated attribute from a leaf element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocPartName extends ElementRecord {

	public String val;
	public String decorated;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
		// val is read first and unchecked, so a missing val throws NullPointerException before
		// decorated is looked at.
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		val = new String(value);
	
		// decorated is optional; when absent the field keeps its earlier value, null on a new
		// record.
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "decorated");
		if (value != null)
			decorated = new String(value);
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		throw new RuntimeException("Element 'CT_DocPartName' sholdn't have child element '"+childName+"'!");
	}

}

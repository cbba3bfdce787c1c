/*
 * Reads the single val attribute of a leaf element that accepts no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocPartGallery extends ElementRecord {

	public String val;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
		// No null check is made, so a missing val makes new String(value) throw
		// NullPointerException; the attribute is in effect required.
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		val = new String(value);
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		throw new RuntimeException("Element 'CT_DocPartGallery' sholdn't have child element '"+childName+"'!");
	}

}

/*
 * Captures the optional val attribute of a math style element as a string and accepts no child
 * elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public  class CT_Style extends com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord
{
	public String val  = null;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException
	{
		String val = null;
		org.xml.sax.Attributes mAttrs = attrs;
		// Looked up by the math namespace URI and local name val; a val attribute in another
		// namespace returns null.
		val= mAttrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		// Guarded, so a missing attribute leaves the field null instead of failing the parse.
		if (null!=val)
		{
		this.val = new String(val);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		throw new RuntimeException("Element 'CT_Style' sholdn't have child element '"+localName+"'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}
}

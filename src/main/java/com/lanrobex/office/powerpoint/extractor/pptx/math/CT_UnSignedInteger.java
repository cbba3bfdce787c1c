/*
 * Reads the val attribute of a math unsigned-integer element as a long and accepts no child
 * elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public  class CT_UnSignedInteger extends com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord
{
	public long val  = 0;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException
	{
		String val = null;
		org.xml.sax.Attributes mAttrs = attrs;
		val= mAttrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		// Long.parseLong accepts a leading minus sign, so "-3" parses to -3 here; a missing or
		// non-numeric value throws NumberFormatException.
		this.val = Long.parseLong(val);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		throw new RuntimeException("Element 'CT_UnSignedInteger' sholdn't have child element '"+localName+"'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}
}

/*
 * Reads the val attribute of a math spacing-rule element as a whole number and accepts no child
 * elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public  class CT_SpacingRule extends com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord
{
	public BigInteger val  = null;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException
	{
		String val = null;
		org.xml.sax.Attributes mAttrs = attrs;
		val= mAttrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		// Parses through long before wrapping in BigInteger, so val="4" yields 4, while a missing,
		// non-numeric or out-of-long-range value throws NumberFormatException from Long.parseLong.
		this.val = BigInteger.valueOf(Long.parseLong(val));
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		throw new RuntimeException("Element 'CT_SpacingRule' sholdn't have child element '"+localName+"'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}
}

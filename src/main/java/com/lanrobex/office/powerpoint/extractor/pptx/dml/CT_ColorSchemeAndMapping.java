/*
 * Pairs a colour scheme with a colour mapping and creates each one when its child element name is
 * passed to getHandlerWithSetMember. The element has no attributes of its own.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ColorSchemeAndMapping extends ElementRecord {
	public CT_ColorScheme clrScheme = null;
	public CT_ColorMapping clrMap = null;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		// Each call makes a new record and drops any earlier record held in the same field.
		if ("clrScheme".equals(localName))
		{
			this.clrScheme = new CT_ColorScheme();
			return this.clrScheme;
		}
		else if ("clrMap".equals(localName))
		{
			this.clrMap = new CT_ColorMapping();
			return this.clrMap;
		}

		throw new RuntimeException("Element 'CT_ColorSchemeAndMapping' sholdn't have child element '" + localName + "'!");
	}
}

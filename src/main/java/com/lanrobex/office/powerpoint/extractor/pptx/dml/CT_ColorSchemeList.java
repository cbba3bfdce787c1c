/*
 * Gathers every extraClrScheme child into a list of scheme-and-mapping pairs, in the order
 * getHandlerWithSetMember is called for them.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ColorSchemeList extends ElementRecord {
	/**
	 * Starts empty rather than null, so an element with no children still yields an empty list
	 * that can be iterated.
	 */
	public List<CT_ColorSchemeAndMapping> extraClrScheme = new ArrayList<CT_ColorSchemeAndMapping>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		if ("extraClrScheme".equals(localName))
		{
			CT_ColorSchemeAndMapping tmp = new CT_ColorSchemeAndMapping();
			this.extraClrScheme.add(tmp);
			return tmp;
		}

		throw new RuntimeException("Element 'CT_ColorSchemeList' sholdn't have child element '" + localName + "'!");
	}
}

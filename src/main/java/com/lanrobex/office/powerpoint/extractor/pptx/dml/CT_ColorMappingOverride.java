/*
 * Records which of two children a colour-mapping override holds: an empty masterClrMapping marker
 * or an overrideClrMapping with a full CT_ColorMapping. The code accepts both in one element, and
 * callers tell which appeared by which field is non-null.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ColorMappingOverride extends ElementRecord {
	public CT_EmptyElement masterClrMapping = null;
	public CT_ColorMapping overrideClrMapping = null;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		if ("masterClrMapping".equals(localName))
		{
			this.masterClrMapping = new CT_EmptyElement();
			return this.masterClrMapping;
		}
		else if ("overrideClrMapping".equals(localName))
		{
			// The CT_ColorMapping created here needs all twelve of its attributes when its
			// setAttributes runs.
			this.overrideClrMapping = new CT_ColorMapping();
			return this.overrideClrMapping;
		}

		throw new RuntimeException("Element 'CT_ColorMappingOverride' sholdn't have child element '" + localName + "'!");
	}
}

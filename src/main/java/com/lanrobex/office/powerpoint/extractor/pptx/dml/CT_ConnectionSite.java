/*
 * Stores a connection site: the ang attribute as raw, unparsed text, and a single pos child record
 * created on request.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ConnectionSite extends ElementRecord {
	public String ang;
	public CT_AdjPoint2D pos = null;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		// ang is required; if it is absent, new String(null) throws NullPointerException.
		value = attributes.getValue("ang");
		this.ang = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		if ("pos".equals(localName))
		{
			this.pos = new CT_AdjPoint2D();
			return this.pos;
		}

		throw new RuntimeException("Element 'CT_ConnectionSite' sholdn't have child element '" + localName + "'!");
	}
}

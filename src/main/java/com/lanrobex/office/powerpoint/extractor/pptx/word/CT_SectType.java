/*
 * Holds the optional val attribute of a section-type element; the element accepts no children, so
 * any child name throws during parsing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SectType extends ElementRecord
{
	// attribute
	public String val;

	public CT_SectType()
	{
		super();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException
	{
		String attrValue = null;
		attrValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (attrValue != null)
		{
			// val is kept as raw text with no check against allowed values; if the attribute is
			// absent, the field stays null.
			val = new String(attrValue);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'CT_SectType' sholdn't have child element '"
			+ localName + "'!");
	}

}

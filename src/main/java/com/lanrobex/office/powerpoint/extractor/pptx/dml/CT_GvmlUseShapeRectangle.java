/*
 * Records a use-shape-rectangle element, which has no attributes to read and may not have any
 * child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GvmlUseShapeRectangle extends ElementRecord
{

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		// Any child element at all throws a RuntimeException, which ends the parse.
		throw new RuntimeException(
				"Element 'CT_GvmlUseShapeRectangle' sholdn't have child element '"
						+ localName + "'!");
	}

}

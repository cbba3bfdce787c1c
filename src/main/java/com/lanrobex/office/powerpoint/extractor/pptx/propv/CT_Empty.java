/*
 * Record for an element that carries nothing: attributes are ignored, no state is kept and every
 * child name throws a RuntimeException naming it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.propv;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Empty extends ElementRecord
{
	public void setAttributes(Attributes atts) throws SAXException
	{
	}
	public ElementRecord getHandlerWithSetMember(String memberName)
	{
		{
			throw new RuntimeException("Element 'CT_Empty' sholdn't have child element '" + memberName + "'!");
		}
	}
}

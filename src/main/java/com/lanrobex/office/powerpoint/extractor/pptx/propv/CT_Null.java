/*
 * Record for an element that carries nothing: attributes are ignored, no state is kept and every
 * child name throws a RuntimeException naming it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.propv;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Null extends ElementRecord
{
	public void setAttributes(Attributes atts) throws SAXException
	{
	}
	public ElementRecord getHandlerWithSetMember(String memberName)
	{
		{
			throw new RuntimeException("Element 'CT_Null' sholdn't have child element '" + memberName + "'!");
		}
	}
}

/*
 * Record that takes no attributes and keeps no state. Any child element name makes
 * getHandlerWithSetMember throw a RuntimeException quoting it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.propv;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ST_Cy extends ElementRecord
{
	public void setAttributes(Attributes atts) throws SAXException
	{
	}
	public ElementRecord getHandlerWithSetMember(String memberName)
	{
		{
			throw new RuntimeException("Element 'ST_Cy' sholdn't have child element '" + memberName + "'!");
		}
	}
}

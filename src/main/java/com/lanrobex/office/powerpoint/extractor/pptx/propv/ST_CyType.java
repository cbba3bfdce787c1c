/*
 * Holds a currency value as the text of an unnamed attribute. No child elements are allowed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.propv;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ST_CyType extends ElementRecord
{

	public String unnamed;
	public void setAttributes(Attributes atts) throws SAXException
	{
		String tmp = null;
		// There is no null check here, so a null result from getValue makes new String throw
		// NullPointerException.
		tmp = atts.getValue("");
		    unnamed = new String(tmp);
	}
	public ElementRecord getHandlerWithSetMember(String memberName)
	{
		{
			throw new RuntimeException("Element 'ST_CyType' sholdn't have child element '" + memberName + "'!");
		}
	}
}

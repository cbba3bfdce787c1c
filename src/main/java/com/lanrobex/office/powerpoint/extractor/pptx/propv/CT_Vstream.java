/*
 * Holds a versioned stream value: bytes from an unnamed attribute and an optional version string,
 * with no child elements allowed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.propv;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Vstream extends ElementRecord
{

	public byte[] unnamed;
	public String version;
	public void setAttributes(Attributes atts) throws SAXException
	{
		String tmp = null;
		// Unlike version, this read has no null check. A null result makes new String throw
		// NullPointerException, and otherwise getBytes uses the platform default charset.
		tmp = atts.getValue("");
		    unnamed = new String(tmp).getBytes();
		tmp = atts.getValue("version");
		if (tmp != null)
		  version = new String(tmp);
	}
	public ElementRecord getHandlerWithSetMember(String memberName)
	{
		{
			throw new RuntimeException("Element 'CT_Vstream' sholdn't have child element '" + memberName + "'!");
		}
	}
}

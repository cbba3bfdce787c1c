/*
 * Holds a clipboard-format value: raw bytes taken from an unnamed attribute plus an optional
 * format string, with no child elements allowed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.propv;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Cf extends ElementRecord
{

	public byte[] unnamed;
	public String format;
	public void setAttributes(Attributes atts) throws SAXException
	{
		String tmp = null;
		// Both reads are guarded, so a missing attribute leaves its field null. getBytes encodes
		// the text with the platform default charset.
		tmp = atts.getValue("");
		if (tmp != null)
		    unnamed = new String(tmp).getBytes();
		tmp = atts.getValue("format");
		if (tmp != null)
		  format = new String(tmp);
	}
	public ElementRecord getHandlerWithSetMember(String memberName)
	{
		{
			throw new RuntimeException("Element 'CT_Cf' sholdn't have child element '" + memberName + "'!");
		}
	}
}

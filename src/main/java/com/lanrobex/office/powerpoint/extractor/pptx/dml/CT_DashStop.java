/*
 * Reads one dash stop's d and sp attributes as int values; the element takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DashStop extends ElementRecord {
	public int d;
	public int sp;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
        // Both attributes are required. Integer.parseInt throws NumberFormatException on a missing
        // attribute or on text outside the int range, such as "3000000000".
        String value = null;
        value = attributes.getValue("d");
        this.d = Integer.parseInt(value);
        value = attributes.getValue("sp");
        this.sp = Integer.parseInt(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'CT_DashStop' sholdn't have child element '" + localName + "'!");
	}
}

/*
 * Leaf record for one string val attribute that defaults to "pie" and admits no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OfPieType extends ElementRecord {

	public String val;

	{
		val = "pie";
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String str;

		str = attr.getValue("", "val");
		// Only an attribute that is present overrides the default; an empty value would still
		// replace it with an empty string.
		if (str != null) {
			val = new String(str);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_OfPieType' sholdn't have child element '" + name + "'!");
	}
}

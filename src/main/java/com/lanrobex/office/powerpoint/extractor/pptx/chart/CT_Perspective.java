/*
 * Leaf record with a numeric val that is 30 unless the val attribute is given; children are
 * rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Perspective extends ElementRecord {

	public long val;

	{
		val = 30;
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String str;

		str = attr.getValue("", "val");
		if (str != null) {
			// Any integer text within the long range is accepted here, with no narrower bound
			// applied.
			val = Long.parseLong(str);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Perspective' sholdn't have child element '" + name + "'!");
	}
}

/*
 * Holds an axis unit parsed as a double from the val attribute; any child element is rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AxisUnit extends ElementRecord {

	public double val;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
		value = atts.getValue("", "val");
		// "2.5" becomes 2.5. A missing attribute throws NullPointerException, and non-numeric text
		// throws NumberFormatException. Until this runs, val stays 0.0.
		val = Double.parseDouble(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException(
				"Element 'CT_AxisUnit' sholdn't have child element '"
						+ localName + "'!");
	}

}

package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Double extends ElementRecord {
	public double val;

	/**
	 * The val attribute is required. There is no null check, so parseDouble throws if val is
	 * missing. Non-numeric text throws NumberFormatException.
	 */
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_Double */
		val = attr.getValue("", "val");
		this.val = Double.parseDouble(val);

		/* End attribute of CT_Double */
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_Double */
		
		/* End element of CT_Double */
		
		throw new RuntimeException("Element 'CT_Double' sholdn't have child element '" 
									+qName+ "'!");
	}
}

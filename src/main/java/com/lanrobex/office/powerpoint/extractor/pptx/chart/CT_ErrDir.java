package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ErrDir extends ElementRecord {
	public String val;

	/**
	 * There is no default and no null check. If val is missing, new String(null) throws
	 * NullPointerException.
	 */
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_ErrDir */
		val = attr.getValue("", "val");
		this.val = new String(val);

		/* End attribute of CT_ErrDir */
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_ErrDir */
		
		/* End element of CT_ErrDir */
		
		throw new RuntimeException("Element 'CT_ErrDir' sholdn't have child element '" 
									+qName+ "'!");
	}
}

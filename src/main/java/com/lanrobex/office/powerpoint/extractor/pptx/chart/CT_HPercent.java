package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_HPercent extends ElementRecord {
	public long val;
	
	/**
	 * The default of 100 stays in place when the val attribute is absent. Non-integer text throws
	 * NumberFormatException.
	 */
	public CT_HPercent() {
		val = 100;
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_HPercent */
		val = attr.getValue("", "val");
		if(val!=null)
			this.val = Long.parseLong(val);

		/* End attribute of CT_HPercent */
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_HPercent */
		
		/* End element of CT_HPercent */
		
		throw new RuntimeException("Element 'CT_HPercent' sholdn't have child element '" 
									+qName+ "'!");
	}
}

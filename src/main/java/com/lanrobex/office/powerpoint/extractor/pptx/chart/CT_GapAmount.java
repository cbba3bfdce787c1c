package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GapAmount extends ElementRecord {
	public long val;
	
	/**
	 * The default of 150 stays in place when the val attribute is absent. Non-integer text makes
	 * parseLong throw NumberFormatException.
	 */
	public CT_GapAmount() {
		val = 150;
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_GapAmount */
		val = attr.getValue("", "val");
		if(val!=null)
			this.val = Long.parseLong(val);

		/* End attribute of CT_GapAmount */
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_GapAmount */
		
		/* End element of CT_GapAmount */
		
		throw new RuntimeException("Element 'CT_GapAmount' sholdn't have child element '" 
									+qName+ "'!");
	}
}

package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FirstSliceAng extends ElementRecord {
	public long val;
	
	/**
	 * Zero is the default and stays in place when the val attribute is absent. The parsed number
	 * is not range-checked.
	 */
	public CT_FirstSliceAng() {
		val = 0;
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_FirstSliceAng */
		val = attr.getValue("", "val");
		if(val!=null)
			this.val = Long.parseLong(val);

		/* End attribute of CT_FirstSliceAng */
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_FirstSliceAng */
		
		/* End element of CT_FirstSliceAng */
		
		throw new RuntimeException("Element 'CT_FirstSliceAng' sholdn't have child element '" 
									+qName+ "'!");
	}
}

package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DepthPercent extends ElementRecord {
	public long val;
	
	/**
	 * The default of 100 stays in place when the val attribute is absent.
	 */
	public CT_DepthPercent() {
		val = 100;
	}

	/**
	 * Long.parseLong throws NumberFormatException for text that is not a plain integer, such as
	 * "50%". No range check is applied.
	 */
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_DepthPercent */
		val = attr.getValue("", "val");
		if(val!=null)
			this.val = Long.parseLong(val);

		/* End attribute of CT_DepthPercent */
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_DepthPercent */
		
		/* End element of CT_DepthPercent */
		
		throw new RuntimeException("Element 'CT_DepthPercent' sholdn't have child element '" 
									+qName+ "'!");
	}
}

package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Grouping extends ElementRecord {
	public String val;
	
	/**
	 * The default "standard" stays in place when the val attribute is absent. Supplied text is
	 * stored without validation.
	 */
	public CT_Grouping() {
		val = "standard";
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_Grouping */
		val = attr.getValue("", "val");
		if(val!=null)
			this.val = new String(val);

		/* End attribute of CT_Grouping */
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_Grouping */
		
		/* End element of CT_Grouping */
		
		throw new RuntimeException("Element 'CT_Grouping' sholdn't have child element '" 
									+qName+ "'!");
	}
}

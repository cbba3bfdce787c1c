package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ErrValType extends ElementRecord {
	public String val;
	
	/**
	 * The default "fixedVal" stays in place when the val attribute is absent.
	 */
	public CT_ErrValType() {
		val = "fixedVal";
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_ErrValType */
		val = attr.getValue("", "val");
		if(val!=null)
			this.val = new String(val);

		/* End attribute of CT_ErrValType */
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_ErrValType */
		
		/* End element of CT_ErrValType */
		
		throw new RuntimeException("Element 'CT_ErrValType' sholdn't have child element '" 
									+qName+ "'!");
	}
}

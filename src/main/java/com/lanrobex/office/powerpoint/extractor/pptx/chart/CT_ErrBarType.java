package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ErrBarType extends ElementRecord {
	public String val;
	
	/**
	 * The default "both" stays in place when the val attribute is absent.
	 */
	public CT_ErrBarType() {
		val = "both";
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_ErrBarType */
		val = attr.getValue("", "val");
		if(val!=null)
			this.val = new String(val);

		/* End attribute of CT_ErrBarType */
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_ErrBarType */
		
		/* End element of CT_ErrBarType */
		
		throw new RuntimeException("Element 'CT_ErrBarType' sholdn't have child element '" 
									+qName+ "'!");
	}
}

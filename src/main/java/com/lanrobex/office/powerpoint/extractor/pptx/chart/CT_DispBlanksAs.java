package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DispBlanksAs extends ElementRecord {
	public String val;
	
	/**
	 * The default "zero" stays in place unless the val attribute is present.
	 */
	public CT_DispBlanksAs() {
		val = "zero";
	}

	/**
	 * The attribute text is stored exactly as given and is not checked against any list of allowed
	 * values.
	 */
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_DispBlanksAs */
		val = attr.getValue("", "val");
		if(val!=null)
			this.val = new String(val);

		/* End attribute of CT_DispBlanksAs */
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_DispBlanksAs */
		
		/* End element of CT_DispBlanksAs */
		
		throw new RuntimeException("Element 'CT_DispBlanksAs' sholdn't have child element '" 
									+qName+ "'!");
	}
}

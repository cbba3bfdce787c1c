/*
 * Captures a reference to external chart data: a relationship id read from an attribute, plus an
 * optional autoUpdate child built on demand.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ExternalData extends ElementRecord {
	public String id;
	public CT_Boolean autoUpdate;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_ExternalData */
		val = attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		// The value comes from the id attribute in the relationships namespace. The copy runs
		// without a null check, so that attribute must be present.
		this.id = new String(val);

		/* End attribute of CT_ExternalData */
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_ExternalData */
		if("autoUpdate".equals(qName))
		{
			autoUpdate = new CT_Boolean();
			return autoUpdate;
		}
		/* End element of CT_ExternalData */
		
		throw new RuntimeException("Element 'CT_ExternalData' sholdn't have child element '" 
									+qName+ "'!");
	}
}

/*
 * Collects the ext children of an extension list, appending a new CT_Extension for each one met so
 * all are kept in document order.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ExtensionList extends ElementRecord {
	public List<CT_Extension> ext;
	
	public CT_ExtensionList() {
		ext = new ArrayList<CT_Extension>();
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_ExtensionList */
		/* End attribute of CT_ExtensionList */
	}

	/**
	 * Only ext is accepted, and any other child name throws a RuntimeException instead of being
	 * kept. CT_Extension itself, by contrast, accepts any child name.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		ElementRecord rc;
		/* Start element of CT_ExtensionList */
		if("ext".equals(qName))
		{
			rc = new CT_Extension();
			ext.add((CT_Extension)rc);
			return rc;
		}
		/* End element of CT_ExtensionList */
		
		throw new RuntimeException("Element 'CT_ExtensionList' sholdn't have child element '" 
									+qName+ "'!");
	}
}

/*
 * Holds a slide background read from XML: the bwMode attribute plus background properties or a
 * style matrix reference, each created when its child element appears.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_StyleMatrixReference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Background extends ElementRecord {
	/**
	 * Default kept when the element has no bwMode attribute; setAttributes overwrites it only when
	 * the attribute is present.
	 */
	public String bwMode = "white";

	public CT_BackgroundProperties bgPr;

	public CT_StyleMatrixReference bgRef;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("bwMode");
		if (value != null) {
			bwMode = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("bgPr".equals(localName)) {
			bgPr = new CT_BackgroundProperties();
			return bgPr;
		} else if ("bgRef".equals(localName)) {
			bgRef = new CT_StyleMatrixReference();
			return bgRef;
		}
		throw new RuntimeException("Element 'CT_Background' sholdn't have child element '" + localName + "'!");
	}

}

/*
 * Holds common view properties read from XML: the varScale flag plus a scale record and an origin
 * point, each created when its child element appears.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Point2D;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Scale2D;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CommonViewProperties extends ElementRecord {
	
	
	/**
	 * False unless the attribute is present and reads as "true" in any case or "1".
	 */
	public boolean varScale = false;

	public CT_Scale2D scale;

	public CT_Point2D origin;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("varScale");
		if (value != null) {
			varScale = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("scale".equals(localName)) {
			scale = new CT_Scale2D();
			return scale;
		} else if ("origin".equals(localName)) {
			origin = new CT_Point2D();
			return origin;
		}
		// Other child names are rejected with a RuntimeException.
		throw new RuntimeException("Element 'CT_CommonViewProperties' sholdn't have child element '" + localName
				+ "'!");
	}

}

/*
 * Holds an integer angle value together with the color transform kind it was created for, which
 * the caller fixes at construction since there is no no-argument constructor.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.properties.ext.ColorTransformEnum;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Angle Value for DrawingML
 * 
 */
public class CT_Angle extends ElementRecord {

	public int val; // 1 - ST_Angle

	public ColorTransformEnum type;

	public CT_Angle(ColorTransformEnum pType) {
		type = pType;
	}

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String nodeValue = null;

		nodeValue = atts.getValue("val");
		// val is required: a missing attribute reaches parseInt as null and throws
		// NumberFormatException.
		this.val = Integer.parseInt(nodeValue);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Angle' sholdn't have child element '" + name + "'!");
	}
}

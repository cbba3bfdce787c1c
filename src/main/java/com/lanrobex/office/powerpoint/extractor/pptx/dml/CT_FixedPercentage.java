/*
 * Records one colour transform that carries a single integer percentage, tagged with the transform
 * kind passed to the constructor, so one class serves several transform elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.properties.ext.ColorTransformEnum;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FixedPercentage extends ElementRecord {

	public ColorTransformEnum type;
	public CT_FixedPercentage(ColorTransformEnum type) {
		this.type = type;
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		// val is required: if it is absent, Integer.parseInt receives null and throws
		// NumberFormatException, as it does for non-integer text.
		value = attrs.getValue("val");
		val = Integer.parseInt(value);
	}

	/**
	 * 
	 attribute name is "val"
	 * <u>IsOptional</u>: "false"
	 * <p>
	 * <u>description</u>: Color Transform Percentage Value
	 */
	public int val;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_FixedPercentage' sholdn't have child element '"+ localName + "'!");
	}

}

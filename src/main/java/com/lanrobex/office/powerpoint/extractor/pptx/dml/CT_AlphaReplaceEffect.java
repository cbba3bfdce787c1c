package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Alpha Replace Effect A unary operator that sets the input alpha values to a
 * fixed positive fixed percentage (constant alpha value).
 * 
 */
public class CT_AlphaReplaceEffect extends ElementRecord {

	public int a; // ST_PositiveFixedPercentage

	/**
	 * a is required: a missing attribute reaches Integer.parseInt as null and throws
	 * NumberFormatException, as does any non-integer text.
	 */
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String nodeValue = null;

		nodeValue = atts.getValue("a");
		this.a = Integer.parseInt(nodeValue);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_AlphaReplaceEffect' sholdn't have child element '" + name + "'!");
	}

}

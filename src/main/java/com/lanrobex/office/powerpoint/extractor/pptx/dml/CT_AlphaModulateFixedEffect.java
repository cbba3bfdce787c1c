/*
 * Reads the optional amt attribute as an int, keeping the field's initial value when it is absent,
 * and rejects all child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Fixed Alpha Modulate Effect
 * 
 */
public class CT_AlphaModulateFixedEffect extends ElementRecord {

	public int amt = 100000; // ST_PositiveFixedPercentage

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String nodeValue = null;

		nodeValue = atts.getValue("amt");
		// Only a present value is parsed; a non-integer such as "50%" makes parseInt throw
		// NumberFormatException.
		if (nodeValue != null) {
			this.amt = Integer.parseInt(nodeValue);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_AlphaModulateFixedEffect' sholdn't have child element '" + name + "'!");
	}

}

/*
 * Reads the two optional attributes of the normal-autofit setting as integers and accepts no child
 * elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextNormalAutofit extends ElementRecord {

	/**
	 * An absent attribute keeps fontScale at 100000 or lnSpcReduction at 0. A present one is
	 * parsed with Integer.parseInt, which throws NumberFormatException on non-integer text such as
	 * "90%".
	 */
	public int fontScale = 100000;
	public int lnSpcReduction = 0;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = attrs.getValue("fontScale");
		if (value != null) {
			fontScale = Integer.parseInt(value);
		}
		value = attrs.getValue("lnSpcReduction");
		if (value != null) {
			lnSpcReduction = Integer.parseInt(value);
		}

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException(
				"Element 'CT_TextNormalAutofit' sholdn't have child element '"
						+ name + "'!");
	}

}

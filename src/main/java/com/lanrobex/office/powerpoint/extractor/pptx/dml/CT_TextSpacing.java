/*
 * Holds one spacing value, given as a percentage child (spcPct) or a points child (spcPts). Each
 * is created when its element appears, and any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextSpacing extends ElementRecord {

	public CT_TextSpacingPercent spcPct;
	public CT_TextSpacingPoint spcPts;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	/**
	 * A percentage and a points child can both appear, and both fields are then set, because
	 * neither branch clears the other.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("spcPct".equals(name)) {
			spcPct = new CT_TextSpacingPercent();
			return spcPct;
		} else if ("spcPts".equals(name)) {
			spcPts = new CT_TextSpacingPoint();
			return spcPts;
		} else
			throw new RuntimeException(
					"Element 'CT_TextSpacing' sholdn't have child element '"
							+ name + "'!");
	}

}

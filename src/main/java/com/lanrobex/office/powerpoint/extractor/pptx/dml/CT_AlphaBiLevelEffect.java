package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Alpha Bi-Level Effect A non-linear operator that alpha modulates the lower
 * 50% of the alpha values in the input (applies 0%) and leaves the upper 50%
 * alone (applies 100%). Hence, the lower alphas disappear (becomes
 * transparent), and the upper alphas stay the same (opaque).
 * 
 */
public class CT_AlphaBiLevelEffect extends ElementRecord {

	public int thresh; // ST_PositiveFixedPercentage

	/**
	 * thresh has no default. A missing attribute reaches Integer.parseInt as null and throws
	 * NumberFormatException, as does non-integer text. The value is stored unscaled.
	 */
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String nodeValue = null;

		nodeValue = atts.getValue("thresh");
		this.thresh = Integer.parseInt(nodeValue);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_AlphaBiLevelEffect' sholdn't have child element '" + name + "'!");
	}
}

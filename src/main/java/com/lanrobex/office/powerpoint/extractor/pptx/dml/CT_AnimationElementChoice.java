/*
 * Holds whichever of a diagram or chart element appears as its child; the other field stays null
 * unless both children occur.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AnimationElementChoice extends ElementRecord {
	public CT_AnimationDgmElement dgm;

	public CT_AnimationChartElement chart;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Child names are matched exactly and case-sensitively, so "Dgm" or "Chart" falls through
		// to the RuntimeException.
		if ("dgm".equals(name)) {
			dgm = new CT_AnimationDgmElement();
			return dgm;
		} else if ("chart".equals(name)) {
			chart = new CT_AnimationChartElement();
			return chart;
		} else
			throw new RuntimeException("Element 'CT_AnimationElementChoice' sholdn't have child element '" + name + "'!");
	}

}

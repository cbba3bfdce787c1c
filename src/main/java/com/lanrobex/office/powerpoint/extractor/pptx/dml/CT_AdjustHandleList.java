/*
 * Collects adjust handles of two kinds into separate lists in document order; each recognized
 * child element adds a fresh record to its list and that record is returned to be filled.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Adjust Handle List Container
 * 
 */
public class CT_AdjustHandleList extends ElementRecord {
	public List<CT_XYAdjustHandle> ahXY = new ArrayList<CT_XYAdjustHandle>();

	public List<CT_PolarAdjustHandle> ahPolar = new ArrayList<CT_PolarAdjustHandle>();

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Any other child name throws a RuntimeException, so unknown elements are reported rather
		// than ignored.
		if ("ahXY".equals(name)) {
			CT_XYAdjustHandle tmp = new CT_XYAdjustHandle();
			ahXY.add(tmp);
			return tmp;
		} else if ("ahPolar".equals(name)) {
			CT_PolarAdjustHandle tmp = new CT_PolarAdjustHandle();
			ahPolar.add(tmp);
			return tmp;
		} else
			throw new RuntimeException("Element 'CT_AdjustHandleList' sholdn't have child element '" + name + "'!");
	}

}

/*
 * Holds build settings for either a diagram or a chart, created when a bldDgm or bldChart child is
 * met; the element has no attributes of its own.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AnimationGraphicalObjectBuildProperties extends ElementRecord {
	public CT_AnimationDgmBuildProperties bldDgm;

	public CT_AnimationChartBuildProperties bldChart;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// The new record is stored before it is returned, so whatever is later set on the returned
		// record is visible through this field.
		if ("bldDgm".equals(name)) {
			bldDgm = new CT_AnimationDgmBuildProperties();
			return bldDgm;
		} else if ("bldChart".equals(name)) {
			bldChart = new CT_AnimationChartBuildProperties();
			return bldChart;
		} else
			throw new RuntimeException("Element 'CT_AnimationGraphicalObjectBuildProperties' sholdn't have child element '" + name + "'!");
	}

}

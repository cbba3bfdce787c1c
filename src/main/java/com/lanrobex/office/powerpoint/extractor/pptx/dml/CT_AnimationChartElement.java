/*
 * Stores optional series and category indexes and a required build step for a chart element; each
 * index stays -1 when its attribute is absent.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AnimationChartElement extends ElementRecord {
	public int seriesIdx = -1;

	public int categoryIdx = -1;

	public String bldStep; // ST_TLChartBuildStep required

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String nodeValue = null;

		nodeValue = atts.getValue("seriesIdx");
		if (nodeValue != null) {
			this.seriesIdx = Integer.parseInt(nodeValue);
		}

		nodeValue = atts.getValue("categoryIdx");
		if (nodeValue != null) {
			this.categoryIdx = Integer.parseInt(nodeValue);
		}

		nodeValue = atts.getValue("bldStep");
		// Unlike the two indexes, bldStep has no default: without the attribute, new String(null)
		// throws NullPointerException.
		bldStep = new String(nodeValue);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_AnimationChartElement' sholdn't have child element '" + name + "'!");
	}

}

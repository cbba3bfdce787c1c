/*
 * Reads two optional attributes, keeping the defaults "allAtOnce" for bld and true for animBg when
 * either is absent; no child elements are accepted.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AnimationChartBuildProperties extends ElementRecord {
	public String bld = "allAtOnce"; // ST_TLChartSubelementType

	public boolean animBg = true;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String nodeValue = null;

		nodeValue = atts.getValue("bld");
		if (nodeValue != null) {
			this.bld = new String(nodeValue);
		}

		nodeValue = atts.getValue("animBg");
		if (nodeValue != null) {
        	// Accepts "true" in any letter case or "1" as true; any other present value, such as
        	// "0" or "false", sets animBg to false.
        	this.animBg = Boolean.parseBoolean(nodeValue)
		            || "1".equals(nodeValue);
		}

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_AnimationChartBuildProperties' sholdn't have child element '" + name
				+ "'!");
	}

}

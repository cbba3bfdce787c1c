/*
 * Reads optional bld and rev attributes, keeping "allAtOnce" and false as defaults, and accepts no
 * child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AnimationDgmBuildProperties extends ElementRecord {
	public String bld = "allAtOnce"; // ST_TLDiagramBuildType

	public boolean rev = false;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String nodeValue = null;

		nodeValue = atts.getValue("bld");
		if (nodeValue != null) {
			this.bld = new String(nodeValue);
		}

		nodeValue = atts.getValue("rev");
		if (nodeValue != null) {
			// rev becomes true for "true" in any letter case or for "1"; every other present
			// value, including "0", gives false.
			this.rev = Boolean.parseBoolean(nodeValue)
					|| "1".equals(nodeValue);
		}

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_AnimationDgmBuildProperties' sholdn't have child element '" + name
				+ "'!");
	}

}

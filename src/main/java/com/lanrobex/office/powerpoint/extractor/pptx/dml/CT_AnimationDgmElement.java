/*
 * Stores an id and a build step for a diagram element, both optional; each keeps its initializer
 * when the attribute is missing, and children are rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AnimationDgmElement extends ElementRecord {
	// ST_Guid
	public String id = "{00000000-0000-0000-0000-000000000000}";

	public String bldStep = "sp"; // ST_TLDiagramBuildStep

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String nodeValue = null;

		nodeValue = atts.getValue("id");
		if (nodeValue != null) {
			// The id text is kept as given, without checking its GUID format or braces.
			this.id = new String(nodeValue);
		}

		nodeValue = atts.getValue("bldStep");
		if (nodeValue != null) {
			this.bldStep = new String(nodeValue);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_AnimationDgmElement' sholdn't have child element '" + name + "'!");
	}

}

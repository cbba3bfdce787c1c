/*
 * Parses a glow-edges picture effect. The optional integer attributes trans and smoothness replace
 * non-zero defaults, and no child element is allowed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectGlowEdges extends ElementRecord {

	/**
	 * Both defaults survive when their attributes are absent. For example, smoothness="6" alone
	 * gives trans 15 and smoothness 6.
	 */
	public int trans = 15;

	public int smoothness = 3;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue("", "trans");
		if (value != null) {
			trans = Integer.parseInt(value);
		}

		value = attributes.getValue("", "smoothness");
		if (value != null) {
			smoothness = Integer.parseInt(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_PictureEffectGlowEdges' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}

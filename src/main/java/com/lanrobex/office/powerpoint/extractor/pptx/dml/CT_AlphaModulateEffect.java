/*
 * Wraps a single effect container child named cont; attributes are ignored and any other child
 * throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Alpha Modulate Effect
 * 
 */
public class CT_AlphaModulateEffect extends ElementRecord {

	public CT_EffectContainer cont;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// A second cont child replaces the first; cont stays null if the element has none.
		if ("cont".equals(name)) {
			cont = new CT_EffectContainer();
			return cont;
		} else
			throw new RuntimeException("Element 'CT_AlphaModulateEffect' sholdn't have child element '" + name + "'!");
	}
}

/*
 * Holds up to three child records, ln, effectLst and effectDag, each created fresh when its name
 * appears; attributes are ignored and other child names throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_WholeE2oFormatting extends ElementRecord {

	public CT_LineProperties ln;
	public CT_EffectList effectLst;
	public CT_EffectContainer effectDag;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("ln".equals(name)) {
			ln = new CT_LineProperties();
			return ln;
		}
		else if ("effectLst".equals(name)) {
			// effectLst and effectDag are filled independently, so both may be present at once; a
			// repeated name replaces the earlier record.
			effectLst = new CT_EffectList();
			return effectLst;
		}
		else if ("effectDag".equals(name)) {
			effectDag = new CT_EffectContainer();
			return effectDag;
		}
		throw new RuntimeException("Element 'CT_WholeE2oFormatting' sholdn't have child element '" + name + "'!");
	}

}

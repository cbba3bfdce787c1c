/*
 * Holds a blend mode string and an optional effect container child named cont.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BlendEffect extends ElementRecord {
	
	public String blend;
	
	public CT_EffectContainer cont;
	
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmp = null;
		tmp = attributes.getValue("blend");
		// There is no null check here, so a missing blend attribute makes the String constructor
		// throw NullPointerException.
		this.blend = new String(tmp);
	}
	
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("cont".equals(name)) {
			cont = new CT_EffectContainer();
			return cont;
		} else {
			throw new RuntimeException("Element 'CT_BlendEffect' sholdn't have child element '" + name + "'!");
		}
	}
	
}

/*
 * Collects tmpl children in the order they are requested. Each "tmpl" name appends a fresh
 * CT_TLTemplate to the list and returns it, and the list stays empty if none arrive.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLTemplateList extends ElementRecord {
	public List<CT_TLTemplate> tmpl = new ArrayList<>();
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("tmpl".equals(name)){
			CT_TLTemplate tmp = new CT_TLTemplate();
			// The record is added before it is returned, so the list holds it even if filling it
			// later fails.
			tmpl.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_TLTemplateList' sholdn't have child element '"+ name +"'!");
	}
}

/*
 * Targets a range of text through a charRg or a pRg child, both CT_IndexRange records created on
 * request; it reads no attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLTextTargetElement extends ElementRecord {
	public CT_IndexRange charRg;
	public CT_IndexRange pRg;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	/**
	 * Both names build the same record type, so only the field that receives the record shows
	 * which name was used.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("charRg".equals(name)){
			charRg = new CT_IndexRange();
			return charRg;
		}else if("pRg".equals(name)){
			pRg = new CT_IndexRange();
			return pRg;
		}
		throw new RuntimeException("Element 'CT_TLTextTargetElement' sholdn't have child element '"+ name +"'!");
	}
}

/*
 * Holds chart text given by reference or as rich text. A strRef child creates a string-reference
 * record and a rich child creates a text body; each is returned for the parser to fill.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Tx extends ElementRecord{
	public CT_StrRef strRef;
	public CT_TextBody rich;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}
	
	/**
	 * No attributes are read, and any other child name throws.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name){
		if("strRef".equals(name)){
			strRef = new CT_StrRef();
			return strRef;
		}
		if("rich".equals(name)){
			rich = new CT_TextBody();
			return rich;
		}
		throw new RuntimeException("Element 'CT_Tx' sholdn't have child element '" + name + "'!");
	}
}

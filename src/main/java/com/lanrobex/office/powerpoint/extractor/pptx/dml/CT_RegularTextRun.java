/*
 * Holds a text run's character properties (rPr) and its text (t). setAttributes ignores all
 * attributes. getHandlerWithSetMember creates, stores and returns the matching child record,
 * replacing any earlier one of the same name, and throws RuntimeException for other names.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.stringType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RegularTextRun extends ElementRecord {
	public CT_TextCharacterProperties rPr;
	public stringType t;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("rPr".equals(name)){
			rPr = new CT_TextCharacterProperties();
			return rPr;
		}
		else if("t".equals(name)){
			t = new stringType();
			return t;
		}
		else{
			throw new RuntimeException("Element 'CT_RegularTextRun' sholdn't have child element '" + name + "'!");
		}
	}

}

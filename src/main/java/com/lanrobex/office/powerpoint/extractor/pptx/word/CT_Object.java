/*
 * Holds the optional dxaOrig and dyaOrig attributes as numbers and at most one control child; any
 * other child name throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Object extends ElementRecord{
	// data wrapper
	
	public BigInteger dxaOrig;
	public BigInteger dyaOrig;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Control control;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dxaOrig");
		// Each attribute is optional and its field stays null when it is absent. A present value
		// that is non-numeric or outside long range still throws NumberFormatException; "1440"
		// becomes BigInteger 1440.
		if(value!=null)
			dxaOrig = BigInteger.valueOf(Long.parseLong(value));
				
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dyaOrig");
		if(value!=null)
			dyaOrig = BigInteger.valueOf(Long.parseLong(value));		
 }

 @Override
 public ElementRecord getHandlerWithSetMember(String localName) {
 	
 	if("control".equals(localName)) {
 		// A repeated control child replaces the earlier record.
 		control = new CT_Control();
 		return control;
 	}
 	
 	throw new RuntimeException("Element 'CT_Object' sholdn't have child element '" + localName + "'!");
 }
	
	
}

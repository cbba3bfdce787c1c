/*
 * Holds one level override. setAttributes reads the ilvl attribute as a number, and
 * getHandlerWithSetMember builds either a startOverride number record or a level definition for
 * the matching child, storing each in its own field.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NumLvl extends ElementRecord{
				
	//data wrapper
	public java.math.BigInteger ilvl;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_DecimalNumber startOverride;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Lvl lvl;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;			
  value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "ilvl");
  // An absent or non-numeric ilvl throws NumberFormatException; "0" gives BigInteger 0.
  ilvl = BigInteger.valueOf(Long.parseLong(value));
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("startOverride".equals(localName)) {
			// A second startOverride child overwrites the first.
			startOverride = new CT_DecimalNumber();
			return startOverride;
		}
		
		if("lvl".equals(localName)) {
			lvl = new CT_Lvl();
			return lvl;
		}
		
		throw new RuntimeException("Element 'CT_NumLvl' sholdn't have child element '" + localName + "'!");
	}
		
}

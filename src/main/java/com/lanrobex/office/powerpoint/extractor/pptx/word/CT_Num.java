/*
 * Holds one numbering instance from a SAX element. setAttributes reads its numId, and
 * getHandlerWithSetMember builds a record for each child element: a single abstractNumId and a
 * growing list of lvlOverride entries.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;
import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Num extends ElementRecord{
				
	// data warapper
	public java.math.BigInteger numId;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_DecimalNumber abstractNumId;
	public java.util.List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_NumLvl> lvlOverride;

	{
		// Created at construction so the list is empty, never null, when the element has no
		// lvlOverride children.
		lvlOverride = new ArrayList<CT_NumLvl>();
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;			
  value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "numId");
  // Long.parseLong throws NumberFormatException when numId is absent or outside long range; "12"
  // becomes BigInteger 12.
  numId = BigInteger.valueOf(Long.parseLong(value));				
 	}

 	@Override
 	public ElementRecord getHandlerWithSetMember(String localName) {
 		if("abstractNumId".equals(localName)) {
 			// A repeated abstractNumId child replaces the earlier record rather than adding one.
 			abstractNumId = new CT_DecimalNumber();
 			return abstractNumId;
 		}
 		
 		if("lvlOverride".equals(localName)) {
 			CT_NumLvl tmp = new CT_NumLvl();
 			lvlOverride.add(tmp);
 			return tmp;
 		}
 		
 		throw new RuntimeException("Element 'CT_Num' sholdn't have child element '" + localName + "'!");
 	}
}

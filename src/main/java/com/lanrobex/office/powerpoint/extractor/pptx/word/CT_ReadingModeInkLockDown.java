/*
 * Stores the four attributes of one parsed element: actualPg as text, and w, h and fontSz as whole
 * numbers. It accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ReadingModeInkLockDown extends ElementRecord {
	public CT_ReadingModeInkLockDown(){
		super();
	}
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmpstring = null;
        tmpstring = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","actualPg");
        // actualPg must be present, because new String(null) throws a NullPointerException.
        this.actualPg = new String(tmpstring);
        tmpstring = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","w");
        // The three numbers pass through Long.parseLong, so each must be present and be a decimal
        // integer within long range, such as "100"; otherwise parsing throws before the value is
        // stored. Note that the attribute named w lands in the field w2.
        this.w2 = BigInteger.valueOf(Long.parseLong(tmpstring));
        tmpstring = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","h");
        this.h = BigInteger.valueOf(Long.parseLong(tmpstring));
        tmpstring = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","fontSz");
        this.fontSz = BigInteger.valueOf(Long.parseLong(tmpstring));
	}
	
	public String actualPg;
	public BigInteger w2;
	public BigInteger h;
	public BigInteger fontSz;
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		// Every child element is rejected, whatever its name.
		throw new RuntimeException("Element 'CT_ReadingModeInkLockDown' sholdn't have child element '" + localName + "'!");
	}
}

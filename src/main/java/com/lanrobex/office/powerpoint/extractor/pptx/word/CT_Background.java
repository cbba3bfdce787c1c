/*
 * Copies four optional namespaced attributes into fields and accepts no child elements; two are
 * kept as text and two as the bytes of their text, each staying null when absent.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Background extends ElementRecord{
	/* xml fields */
	public String color;
	public String themeColor;
	public byte[] themeTint;
	public byte[] themeShade;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "color");if(value!=null){
		color = new String(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor");if(value!=null){
		themeColor = new String(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint");if(value!=null){
		// getBytes() encodes the attribute text with the platform default charset, so "BF" becomes
		// the two character bytes 66 and 70 in an ASCII-compatible charset, not one number parsed
		// from the text.
		themeTint = new String(value).getBytes();
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade");if(value!=null){
		themeShade = new String(value).getBytes();
		}
		
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String qName){
		
		throw new RuntimeException("Element 'CT_Background' sholdn't have child element '" + qName +"'!");
		
	}
	
}

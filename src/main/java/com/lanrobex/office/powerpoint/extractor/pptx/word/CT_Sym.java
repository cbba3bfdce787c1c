/*
 * Reads the font and char attributes of a symbol element and rejects any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Sym extends ElementRecord {
	public String font;
	/**
	 * Holds the char attribute as the bytes of its text; char is a Java keyword.
	 */
	public byte[] char2;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "font");
		if(value!=null){
			font = new String(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "char");
		if(value!=null){
			// getBytes uses the platform default charset, so the stored bytes for the same text
			// can differ between platforms.
			char2 = new String(value).getBytes();
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
			throw new RuntimeException("Element 'CT_Sym' sholdn't have child element '"
					+ localName + "'!");
	}
		
}

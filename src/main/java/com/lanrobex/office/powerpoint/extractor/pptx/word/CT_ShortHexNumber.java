/*
 * Parses a leaf WordprocessingML element whose only data is its namespaced val attribute, kept as
 * raw bytes; any child element makes getHandlerWithSetMember throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ShortHexNumber extends ElementRecord
{
		

	public byte[] val;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException{
			String	value = null;
			value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val");			
				// The text is not parsed as hex: getBytes() encodes each character with the
				// default charset, so val="0A1B" gives four bytes, not two.
				val = new String(value).getBytes();
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localname){
		throw new RuntimeException("Element 'CT_ShortHexNumber' sholdn't have child element '" + localname + "'!");
	}
}

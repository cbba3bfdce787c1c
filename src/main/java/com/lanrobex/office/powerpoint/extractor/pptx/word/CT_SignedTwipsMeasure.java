/*
 * Parses a leaf element holding a signed integer in its namespaced val attribute into a
 * BigInteger; any child element is rejected with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SignedTwipsMeasure extends ElementRecord
{
		

	public java.math.BigInteger val;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException{
			String	value = null;
			value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val");			
				// Parsing goes through Long.parseLong, so "-1440" becomes -1440, while an absent,
				// decimal or out-of-long-range value throws the unchecked NumberFormatException.
				val = BigInteger.valueOf(Long.parseLong(value));
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localname){
		throw new RuntimeException("Element 'CT_SignedTwipsMeasure' sholdn't have child element '" + localname + "'!");
	}
}

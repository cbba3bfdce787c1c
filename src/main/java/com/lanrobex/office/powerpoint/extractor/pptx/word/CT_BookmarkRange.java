/*
 * Maps the attributes of a WordprocessingML bookmark-range element onto public fields and rejects
 * any child element, so it only ever acts as a leaf record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BookmarkRange extends ElementRecord {
	public BigInteger id;
	public String displacedByCustomXml;
	public BigInteger colFirst;
	public BigInteger colLast;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
		// id is required: if the attribute is absent, value is null and Long.parseLong throws
		// NumberFormatException, which stops setAttributes before the optional fields are read.
		id = BigInteger.valueOf(Long.parseLong(value));
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "displacedByCustomXml");
		if (value != null) displacedByCustomXml = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colFirst");
		// Only decimal text is accepted: "3" becomes BigInteger 3, while text outside long range
		// throws.
		if (value != null) colFirst = BigInteger.valueOf(Long.parseLong(value));
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colLast");
		if (value != null) colLast = BigInteger.valueOf(Long.parseLong(value));
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		 throw new RuntimeException("Element 'CT_BookmarkRange' sholdn't have child element '"+ localName+  "'!");
	}
}

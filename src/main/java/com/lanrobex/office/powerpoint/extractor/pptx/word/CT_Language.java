/*
 * Stores up to three language values of a childless element, val, eastAsia and bidi, each as an
 * optional String, and rejects children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Language extends ElementRecord {
	
	public String val;
	public String eastAsia;
	public String bidi;
	
	/**
	 * Every attribute is copied only when present, so an element carrying just eastAsia sets that
	 * field and leaves val and bidi null.
	 */
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (value != null)
			this.val = new String (value);
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "eastAsia");
		if (value != null)
			this.eastAsia = new String (value);
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bidi");
		if (value != null)
			this.bidi = new String (value);
	}
	
	public ElementRecord getHandlerWithSetMember (String memberName) {
		throw new RuntimeException ("Element 'CT_Language' sholdn't have child element '" + memberName + "'!");
	}
	
	
}

/*
 * Record for two optional attributes, spelling and grammar, kept as raw strings without checking
 * their values; it has no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Proof extends ElementRecord {

	/** optional*/
	public String spelling;
	/** optional*/
	public String grammar;

	@Override
	public void setAttributes(Attributes a) throws SAXException {
		String temp = null;
		// An absent attribute leaves its field null, so null means not given; both lookups use the
		// WordprocessingML main namespace URI.
		temp = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "spelling"); if(temp != null) { spelling = new String(temp);};
		temp = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "grammar"); if(temp != null) { grammar = new String(temp);};
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_Proof' sholdn't have child element '"+localName+"'!");
	}
}

/*
 * Copies five optional attributes that describe how tracked changes are shown, each as a String,
 * and accepts no child elements. Each attribute is checked independently, so any subset may be set
 * while the rest stay null.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TrackChangesView extends ElementRecord {
	public String markup;
	public String comments;
	public String insDel;
	public String formatting;
	public String inkAnnotations;
	
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		// s is reused for every lookup, and each getValue result replaces it before the null test,
		// so the order of the five blocks does not affect the result.
		String s = null;
		
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","markup");
		// A null check guards each copy, so a missing attribute never throws and simply leaves its
		// field null.
		if (s != null) {
			markup = new String(s);
		}
                    
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","comments");
		if (s != null) {
			comments = new String(s);
		}
                    
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","insDel");
		if (s != null) {
			insDel = new String(s);
		}
                    
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","formatting");
		if (s != null) {
			formatting = new String(s);
		}
                    
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","inkAnnotations");
		if (s != null) {
			inkAnnotations = new String(s);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Any child element throws a RuntimeException that names it.
		throw new RuntimeException("Element 'CT_TrackChangesView' sholdn't have child element '" + name + "'!");
	}

}

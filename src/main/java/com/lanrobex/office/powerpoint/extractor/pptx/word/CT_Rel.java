/*
 * Records the id attribute of an element that takes no children. The id is read from the
 * relationships namespace, not the wordprocessing one.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Rel extends ElementRecord {
	public CT_Rel(){
		super();
	}
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmpstring = null;
        tmpstring = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships","id");
        // The attribute must be present: new String(null) throws a NullPointerException, so a
        // missing id stops parsing here.
        this.id = new String(tmpstring);
	}
	
	public String id;
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		throw new RuntimeException("Element 'CT_Rel' sholdn't have child element '" + localName + "'!");
	}
}

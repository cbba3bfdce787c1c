/*
 * Records the attributes of a save-through-XSLT setting: an id from the relationships namespace
 * and a solutionID from the WordprocessingML main namespace, both optional and left null when
 * absent.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SaveThroughXslt extends ElementRecord{
	public String id;
    public String solutionID;

    public CT_SaveThroughXslt(){
    	
    }
    
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		// The id is read from the relationships namespace, so an id attribute in the main
		// namespace is ignored.
		value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (value != null){
			this.id = new String(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "solutionID");
		if (value != null){
			this.solutionID = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String stringName) {
		// This element takes no children, so every child name is rejected with a RuntimeException.
		throw new RuntimeException("Element 'CT_SaveThroughXslt' sholdn't have child element '"+stringName+"'!");
	}
}

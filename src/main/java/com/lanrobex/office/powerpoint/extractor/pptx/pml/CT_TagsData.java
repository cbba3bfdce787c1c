/*
 * Leaf record that keeps the namespace-qualified id attribute as a String and accepts no child
 * elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TagsData extends ElementRecord {
	//Handler Members:
	public String id=null;
	public void setAttributes (Attributes atts) throws SAXException{
		String tmp = null;
		// The lookup uses namespace URI plus local name, so an id attribute outside that namespace
		// is not found; the null result then makes new String throw.
		tmp = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		id = new String(tmp);
			
	}	
	public ElementRecord getHandlerWithSetMember(String tagName){
		throw new RuntimeException("Element 'CT_TagsData' sholdn't have child element '"+ tagName +"'!");
	}
}

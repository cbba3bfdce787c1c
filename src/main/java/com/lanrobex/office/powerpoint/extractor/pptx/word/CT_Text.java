/*
 * Captures two optional attributes of a text element, each as a String kept only when present, and
 * accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Text extends ElementRecord {
	public String unnamed;
	public String space;
	
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String s = null;
		
		s = attrs.getValue("","");
		// The field is set only when the lookup returns non-null and otherwise stays null.
		if (s != null) {
			unnamed = new String(s);
		}
                    
		// space is looked up in the XML namespace, not the wordprocessingml one, so an
		// xml:space="preserve" attribute gives space "preserve".
		s = attrs.getValue("http://www.w3.org/XML/1998/namespace","space");
		if (s != null) {
			space = new String(s);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Text' sholdn't have child element '" + name + "'!");
	}

}

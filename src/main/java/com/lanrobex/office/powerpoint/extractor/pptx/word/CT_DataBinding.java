/*
 * Holds the three namespaced attributes of a data binding element and takes no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DataBinding extends ElementRecord {
	public String prefixMappings;
	public String xpath;
	public String storeItemID;
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "prefixMappings");
		// prefixMappings is optional and stays null when absent.
		if(value != null) {
			prefixMappings = new String(value);
		}
		
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "xpath");
		// xpath and storeItemID are treated as required: a missing one makes new String(null)
		// throw NullPointerException.
		xpath = new String(value);
		
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "storeItemID");
		storeItemID = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Any child element at all is rejected with an unchecked exception.
		throw new RuntimeException("Element 'CT_DataBinding' sholdn't have child element '" + localName + "'!");
	}

}

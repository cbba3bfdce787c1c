/*
 * Records the name, shapeid and relationship id attributes of a WordprocessingML control element,
 * and accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Control extends ElementRecord {
	
	public String name;
	public String shapeid;
	public String id;
	
	
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
		// Each attribute is looked up by namespace URI plus local name: name and shapeid must be
		// in the main namespace and id in the relationships namespace. A missing attribute leaves
		// its field as it was, which is null on a fresh record.
		value = atts.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
		if (value != null) {
			name = new String(value);
		}
		value = atts.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main", "shapeid");
		if (value != null) {
			shapeid = new String(value);
		}
		value = atts.getValue(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (value != null) {
			id = new String(value);
		}
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_Control' sholdn't have child element '" + localName + "'!");
	}

}

/*
 * Holds one comment author read from XML, with five required attributes and an optional extension
 * list.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CommentAuthor extends ElementRecord {
	public long id;
	
	public String name;
	
	public String initials;
	
	public long lastIdx;
	
	public long clrIdx;
	
	public CT_ExtensionList extLst;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("id");
		// None of these reads checks for null. A missing id, lastIdx or clrIdx makes
		// Long.parseLong throw NumberFormatException, and a missing name or initials makes the
		// String constructor throw NullPointerException.
		id = Long.parseLong(value);
		value = attributes.getValue("name");
		name = new String(value);
		value = attributes.getValue("initials");
		initials = new String(value);
		value = attributes.getValue("lastIdx");
		lastIdx = Long.parseLong(value);
		value = attributes.getValue("clrIdx");
		clrIdx = Long.parseLong(value);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// extLst is the only child allowed.
		if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_CommentAuthor' sholdn't have child element '"+localName+"'!");
	}
}

/*
 * Collects embedded-font entries: each "embeddedFont" child appends a new CT_EmbeddedFontListEntry
 * to embeddedFont in document order and returns it for filling. The list element has no attributes
 * of its own, and any other child name throws a RuntimeException that names it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EmbeddedFontList extends ElementRecord{
	
	public List<CT_EmbeddedFontListEntry> embeddedFont;
	
	public CT_EmbeddedFontList()
	{
		embeddedFont = new ArrayList<CT_EmbeddedFontListEntry>();
	}
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name)
	{
		if ("embeddedFont".equals(name)){
			CT_EmbeddedFontListEntry tmp = new CT_EmbeddedFontListEntry();
			embeddedFont.add(tmp);
			return tmp;
		}
		throw new RuntimeException(new StringBuilder("Element 'CT_EmbeddedFontList' sholdn't have child element '").append(name).append("'!").toString());
	}
}

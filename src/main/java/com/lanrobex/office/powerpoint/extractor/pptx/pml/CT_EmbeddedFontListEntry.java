/*
 * Describes one embedded font: a CT_TextFont under "font" and up to four CT_EmbeddedFontDataId
 * records, one for each style child "regular", "bold", "italic" and "boldItalic".
 * getHandlerWithSetMember creates the record for the named child, stores it in the matching field
 * and returns it for filling; a repeated child replaces the earlier record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextFont;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EmbeddedFontListEntry extends ElementRecord{
	public CT_TextFont font;
	public CT_EmbeddedFontDataId regular;
	public CT_EmbeddedFontDataId bold;
	public CT_EmbeddedFontDataId italic;
	/**
	 * Style fields stay null when their child element is absent.
	 */
	public CT_EmbeddedFontDataId boldItalic;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String name)
	{
		if ("font".equals(name)){
			font = new CT_TextFont();
			return font;
		}
		if ("regular".equals(name)){
			regular = new CT_EmbeddedFontDataId();
			return regular;
		}
		if ("bold".equals(name)){
			bold = new CT_EmbeddedFontDataId();
			return bold;
		}
		if ("italic".equals(name)){
			italic = new CT_EmbeddedFontDataId();
			return italic;
		}
		if ("boldItalic".equals(name)){
			boldItalic = new CT_EmbeddedFontDataId();
			return boldItalic;
		}
		throw new RuntimeException(new StringBuilder("Element 'CT_EmbeddedFontListEntry' sholdn't have child element '").append(name).append("'!").toString());
	}
}

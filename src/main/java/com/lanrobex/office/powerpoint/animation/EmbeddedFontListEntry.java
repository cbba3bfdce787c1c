/*
 * Models CT_EmbeddedFontListEntry: a font child parsed by the DrawingML TextFont handler, and four
 * style variants (regular, bold, italic, boldItalic). Each variant is an EmbeddedFontDataId
 * holding a relationship id. childElement picks the field by child name, so the same handler type
 * lands in a different field for each variant.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.TextFont;

import org.xml.sax.Attributes;

public final class EmbeddedFontListEntry extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
	}

	public TextFont font;
	public EmbeddedFontDataId regular;
	public EmbeddedFontDataId bold;
	public EmbeddedFontDataId italic;
	/**
	 * Any variant missing from the XML stays null, so callers must check each one before use.
	 */
	public EmbeddedFontDataId boldItalic;

	public EmbeddedFontListEntry() {
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		ElementHandler ret;
		if ("font".equals(localName)) {
			ret = new TextFont();
			font = (TextFont)ret;
			return ret;
		}
		if ("regular".equals(localName)) {
			ret = new EmbeddedFontDataId();
			regular = (EmbeddedFontDataId)ret;
			return ret;
		}
		if ("bold".equals(localName)) {
			ret = new EmbeddedFontDataId();
			bold = (EmbeddedFontDataId)ret;
			return ret;
		}
		if ("italic".equals(localName)) {
			ret = new EmbeddedFontDataId();
			italic = (EmbeddedFontDataId)ret;
			return ret;
		}
		if ("boldItalic".equals(localName)) {
			ret = new EmbeddedFontDataId();
			boldItalic = (EmbeddedFontDataId)ret;
			return ret;
		}
		throw new RuntimeException(
				(new StringBuilder(
						"Element 'CT_EmbeddedFontListEntry' sholdn't have child element '"))
						.append(localName).append("'!").toString());
	}
}

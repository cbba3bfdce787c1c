/*
 * Parses a text body. 'bodyPr' and 'lstStyle' each fill a single field, while every 'p' child
 * appends a new paragraph handler, so paragraphs keeps document order. No attributes are read, and
 * any other child name throws.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TextBody extends ElementHandler {
	public TextBodyProperties bodyProperties;

	public TextListStyle listStyle;

	/**
	 * Starts empty, so a body with no 'p' children leaves an empty list, not null.
	 */
	public List<TextParagraph> paragraphs = new ArrayList<TextParagraph>();

	@Override
	public final void readAttributes(Attributes uAttrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		if ("bodyPr".equals(name)) {

			this.bodyProperties = new TextBodyProperties();
			return this.bodyProperties;
		} else if ("lstStyle".equals(name)) {

			this.listStyle = new TextListStyle();
			return this.listStyle;
		} else if ("p".equals(name)) {

			TextParagraph tmpElement = new TextParagraph();
			this.paragraphs.add(tmpElement);
			return tmpElement;
		} else {
			throw new RuntimeException(
					"Element 'CT_TextBody' sholdn't have child element '"
							+ name + "'!");
		}
	};
}

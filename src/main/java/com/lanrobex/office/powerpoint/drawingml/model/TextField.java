/*
 * Reads a text field: readAttributes keeps the id and the optional type, and createChild fills run
 * properties, paragraph properties and text from the rPr, pPr and t children.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.schema.simple.StringType;

import org.xml.sax.Attributes;

/**
 * <b>CT_TextField</b>
 */
public class TextField extends ElementHandler {

	// attribute
	public String fieldId;
	public String fieldType;

	public CharacterProperties runProperties;
	public ParagraphProperties paragraphProperties;
	public StringType text;

	/**
	 * The class is not final, but this method is, so a subclass cannot change which children are
	 * accepted; any tag other than the three throws.
	 */
	@Override
	public final ElementHandler createChild(String tag) {
		if ("rPr".equals(tag)) {
			runProperties = new CharacterProperties();
			return runProperties;
		}
		if ("pPr".equals(tag)) {
			paragraphProperties = new ParagraphProperties();
			return paragraphProperties;
		}
		if ("t".equals(tag)) {
			text = new StringType();
			return text;
		}
		throw new RuntimeException("Element 'CT_TextField' sholdn't have child element '" + tag + "'!");
	}

	@Override
	public final void readAttributes(Attributes attrs) {
		String value;
		value = attrs.getValue("id");
		fieldId = new String(value);
		value = attrs.getValue("type");
		if (value != null) fieldType = new String(value);
	}

}

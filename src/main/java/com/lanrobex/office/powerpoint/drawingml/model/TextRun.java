/*
 * Models a text run with optional run properties and a text child, mapping rPr and t in
 * createChild and throwing for any other name.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.schema.simple.StringType;

import org.xml.sax.Attributes;

/**
 * The class is not final, but both overrides are, so a subclass cannot change how attributes or
 * children are handled.
 */
public class TextRun extends ElementHandler {

	public CharacterProperties runProperties;
	
	public StringType text;
	
	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		if ("rPr".equals(name)) {
			return runProperties = new CharacterProperties();
		} else if ("t".equals(name)) {
			return text = new StringType();
		} else {
			throw new RuntimeException("Element 'CT_RegularTextRun' sholdn't have child element '" + name + "'!");
		}
	}

}

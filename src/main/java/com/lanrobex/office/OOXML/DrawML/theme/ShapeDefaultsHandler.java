/*
 * Sequence handler closed by the sp tag that keeps a theme reference. Its start and end overrides
 * only call the base implementations.
 */
package com.lanrobex.office.OOXML.DrawML.theme;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;

import org.xml.sax.Attributes;

public class ShapeDefaultsHandler extends OOXMLSequenceHandler {

	DrawMLTheme _theme;
	public ShapeDefaultsHandler(DrawMLTheme theme) {
		super("sp");
		_theme = theme;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
	}
	

}

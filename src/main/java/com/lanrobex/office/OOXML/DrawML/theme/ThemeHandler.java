package com.lanrobex.office.OOXML.DrawML.theme;

import com.lanrobex.office.OOXML.DrawML.handlers.DMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;

/**
 * Root handler of a theme part: themeElements (colour, font and format schemes) and
 * objectDefaults go into the DrawMLTheme. The other children (extraClrSchemeLst, custClrLst,
 * extLst) are skipped.
 */
public class ThemeHandler extends OOXMLSequenceHandler {

	public ThemeHandler(DrawMLTheme dmlTheme) {
		super("theme");
		_sequenceDescription = new OOXMLSequenceDescriptor[] {
				new DMLSequenceDescriptor("themeElements", new ThemeElementsHandler(dmlTheme), true),
				new DMLSequenceDescriptor("objectDefaults", new ThemeObjectDefaults(dmlTheme))
		};
	}
}

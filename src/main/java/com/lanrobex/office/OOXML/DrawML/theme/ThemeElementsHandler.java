/*
 * Builds the handler for a themeElements element as a strict sequence of clrScheme, fontScheme and
 * fmtScheme. Each child gets its own handler, and all three write into the same DrawMLTheme.
 */
package com.lanrobex.office.OOXML.DrawML.theme;

import com.lanrobex.office.OOXML.DrawML.handlers.DMLSequenceDescriptor;
import com.lanrobex.office.OOXML.DrawML.handlers.FontSchemeHandler;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLStrictSequenceHandler;

public class ThemeElementsHandler extends OOXMLStrictSequenceHandler {

	public ThemeElementsHandler(DrawMLTheme dmlTheme) {
		super("themeElements");
		// fontScheme uses the two-argument descriptor, while clrScheme and fmtScheme pass true as
		// the third argument.
		_sequenceDescription = new OOXMLSequenceDescriptor[] {
				new DMLSequenceDescriptor("clrScheme", new ColorSchemeHandler(
						dmlTheme), true),
				new DMLSequenceDescriptor("fontScheme",
						new FontSchemeHandler(dmlTheme)),
				new DMLSequenceDescriptor("fmtScheme", new FormatSchemeHandler(
						dmlTheme), true) };
	}
}

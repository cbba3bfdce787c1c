/*
 * Handles an objectDefaults element with a plain, non-strict sequence. Its only listed child,
 * spDef, is passed false and goes to a ShapeDefaultsHandler that fills the shared DrawMLTheme.
 */
package com.lanrobex.office.OOXML.DrawML.theme;

import com.lanrobex.office.OOXML.DrawML.handlers.DMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;

public class ThemeObjectDefaults  extends OOXMLSequenceHandler{

	public ThemeObjectDefaults(DrawMLTheme dmlTheme) {
		super("objectDefaults");
		_sequenceDescription = new OOXMLSequenceDescriptor[] {
				new DMLSequenceDescriptor(
				"spDef", new ShapeDefaultsHandler(dmlTheme), false

				)};

	}

}

package com.lanrobex.office.wio.convert.docx.valueHandlers;

import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;

/**
 * Base of the handlers of elements that carry their value in attributes (mostly "val") and
 * have no children.
 */
public class ValueHandler extends OOXMLFixedTagAttrOnlyHandler {

	public ValueHandler(String aTagName) {
		super(aTagName);
	}
}

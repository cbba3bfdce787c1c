/*
 * Base handler for a text run, closed by the tag name passed in, that keeps run text in _text for
 * subclasses.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.text;

import com.lanrobex.office.OOXML.OOXMLSequenceHandler;

public class TextRunHandler extends OOXMLSequenceHandler {

	protected String _text;
	
	public TextRunHandler(String end) {
		super(end);
	}

	@Override
	public boolean expectNameSpaces() {
		return false;
	}

}

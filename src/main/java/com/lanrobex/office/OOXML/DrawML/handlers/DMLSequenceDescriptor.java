/*
 * Shorthand for sequence descriptors in namespace -1000, the id the DrawingML handlers here use
 * for their tags; each constructor forwards its arguments to the base one with that id.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLTagHandler;

public class DMLSequenceDescriptor extends OOXMLSequenceDescriptor {

	public DMLSequenceDescriptor(String tagName,
			OOXMLTagHandler handler, boolean expected) {
		super(-1000, tagName, handler,expected);
	}
	public DMLSequenceDescriptor(String tagName,
			OOXMLTagHandler handler) {
		super(-1000, tagName, handler);
	}

	public DMLSequenceDescriptor(String tagName) {
		super(-1000, tagName);
	}

}

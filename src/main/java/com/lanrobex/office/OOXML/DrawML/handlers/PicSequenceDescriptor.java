/*
 * Sequence descriptor fixed to namespace id -1002, the id PicHandler uses, so picture children
 * need only a tag name, a handler and an optional required flag.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLTagHandler;

public class PicSequenceDescriptor extends OOXMLSequenceDescriptor {

	public PicSequenceDescriptor(String tagName, OOXMLTagHandler handler) {
		super(-1002, tagName, handler);
	}
	public PicSequenceDescriptor(String tagName, OOXMLTagHandler handler, boolean required) {
		super(-1002, tagName, handler, required);
	}
}

/*
 * Subclass of OOXMLSequenceDescriptor whose three constructors fix the namespace ID to -1001. They
 * pass the element name, an optional handler and an optional required flag through to the base
 * class.
 */
package com.lanrobex.office.OOXML.DrawML.wordprocessing;

import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLTagHandler;

public class WPDSequenceDescriptor  extends OOXMLSequenceDescriptor {

	public WPDSequenceDescriptor(String elemName) {
		super(-1001, elemName);
	}

	public WPDSequenceDescriptor(String elemName, OOXMLTagHandler handler) {
		super(-1001, elemName, handler);
	}

	public WPDSequenceDescriptor(String elemName, OOXMLTagHandler handler, boolean required) {
		super(-1001, elemName, handler, required);
	}
}

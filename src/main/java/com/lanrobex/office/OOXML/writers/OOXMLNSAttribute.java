/*
 * Describes an attribute whose name is written as its own prefix, a colon, then the name, in place
 * of the writer's default prefix.
 */
package com.lanrobex.office.OOXML.writers;

import com.lanrobex.office.OOXML.OOXMLStrings;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class OOXMLNSAttribute extends OOXMLAttribute {
	public byte[] _nsShortcut;
	
	/**
	 * The attribute is written under its own prefix instead of the writer's default one.
	 */
	public OOXMLNSAttribute(String name, String shortcut,  String value) throws UnsupportedEncodingException {
		super(name, value);
		// Like the name, the prefix uses the platform charset, not UTF-8.
		_nsShortcut = shortcut.getBytes();
	}

	public OOXMLNSAttribute(byte[] name, byte[] shortcut,  byte[] value) {
		super(name, value);
		_nsShortcut = shortcut;
	}

	@Override
	public void writeName(OOXMLStreamWriter writer) throws IOException {
		// writeDefaultShortcut is never called here.
		writer.write(_nsShortcut);
		writer.write(OOXMLStrings.COLON);
		writer.write(_name);
		
	}
}

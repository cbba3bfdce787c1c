/*
 * Holds an attribute's name and value as bytes ready for output; the value string is encoded as
 * UTF-8.
 */
package com.lanrobex.office.OOXML.writers;

import com.lanrobex.office.OOXML.OOXMLStrings;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * INTENTIONALLY NOT A CHILD OUT OXMLNAMEDWRITERTAG, this class is used just for attributes
 *
 *
 */
public class OOXMLAttribute {
	public byte[] _name;
	public byte[] _value;

	public OOXMLAttribute(String name, String value) throws UnsupportedEncodingException {
		_name = name.getBytes();
		_value = value.getBytes("UTF-8");
	}

	public OOXMLAttribute(byte[] name, byte[] value) {
		_name = name;
		_value = value;
	}

	public void writeName(OOXMLStreamWriter writer) throws IOException {
		// The name gets the writer's default namespace shortcut as its prefix; the value bytes are
		// not written here.
		writer.writeDefaultShortcut();
		writer.write(_name);
	}
}

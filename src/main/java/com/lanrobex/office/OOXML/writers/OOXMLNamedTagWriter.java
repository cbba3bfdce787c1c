package com.lanrobex.office.OOXML.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLStrings;

import java.io.IOException;
import java.util.LinkedList;

public abstract class OOXMLNamedTagWriter extends OOXMLTagWriter {
	protected byte[] _tagName;
	protected byte[] _nsShortcut;
	protected LinkedList<XMLNamespace> _namespaces;

	public OOXMLNamedTagWriter(byte[] name) {
		_tagName = name;
	}

	public OOXMLNamedTagWriter(byte[] name, byte[] shortcut) {
		_tagName = name;
		_nsShortcut = shortcut;
	}

	/**
	 * Writes no attributes by default.
	 */
	public void writeAttributes(OOXMLStreamWriter write) throws IOException {

	}

	/**
	 * Defaults to true, so a subclass with empty content still gets an open and close tag pair
	 * rather than a self-closing one.
	 */
	public boolean hasContent() {
		return true;
	}

	public abstract void writeContent(OOXMLStreamWriter write)
			throws IOException, OOXMLException;

	@Override
	public void write(OOXMLStreamWriter write) throws IOException,
			OOXMLException {
		write.writeASCII('<');
		
		if (_nsShortcut != null) {
			write.write(_nsShortcut);
			write.write(OOXMLStrings.COLON);
		} 
		else
			write.writeDefaultShortcut();
		
		write.write(_tagName);
		// Namespace declarations are written right after the tag name, before the attributes.
		if (_namespaces != null)
			write.writeNamespaces(_namespaces);
		
		writeAttributes(write);
		
		// Without content the tag is self-closed as "<x/>" and writeContent is never called.
		if (hasContent() == false)
		{
			write.writeASCII('/');
			write.writeASCII('>');
		}
		else
		{
			write.writeASCII('>');
			writeContent(write);
			write.writeASCII('<');
			write.writeASCII('/');
			// The closing tag must use the same prefix as the opening tag.
			if (_nsShortcut != null) {
				write.write(_nsShortcut);
				write.write(OOXMLStrings.COLON);
			}
			else
				write.writeDefaultShortcut();
			
			write.write(_tagName);
			write.writeASCII('>');
		}		
		// Popped only when namespaces were written, keeping the two calls paired.
		if (_namespaces != null)
			write.popNamespaces();		
	}

}

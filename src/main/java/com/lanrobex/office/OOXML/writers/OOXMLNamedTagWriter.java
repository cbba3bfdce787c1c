/*
 * Writes one element as <prefix:name ...>content</prefix:name>, or as a self-closing tag when
 * hasContent returns false. The prefix is the tag's own shortcut when set, otherwise the writer's
 * default shortcut. Namespaces listed for the tag are declared on its start tag and popped after
 * its end tag, and subclasses supply attributes and content through the hooks.
 */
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

	public void writeAttributes(OOXMLStreamWriter writer) throws IOException {

	}

	public boolean hasContent() {
		return true;
	}

	public abstract void writeContent(OOXMLStreamWriter writer)
			throws IOException, OOXMLException;

	@Override
	public void write(OOXMLStreamWriter writer) throws IOException,
			OOXMLException {
		writer.writeASCII('<');
		
		if (_nsShortcut != null) {
			writer.write(_nsShortcut);
			writer.write(OOXMLStrings.COLON);
		} 
		else
			writer.writeDefaultShortcut();
		
		writer.write(_tagName);
		if (_namespaces != null)
			writer.writeNamespaces(_namespaces);
		
		writeAttributes(writer);
		
		if (hasContent() == false)
		{
			writer.writeASCII('/');
			writer.writeASCII('>');
		}
		else
		{
			writer.writeASCII('>');
			writeContent(writer);
			writer.writeASCII('<');
			writer.writeASCII('/');
			if (_nsShortcut != null) {
				writer.write(_nsShortcut);
				writer.write(OOXMLStrings.COLON);
			}
			else
				writer.writeDefaultShortcut();
			
			writer.write(_tagName);
			writer.writeASCII('>');
		}		
		// Popping only after the end tag keeps the declared namespaces in scope for the content
		// written in between.
		if (_namespaces != null)
			writer.popNamespaces();		
	}

}

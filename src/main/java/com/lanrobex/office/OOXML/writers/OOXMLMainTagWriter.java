/*
 * Base for the root element of a part. It writes the XML header line, installs the default
 * namespace on the writer, then writes the named tag.
 */
package com.lanrobex.office.OOXML.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLStrings;

import java.io.IOException;

public abstract class OOXMLMainTagWriter extends OOXMLNamedTagWriter {

	protected XMLNamespace _defaultNamespace;
	
	public OOXMLMainTagWriter(byte[] name) {
		super(name);
		
	}

	public OOXMLMainTagWriter(byte[] name, byte[] shortcut) {
		super(name, shortcut);
		
	}
	
	public XMLNamespace getDefaultNamespace()
	{
		return _defaultNamespace;
	}
	
	@Override
	public void write(OOXMLStreamWriter writer) throws IOException,
			OOXMLException {
		writer.write(OOXMLStrings.XMLHEADER);
		writer.write(OOXMLStrings.CRLF);
		// This must happen before super.write, which emits the tags using the writer's default
		// shortcut.
		writer.setDefaultNamespace(getDefaultNamespace());
		super.write(writer);
	}

}

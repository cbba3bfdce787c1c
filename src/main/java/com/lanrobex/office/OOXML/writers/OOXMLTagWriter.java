package com.lanrobex.office.OOXML.writers;

import com.lanrobex.office.OOXML.OOXMLException;

import java.io.IOException;

/**
 * Writes one element, with everything inside it, to an OOXMLStreamWriter.
 */
public abstract class OOXMLTagWriter {

	public abstract void write(OOXMLStreamWriter writer) throws IOException, OOXMLException;
}

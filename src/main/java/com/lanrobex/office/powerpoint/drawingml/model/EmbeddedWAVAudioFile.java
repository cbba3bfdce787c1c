/*
 * Reads an embedded audio reference: a relationship id, an optional name and a built-in flag, all
 * from attributes, and rejects any child element.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class EmbeddedWAVAudioFile extends ElementHandler
{
	public String									embed;
	public String									name;
	public boolean									builtIn		= false;

	@Override
	public final void readAttributes(Attributes attributes)
	{
		String value;
		
		// The relationship id is read by namespace URI and local name, not by qualified name. It
		// is required, because a missing attribute yields null and copying null throws.
		this.embed = new String(attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "embed"));
		value = attributes.getValue("name");
		if (value != null)
		{
			this.name = new String(value);
		}
		value = attributes.getValue("builtIn");
		if (value != null)
		{
			// Accepts "true" in any letter case or exactly "1"; any other present value sets
			// false, and an absent one keeps the false default.
			this.builtIn = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		throw new RuntimeException("Element 'CT_EmbeddedWAVAudioFile' sholdn't have child element '"
				+ localName
				+ "'!");
	}
} //class EmbeddedWAVAudioFile

/*
 * Keeps the content-type table of an OOXML package in two maps and writes it out as a Types XML
 * document. Defaults are keyed by file extension and overrides by part name. The maps are filled
 * either by the add calls or by init, which passes this object to ContentTypesParser so that
 * parsed entries land in the same maps. write emits all defaults first and then all overrides,
 * each group in HashMap iteration order rather than insertion order.
 */
package com.lanrobex.office.OOXML;

import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.zip.IZipFile;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ContentTypes
{
	/**
	 * Maps an extension to its content type; adding an extension that is already present replaces
	 * its type, so each extension is written once.
	 */
	HashMap<String, String> _defaults = new HashMap<String, String>();
	/**
	 * Maps a part name to its content type; the same replace-on-repeat rule applies.
	 */
	HashMap<String, String> _overrides = new HashMap<String, String>();

	public ContentTypes()
	{
		// Every instance starts with xml mapped to application/xml, so even an otherwise empty
		// table writes one Default element.
		addDefault("xml", "application/xml");
	}

	public void addDefault(String extention, String contentType)
	{
		_defaults.put(extention, contentType);
	}

	public void addOverride(String partName, String contentType)
	{
		_overrides.put(partName, contentType);
	}

	public void init(IZipFile zip) throws Exception
	{
		ContentTypesParser parser = new ContentTypesParser(zip, this);
		parser.Parse();
	}

	public void write(OOXMLStreamWriter outfileWriter) throws IOException
	{
		outfileWriter.write(OOXMLStrings.XMLHEADER);
		outfileWriter.write(OOXMLStrings.CRLF);
		outfileWriter.write("<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">".getBytes());
		Iterator<Map.Entry<String, String>> defaultsItr = _defaults.entrySet().iterator();
		while (defaultsItr.hasNext())
		{
			Map.Entry<String, String> defaultEntry = defaultsItr.next();

			outfileWriter.write("<Default Extension=\"".getBytes());
			outfileWriter.write(defaultEntry.getKey().getBytes());
			outfileWriter.write("\" ContentType=\"".getBytes());
			outfileWriter.write(defaultEntry.getValue().getBytes());
			outfileWriter.write("\"/>".getBytes());

		}
		Iterator<Map.Entry<String, String>> overridesItr = _overrides.entrySet().iterator();

		while (overridesItr.hasNext())
		{
			Map.Entry<String, String> overrideEntry = overridesItr.next();

			outfileWriter.write("<Override PartName=\"".getBytes());
			outfileWriter.write(overrideEntry.getKey().getBytes());
			outfileWriter.write("\" ContentType=\"".getBytes());
			outfileWriter.write(overrideEntry.getValue().getBytes());
			outfileWriter.write("\"/>".getBytes());

		}
		outfileWriter.write("</Types>".getBytes());
	}

}

/*
 * Reads the [Content_Types].xml entry of a zip and copies each Default and Override element into a
 * ContentTypes object. Parse opens the entry and passes its stream to the base parser. The base
 * parser then calls ContentTypesHandler for the children of the Types root element.
 */
package com.lanrobex.office.OOXML;

import com.lanrobex.zip.IZipFile;

import java.io.InputStream;
import java.util.zip.ZipEntry;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ContentTypesParser extends OOXMLZipParser
{
	ContentTypes _ct;

	public ContentTypesParser(IZipFile zf, ContentTypes ct)
	{
		super(zf);
		_ct = ct;
	}

	@Override
	public OOXMLNameSpace GetMainNameSpace()
	{
		return null;
	}

	public void Parse() throws Exception
	{
		ZipEntry zipEntry = zip.getEntry("[Content_Types].xml");
		if (zipEntry == null)
		{
			// A package without the content-types entry is rejected before any XML is read.
			throw new OOXMLStreamMissing();
		}
		InputStream is = zip.getInputStream(zipEntry);
		super.Parse(is, null);
	}

	@Override
	public OOXMLTagHandler createBaseHandler()
	{
		return new ContentTypesHandler();
	}

	class ContentTypesHandler extends OOXMLFixedTagHandler
	{
		public ContentTypesHandler()
		{
			super("Types");

		}

		@Override
		public void handleStartElement(OOXMLParser parser, String name, Attributes atts) throws SAXException
		{
			if (name.compareTo("Override") == 0)
			{
				String partName = atts.getValue("PartName");
				String ct = atts.getValue("ContentType");
				// An element that lacks either attribute is skipped rather than stored with a null
				// key or value.
				if (partName != null && ct != null)
				{
					_ct.addOverride(partName, ct);
				}
				// Every branch ends with StartUnknownTag; the branches differ only in which
				// attributes they capture beforehand.
				parser.StartUnknownTag();
			}
			else if (name.compareTo("Default") == 0)
			{
				String ext = atts.getValue("Extension");
				String ct = atts.getValue("ContentType");
				if (ext != null && ct != null)
				{
					_ct.addDefault(ext, ct);
				}
				parser.StartUnknownTag();
			}
			else
			{
				parser.StartUnknownTag();
			}
		}
	}
}

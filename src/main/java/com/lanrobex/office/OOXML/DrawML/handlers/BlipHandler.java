/*
 * Handles a blip element by reading the relationship id from its embed attribute and storing it in
 * the shared PictureBuilder; every child element is handed to the parser as an unknown tag.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.DrawML.PictureBuilder;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class BlipHandler extends OOXMLFixedTagWithChildrenHandler {
	private PictureBuilder _picBuilder;
	public BlipHandler(PictureBuilder picBuilder) {
		super(-1000, "blip");
		_picBuilder=picBuilder;
	}
	@Override
	 public void StartParsingTag(String tag, Attributes tagAttributes,
			 OOXMLParser parser) throws OOXMLException {
		// The base start handling runs before the attributes are read.
		super.StartParsingTag(tag, tagAttributes, parser);
		// relationships namespace prefix
		String prefix = parser.GetNameSpaceByID(-200).getPrefix();
		// The attribute is looked up by its prefixed name, so prefix "r" gives "r:embed"; a blip
		// without it leaves the builder's rel id as it was.
		String imageID = tagAttributes.getValue(prefix+"embed");
		if(imageID!=null)
			_picBuilder.setPictureRelID(imageID);
	}
	@Override
	public void handleStartElement(OOXMLParser parser, String tag,
		Attributes tagAttributes) throws SAXException {
		parser.StartUnknownTag();
	}
}

/*
 * Handles a picture fill (blipFill) in shape properties by delegating the blip parsing to
 * BlipFillHandler with a PictureBuilder. Each time the tag starts, a new FillProperties of picture
 * type is created in _fill.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.shapeFills;

import com.lanrobex.office.OOXML.DrawML.PictureBuilder;
import com.lanrobex.office.OOXML.DrawML.handlers.BlipFillHandler;
import com.lanrobex.office.OOXML.DrawML.theme.FillProperties;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

public class SpprBlipFillHandler extends BlipFillHandler {
	
	/**
	 * Because this field is static, one PictureBuilder serves every instance of this handler.
	 */
	static PictureBuilder _pictureBuilder = new PictureBuilder();
	
	
	private IFillChoiceConsumer _consumer;
	FillProperties _fill;

	public SpprBlipFillHandler(IFillChoiceConsumer consumer) {
		super(_pictureBuilder);
		_consumer = consumer;
	}
	
	@Override
	protected void OnTagEnd(OOXMLParser context) throws OOXMLException {
		super.OnTagEnd(context);
	}

	@Override
	public void StartParsingTag(String localName, Attributes attributes,
			OOXMLParser context) throws OOXMLException {
		_fill = new FillProperties();
		// fill type 3: picture
		_fill.fillType = 3;
		super.StartParsingTag(localName, attributes, context);
	}

	
	
	
	
}

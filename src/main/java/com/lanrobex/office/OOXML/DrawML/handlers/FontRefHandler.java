/*
 * Resolves a font reference: an idx of "major" or "minor" passes the theme's matching font to the
 * consumer, and the color choice inside is then parsed by the base class. Any other idx value
 * skips the font but still parses the color.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

public class FontRefHandler extends ColorChoiceHandler {

	public FontRefHandler(FontPropertiesConsumer consumer) {
		super(consumer);
	}

	public interface FontPropertiesConsumer extends IColorChoiceConsumer{
		void handleFont(String font);
	}
	@Override
	public void StartParsingTag(String tag, Attributes tagAttributes,
			OOXMLParser parser) throws OOXMLException { 
		String fontIdentifier = getAttribute(tagAttributes, "idx", parser);
		if(fontIdentifier!=null){
			FontPropertiesConsumer consumer = (FontPropertiesConsumer) _consumer;
			if(fontIdentifier.equals("major"))
				consumer.handleFont(consumer.getTheme().getMajorFont());
			if(fontIdentifier.equals("minor"))
				consumer.handleFont(consumer.getTheme().getMinorFont());
			// The base start, which records the name and clears the color, runs only when idx is
			// present.
			super.StartParsingTag(tag, tagAttributes, parser);
		}
	}
}

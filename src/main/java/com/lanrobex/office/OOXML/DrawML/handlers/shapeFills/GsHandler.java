/*
 * Parses one gradient stop (gs). The pos attribute is read first and stored in the ColorConsumer.
 * ColorChoiceHandler then parses the color child, and the resulting color is forwarded to the
 * GsConsumer together with that position. Theme lookups pass straight through to the GsConsumer.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.shapeFills;

import com.lanrobex.office.OOXML.DrawML.IThemeGetter;
import com.lanrobex.office.OOXML.DrawML.handlers.ColorChoiceHandler;
import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.awt.Color;

import org.xml.sax.Attributes;

public class GsHandler extends ColorChoiceHandler {

	
	public interface GsConsumer extends IThemeGetter {
		public void consumeGs(int pos, Color c);
		public Color getColorFromTheme(String themeIdxName);
	}
	
	
	static public class ColorConsumer implements IColorChoiceConsumer {
		GsConsumer _consumer;
		/**
		 * Position attached to the next reported color. It stays 0 until a pos attribute is read.
		 */
		int _nextColorPosition;

		public ColorConsumer(GsConsumer consumer) {
			_consumer = consumer;
		}

		@Override
		public void consumeColor(String colorName, Color color) {
			_consumer.consumeGs(_nextColorPosition, color);
		}

		@Override
		public Color getColorFromTheme(String themeIdxName) {
			return _consumer.getColorFromTheme(themeIdxName);
		}

		@Override
		public DrawMLTheme getTheme() {
			return _consumer.getTheme();
		}
	}

	
	public GsHandler(GsConsumer consumer) {
		super(new ColorConsumer(consumer));
	}

	@Override
	public void StartParsingTag(String localName, Attributes attributes, OOXMLParser context) throws OOXMLException {
		String posAttr = getAttribute(attributes, "pos", context);
		// With no pos attribute, the value from the previous gs on this handler is kept.
		if (posAttr != null) {
			// A pos that fails to parse resets the position to 0. The cast expects the
			// ColorConsumer that the constructor hands to the superclass.
			try {
				((ColorConsumer)_consumer)._nextColorPosition = Integer.parseInt(posAttr);
			} catch (Exception e) {
				// color position is incorrect
				((ColorConsumer)_consumer)._nextColorPosition = 0;
			}
		}

		// The position is set before the superclass parses the color child, so consumeColor
		// already sees it.
		super.StartParsingTag(localName, attributes, context);
	}

	@Override
	public boolean expectNameSpaces() {
		return false;
	}

	@Override
	public String getTagName() {
		return "gs";
	}
}

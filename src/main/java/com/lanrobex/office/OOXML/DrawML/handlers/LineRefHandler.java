/*
 * Resolves a theme line reference. When the element starts with an "idx" attribute, the handler
 * takes the theme line at that index and calls copy() on it. The result is stored in the inner
 * ColorConsumer, which is the state shared between this handler and the color callbacks. Color
 * children, parsed by the ColorChoiceHandler base, then write their color into that line. At tag
 * end the finished line goes to the outer ILineChoiceConsumer.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.DrawML.theme.LineProperties;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.awt.Color;

import org.xml.sax.Attributes;

public class LineRefHandler extends ColorChoiceHandler {

	static public class ColorConsumer implements IColorChoiceConsumer {
		/**
		 * Outer consumer; it supplies the theme and receives the finished line.
		 */
		ILineChoiceConsumer _consumer;
		/**
		 * Line taken from the theme by StartParsingTag; it stays null when the element had no idx.
		 */
		LineProperties _line;

		public ColorConsumer(ILineChoiceConsumer consumer) {
			super();
			this._consumer = consumer;
		}

		@Override
		public void consumeColor(String colorName, Color color) {
			// Without a referenced line there is nothing to color, so the color is dropped.
			if (_line == null) {
				return;
			}
			
			_line.color = color;
		}

		@Override
		public Color getColorFromTheme(String namescheme) {
			return _consumer.getTheme().getColor(namescheme);
		}

		@Override
		public DrawMLTheme getTheme() {
			return _consumer.getTheme();
		}
	}
	
	public LineRefHandler(ILineChoiceConsumer consumer) {
		super(new ColorConsumer(consumer));
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		
		ColorConsumer c = (ColorConsumer)_consumer;

		// No idx means no line was resolved, so consumeLine is not called.
		if (c._line == null) {
			return;
		}

		c._consumer.consumeLine(c._line);
	}
	
	@Override
	public void StartParsingTag(String name, Attributes attrs, OOXMLParser parser) throws OOXMLException {
		// theme resolving

		String idx = getAttribute(attrs, "idx", parser);

		if (idx != null) {
			ColorConsumer c = (ColorConsumer)_consumer;
			// idx is 1-based: idx="2" gives getLine(1). A non-numeric idx throws
			// NumberFormatException from parseInt.
			c._line = c._consumer.getTheme().getLine(Integer.parseInt(idx)-1).copy();
		}

		// _line is set before the base starts the tag, so color elements nested inside find the
		// line to write into.
		super.StartParsingTag(name, attrs, parser);
	}
}

/*
 * Resolves a fill reference. The idx attribute selects a theme fill, and the result of copy() is
 * kept in the ColorConsumer. The nested color choice then sets that fill's foreColor, and at tag
 * end the fill is passed to the IFillChoiceConsumer. Theme and scheme color lookups go through the
 * fill consumer's theme.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.IFillChoiceConsumer;
import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.DrawML.theme.FillProperties;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.awt.Color;

import org.xml.sax.Attributes;

public class FillRefHandler extends ColorChoiceHandler {
	public static class ColorConsumer implements IColorChoiceConsumer{
		FillProperties _fill;
		IFillChoiceConsumer _fillConsumer;
		public ColorConsumer(IFillChoiceConsumer consumer) {
			_fillConsumer=consumer;
		}

		@Override
		public void consumeColor(String colorName, Color c) {
			// With no fill selected, the parsed color is discarded.
			if(_fill==null)
				return;
			_fill.foreColor=c;
		}

		@Override
		public Color getColorFromTheme(String themedColorName) {
			return _fillConsumer.getTheme().getColor(themedColorName);
		}

		@Override
		public DrawMLTheme getTheme() {
			return _fillConsumer.getTheme();
		}
	}
	public FillRefHandler(IFillChoiceConsumer consumer) {
		super(new ColorConsumer(consumer));
	}
	@Override
	public void StartParsingTag(String tag, Attributes tagAttributes,
			OOXMLParser parser) throws OOXMLException {
		String fillIdentifier = getAttribute(tagAttributes, "idx", parser);
		if(fillIdentifier!=null){
			ColorConsumer consumer = (ColorConsumer) _consumer;
			// idx counts from 1 here, so idx 1 reads theme fill 0.
			consumer._fill=consumer._fillConsumer.getTheme().getFill(Integer.parseInt(fillIdentifier)-1).copy();
		}
		super.StartParsingTag(tag, tagAttributes, parser);
	}
	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		ColorConsumer consumer = (ColorConsumer) _consumer;
		if(consumer._fill!=null){
			// consumeFill receives the fill before super.OnTagEnd calls consumeColor, which then
			// sets foreColor on that same object.
			consumer._fillConsumer.consumeFill(consumer._fill);
		}
		super.OnTagEnd(parser);
	}
}

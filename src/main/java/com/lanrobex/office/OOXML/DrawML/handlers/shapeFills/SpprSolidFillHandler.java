/*
 * Handles solidFill. ColorChoiceHandler parses the color child into the nested ColorConsumer,
 * which builds a type 0 FillProperties with that color and holds it. OnTagEnd then passes the held
 * fill to the IFillChoiceConsumer. Theme color lookups go through the consumer's theme.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.shapeFills;

import com.lanrobex.office.OOXML.DrawML.handlers.ColorChoiceHandler;
import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.DrawML.theme.FillProperties;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.awt.Color;

public class SpprSolidFillHandler extends ColorChoiceHandler {
	public SpprSolidFillHandler(IFillChoiceConsumer consumer) {
		super(new ColorConsumer(consumer));
	}
	
	protected static class ColorConsumer implements IColorChoiceConsumer {
		private IFillChoiceConsumer _consumer;
		/**
		 * Holds the fill between consumeColor and OnTagEnd; it is null when no color has been seen
		 * for the current tag.
		 */
		FillProperties _fill;
		
		ColorConsumer(IFillChoiceConsumer consumer) {
			_consumer = consumer;
		}

		@Override
		public void consumeColor(String colorName, Color color) {
			FillProperties fill = new FillProperties();
			// fill type 0: solid
			fill.fillType = 0;
			fill.foreColor = color;

			// kept until the tag ends
			_fill = fill;
		}

		@Override
		public Color getColorFromTheme(String themeIdxName) {
			return _consumer.getTheme().getColor(themeIdxName);
		}

		@Override
		public DrawMLTheme getTheme() {
			return _consumer.getTheme();
		}
		
	}
	
	
	@Override
	protected void OnTagEnd(OOXMLParser context) throws OOXMLException {
		// The superclass finishes the tag first, so any color child has already been reported
		// before the fill is sent.
		super.OnTagEnd(context);
		 ColorConsumer c = ((ColorConsumer)_consumer);
		 if(c._fill != null){
			 c._consumer.consumeFill(c._fill);
			 // The field is cleared so the next solidFill handled by this instance does not resend
			 // this color.
			 c._fill = null;
		 }
		 else{
			 // Without a color child, a solid fill is still reported, with foreColor left at its
			 // default.
			 FillProperties fill = new FillProperties();
			 fill.fillType = 0;			 
			 c._consumer.consumeFill(fill);
		 }
	}


	@Override
	public boolean expectNameSpaces() {
		return false;
	}
}

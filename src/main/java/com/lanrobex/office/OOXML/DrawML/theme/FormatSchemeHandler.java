/*
 * Routes a theme's format scheme into one shared DrawMLTheme. Both fill lists go through
 * FillHandler, each with its own FillPropertiesConsumer whose fill type picks the theme list that
 * receives each parsed fill, while the line style list goes to LineStyleListHandler on the same
 * theme.
 */
package com.lanrobex.office.OOXML.DrawML.theme;

import com.lanrobex.office.OOXML.DrawML.handlers.DMLSequenceDescriptor;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.IFillChoiceConsumer;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;

public class FormatSchemeHandler extends OOXMLSequenceHandler {

	/**
	 * The consumer adds a fill type of 0 to the normal fills and any other value to the background
	 * fills.
	 */
	static public final int BACKGROUND_FILL = 1;
	
	/**
	 * One instance is made per fill list, and both write into the same theme object.
	 */
	public static class FillPropertiesConsumer implements IFillChoiceConsumer {

		DrawMLTheme _theme;
		int _fillType;
		
		public FillPropertiesConsumer(DrawMLTheme theme, int fillType) {
			_theme = theme;
			_fillType = fillType;
		}

		@Override
		public void consumeFill(FillProperties fill) {
			if(_fillType == 0) {
				_theme.addFill(fill);
			} else {
				_theme.addBgFill(fill);
			}
		}

		@Override
		public DrawMLTheme getTheme() {
			return _theme;
		}
		
	}
	
	
	public FormatSchemeHandler(DrawMLTheme theme) {
		super("fmtScheme");
		// The normal fills consumer gets fill type 0, and the background fills consumer gets
		// BACKGROUND_FILL.
		OOXMLSequenceDescriptor[] sequenceDescription = {
		   new DMLSequenceDescriptor("fillStyleLst",new FillHandler(new FillPropertiesConsumer(theme, 0)), true), 
		   new DMLSequenceDescriptor("lnStyleLst", new LineStyleListHandler(theme), true), 
		   new DMLSequenceDescriptor("bgFillStyleLst",new FillHandler(new FillPropertiesConsumer(theme, BACKGROUND_FILL)), true), 
		};				
		_sequenceDescription = sequenceDescription;
	}
}

/*
 * Parses the theme's line style list. Each ln element is read by SpprLineHandler, which passes the
 * result to LinePropertiesConsumer, and that consumer appends it to the theme's line list. Line
 * styles therefore keep document order, and getLine indexes match their position in the list.
 */
package com.lanrobex.office.OOXML.DrawML.theme;

import com.lanrobex.office.OOXML.DrawML.handlers.ILineChoiceConsumer;
import com.lanrobex.office.OOXML.DrawML.handlers.SpprLineHandler;
import com.lanrobex.office.OOXML.OOXMLChoiceHandler;
import com.lanrobex.office.OOXML.OOXMLTagHandler;

import java.util.HashMap;

public class LineStyleListHandler extends OOXMLChoiceHandler {


	/**
	 * Adapts the theme to the line handler's consumer interface by appending each parsed line.
	 */
	public static class LinePropertiesConsumer implements ILineChoiceConsumer {

		DrawMLTheme _theme;
		
		public LinePropertiesConsumer(DrawMLTheme theme) {
			_theme = theme;
		}

		@Override
		public void consumeLine(LineProperties line) {
			_theme.addLine(line);
		}

		@Override
		public DrawMLTheme getTheme() {
			return _theme;
		}
	}
	

	public LineStyleListHandler(DrawMLTheme theme) {
		super(null);
		LinePropertiesConsumer consumer = new LinePropertiesConsumer(theme);
		HashMap<String, OOXMLTagHandler> map = new HashMap<String, OOXMLTagHandler>();
	    map.put("ln", new SpprLineHandler(consumer));
    	_map.put(-1000, map);
	}

}

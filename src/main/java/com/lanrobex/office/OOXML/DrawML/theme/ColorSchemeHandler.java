/*
 * Parses a color scheme element into the theme's color table. Each of the twelve named slots, from
 * dk1 to folHlink, is read by its own ColorChoiceHandler, which reports the result through
 * consumeColor. The color is then stored under the slot's tag name, and lookups are answered from
 * the same theme, so colors given by reference resolve against entries that are already stored.
 */
package com.lanrobex.office.OOXML.DrawML.theme;

import com.lanrobex.office.OOXML.DrawML.handlers.ColorChoiceHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.DMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.awt.Color;

public class ColorSchemeHandler extends OOXMLSequenceHandler implements ColorChoiceHandler.IColorChoiceConsumer {

	DrawMLTheme _theme;
	public ColorSchemeHandler(DrawMLTheme theme) {
		super("clrScheme");
		_theme = theme;
		// Each slot has its own ColorChoiceHandler instance, and all of them report to this
		// handler.
		OOXMLSequenceDescriptor[] sequenceDescription = {
		    new DMLSequenceDescriptor("dk1", new ColorChoiceHandler(this)), 
		    new DMLSequenceDescriptor("lt1", new ColorChoiceHandler(this)), 
		    new DMLSequenceDescriptor("dk2", new ColorChoiceHandler(this)), 
		    new DMLSequenceDescriptor("lt2", new ColorChoiceHandler(this)), 
		    new DMLSequenceDescriptor("accent1", new ColorChoiceHandler(this)), 
		    new DMLSequenceDescriptor("accent2", new ColorChoiceHandler(this)), 
		    new DMLSequenceDescriptor("accent3", new ColorChoiceHandler(this)), 
		    new DMLSequenceDescriptor("accent4", new ColorChoiceHandler(this)), 
		    new DMLSequenceDescriptor("accent5", new ColorChoiceHandler(this)), 
		    new DMLSequenceDescriptor("accent6", new ColorChoiceHandler(this)), 
		    new DMLSequenceDescriptor("hlink", new ColorChoiceHandler(this)), 
		    new DMLSequenceDescriptor("folHlink", new ColorChoiceHandler(this)),
		};
		_sequenceDescription = sequenceDescription;
	}

	@Override
	public void consumeColor(String name, Color color) {
		// The name is the slot tag, such as "accent1", so a second color for the same slot
		// replaces the first.
		_theme.addColor(name, color);
	}

	@Override
	public Color getColorFromTheme(String name) {
		// Goes through the theme's color map, so mapped names resolve to scheme slots.
		return _theme.getColor(name);
	}

	@Override
	public DrawMLTheme getTheme() {
		return _theme;
	}

}

/*
 * Reads a theme's fontScheme. majorFont and minorFont are both parsed by one shared
 * TextCharacterPropertiesHandler, which reports back here. Because that same callback serves both,
 * the _setMajorFont flag sends the first typeface to the theme's major font and every later one to
 * the minor font.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.DrawML.handlers.text.CharProperties;
import com.lanrobex.office.OOXML.DrawML.handlers.text.TextCharacterPropertiesHandler;
import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;

public class FontSchemeHandler extends OOXMLSequenceHandler implements TextCharacterPropertiesHandler.ITextCharacterPropertiesConsumer {
	DrawMLTheme _theme;
	/**
	 * Nothing sets this back to true, so the major-then-minor routing only works once per handler
	 * instance.
	 */
	boolean _setMajorFont=true;
	public FontSchemeHandler(DrawMLTheme theme) {
		super("fontScheme");
		_theme=theme;
		TextCharacterPropertiesHandler chProp= new TextCharacterPropertiesHandler(this);
		_sequenceDescription = new OOXMLSequenceDescriptor[]{new DMLSequenceDescriptor("majorFont", chProp,true),
				new DMLSequenceDescriptor("minorFont", chProp,true)};
	}

	@Override
	public void consumeCharacterProperties(CharProperties charProperties) {
		if(_setMajorFont){
			_theme.setMajorFont(charProperties.fontTypeface);
			_setMajorFont=false;
		}else
			_theme.setMinorFont(charProperties.fontTypeface);
		
	}

	@Override
	public CharProperties getDefaultCharProps() {
		// Each element starts from fresh default properties.
		return new CharProperties();
	}

	@Override
	public DrawMLTheme getTheme() {
		return _theme;
	}

}

/*
 * Turns the attributes of an rFonts element into calls on an observer, one slot at a time for the
 * ascii, hAnsi, eastAsia and complex-script fonts. In each slot the theme attribute wins: if both
 * a theme and a plain font name are present, only the theme setter is called. If neither is
 * present, the observer hears nothing for that slot. The element has no child content, so all the
 * work happens when its start tag is parsed.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

public class DocxRFontsHandler extends OOXMLFixedTagAttrOnlyHandler {
	public interface DocxRFontsObserver {
		void SetFont(String font);

		void SetAsciiThemeFont(String value);

		void SetHAnsiFont(String val);

		void SetHAnsiThemeFont(String value);

		void SetEastAsiaFont(String val);

		void SetEastAsiaThemeFont(String value);

		void SetCSFont(String val);

		void SetCSThemeFont(String val);
	}

	/**
	 * Receives every font setting and must be non-null by the time a start tag is parsed.
	 */
	protected DocxRFontsObserver _observer;

	public DocxRFontsHandler(DocxRFontsObserver observer) {
		super("rFonts");

		_observer = observer;
	}

	DocxRFontsHandler() {
		super("rFonts");
	}

	@Override
	public void StartParsingTag(String strName, Attributes attributes,
			OOXMLParser oMessageParser) throws OOXMLException {
		super.StartParsingTag(strName, attributes, oMessageParser);

		String fontName = getAttribute(attributes, "ascii", oMessageParser);
		String themeFontName = getAttribute(attributes, "asciiTheme",
				oMessageParser);
		// Example: ascii="Arial" with asciiTheme="minor" yields only SetAsciiThemeFont("minor"),
		// and the Arial name is dropped.
		if (themeFontName != null)
			_observer.SetAsciiThemeFont(themeFontName);
		else if (fontName != null) {
			_observer.SetFont(fontName);
		}

		String hFontName = getAttribute(attributes, "hAnsi", oMessageParser);
		String hAnsiThemeFont = getAttribute(attributes, "hAnsiTheme",
				oMessageParser);
		if (hAnsiThemeFont != null)
			_observer.SetHAnsiThemeFont(hAnsiThemeFont);
		else if (hFontName != null)
			_observer.SetHAnsiFont(hFontName);

		String eastAsiaFontName = getAttribute(attributes, "eastAsia",
				oMessageParser);
		String eastAsiaThemeFont = getAttribute(attributes, "eastAsiaTheme",
				oMessageParser);
		if (eastAsiaThemeFont != null)
			_observer.SetEastAsiaThemeFont(eastAsiaThemeFont);
		else if (eastAsiaFontName != null)
			_observer.SetEastAsiaFont(eastAsiaFontName);

		String csFontName = getAttribute(attributes, "cs", oMessageParser);
		String csThemeFont = getAttribute(attributes, "cstheme", oMessageParser);
		// The complex-script pair keeps the same theme-first rule and reads its theme from the
		// attribute named cstheme.
		if(csThemeFont != null)
			_observer.SetCSThemeFont(csThemeFont);
		else if(csFontName != null)
			_observer.SetCSFont(csFontName);
	}
}

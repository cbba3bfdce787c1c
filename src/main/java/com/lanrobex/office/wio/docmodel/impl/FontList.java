package com.lanrobex.office.wio.docmodel.impl;

import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.FontProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The fonts of a document; a font id is its index here.
 */
public class FontList implements Serializable {
	private static final long serialVersionUID = 1L;

	// the fonts the built-in defaults name: Calibri (document defaults), Courier New (Plain Text)
	private static final String[] DEFAULT_FONTS = { "Times New Roman", "Symbol", "Arial", "Calibri", "Courier New" };

	private ArrayList<ElementProperties> _fonts = new ArrayList<ElementProperties>();

	public FontList() {
	}

	/**
	 * Copies the fonts of source; the unused ones keep their place as null so that ids stay.
	 */
	public FontList(FontList source, boolean[] used) {
		for (int i = 0; i < source._fonts.size(); i++) {
			_fonts.add(used == null || (i < used.length && used[i]) ? source._fonts.get(i) : null);
		}
	}

	/**
	 * Adds the default fonts that are not there yet.
	 */
	public void addDefaultFonts() {
		for (String name : DEFAULT_FONTS) {
			if (getFontId(name) == -1) {
				FontProperties fp = new FontProperties();
				fp.setProperty(FontProperties.Name, new StringProperty(name));
				_fonts.add(fp);
			}
		}
	}

	public int addFont(ElementProperties font) {
		_fonts.add(font);
		return _fonts.size() - 1;
	}

	public ElementProperties getFont(int id) {
		if (id < 0 || id >= _fonts.size())
			return null;
		return _fonts.get(id);
	}

	public String[] getAllFonts() {
		String[] names = new String[_fonts.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = getFontName(i);
		}
		return names;
	}

	/**
	 * -1 if no font has that name.
	 */
	public int getFontId(String fontName) {
		for (int i = 0; i < _fonts.size(); i++) {
			String name = getFontName(i);
			if (name != null && name.equals(fontName))
				return i;
		}
		return -1;
	}

	public String getFontName(int id) {
		ElementProperties font = getFont(id);
		if (font == null)
			return null;
		return font.getStringProperty(FontProperties.Name, null);
	}

	public int getSize() {
		return _fonts.size();
	}

	/**
	 * Drops the fonts past size.
	 */
	public void setSize(int size) {
		while (_fonts.size() > size) {
			_fonts.remove(_fonts.size() - 1);
		}
	}
}

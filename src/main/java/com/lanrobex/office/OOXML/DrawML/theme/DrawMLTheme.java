/*
 * Holds a parsed theme: named colors, indexed lists of background fills, fills and line styles,
 * major and minor typefaces, and shape defaults. Theme parsing handlers fill it through the add
 * and set methods, and drawing code reads it afterwards. A color lookup first passes the name
 * through an optional color map and then searches the color table. The index getters never fail on
 * a bad index and return a no-fill or unset line object instead.
 */
package com.lanrobex.office.OOXML.DrawML.theme;

import com.lanrobex.office.OOXML.DrawML.ShapeBuilder;
import com.lanrobex.office.OOXML.DrawML.handlers.text.ParagraphProperties;
import com.lanrobex.office.awt.Color;
import com.lanrobex.office.awt.ColorConverter;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class DrawMLTheme {
	
	
	
	protected Map<String, Color> _colors = new HashMap<String, Color>();

	protected Vector<FillProperties> _bgFills = new Vector<FillProperties>();
	protected Vector<FillProperties> _fills = new Vector<FillProperties>();
	protected Vector<LineProperties> _lines = new Vector<LineProperties>();

	protected Map<String, String> _colorMap;
	protected String _majorFontTypeface;
	protected String _minorFontTypeface;
	protected String _defaultFont;
	protected Color _defaultFontColor;
	private ParagraphProperties[] _defaultParagraphProperties;

	public ParagraphProperties[] getDefaultParProperties() {
		// Returns null when nothing is set; otherwise it returns a new array whose entries are the
		// same objects, so changing an entry's fields affects the theme.
		ParagraphProperties[] props = null;
		if (_defaultParagraphProperties != null) {
			props = new ParagraphProperties[_defaultParagraphProperties.length];
			System.arraycopy(_defaultParagraphProperties, 0, props, 0, props.length);
		}
		return props;
	}
	public void setDefaultParProperties(ParagraphProperties[] props) {
			// Keeps the caller's array itself, so later changes to it are visible here.
			_defaultParagraphProperties = props;
	}
	
	
	
	public void addBgFill(FillProperties fillProperties) {
		_bgFills.add(fillProperties);
	}

	public void addColor(String name, Color color) {
		_colors.put(name, color);
	}

	public void addFill(FillProperties fill) {
		_fills.add(fill);
	}

	public void addLine(LineProperties line) {
		_lines.add(line);
	}

	public FillProperties getBgFill(int idx) {
		// An index outside the list gives a new NO_FILL object on each call rather than an
		// exception.
		if(idx >= 0 && idx < _bgFills.size())
			return _bgFills.elementAt(idx);
		FillProperties fp = new FillProperties();
		fp.fillType = FillProperties.NO_FILL;
		return fp; 
	}

	public Color getColor(String name) {
		String lookupName = name;
		// When a map is set and has an entry for the name, its value is looked up; otherwise the
		// name is used as given.
		if(_colorMap != null) {
			lookupName = _colorMap.get(lookupName);
			if(lookupName == null)
				lookupName = name;
		}
		return _colors.get(lookupName);
	}

	public Color getColor(String colorSchemeRef, int shade, int tint) {
		// An unknown name gives a Color(0) result. Shade below 255 scales the lightness, for
		// example 128 on lightness 200 gives 100. A tint above 0 then moves the shaded lightness
		// toward 255: 100 with tint 204 gives 100 + 155*51/255 = 131. Tint 255 adds nothing. With
		// shade 255 and tint 0, the stored Color object itself is returned.
		Color result = new Color(0);
		Color color = getColor(colorSchemeRef);
		if(color != null) {
			result = color;
			if(shade < 255) {
				int[] hsl = ColorConverter.RGBtoHSL(color);
				hsl[2] = (shade * hsl[2]) / 255; 
				result = ColorConverter.HSLtoRGB(hsl);
			}
			if(tint > 0) {
				int[] hsl = ColorConverter.RGBtoHSL(result);
				hsl[2] = hsl[2] + ((255 - hsl[2]) * (255 - tint)) / 255; 
				result = ColorConverter.HSLtoRGB(hsl);
			}
		}
		return result; 
	}

 

	public String getDefaultFont() {
		return _defaultFont;
	}



	public Color getDefaultFontColor() {
		return _defaultFontColor;
	}



	public FillProperties getFill(int idx) {
		if(idx >= 0 && idx < _fills.size())
			return _fills.elementAt(idx);
		FillProperties fp = new FillProperties();
		fp.fillType = FillProperties.NO_FILL;
		return fp; 
	}

	public String getFontName(String typeFace) {
		String fontName = null;
			if(typeFace != null) {
				// Matches by prefix: names starting with "minor" or "major" pick that typeface,
				// and anything else, including null, gives null.
				if(typeFace.startsWith("minor")) {
					fontName = _minorFontTypeface;
				} else {
					if(typeFace.startsWith("major")) {
						fontName = _majorFontTypeface;
					}
				}
			}
		return fontName;
	}

	public LineProperties getLine(int idx) {
		if(idx >= 0 && idx < _lines.size())
			return _lines.elementAt(idx);
		// A new LineProperties object, with hasLine LINE_NOT_SET, is returned for an out-of-range
		// index.
		return new LineProperties();
	}

	public String getMajorFont() {
		return _majorFontTypeface;
	}

	public String getMinorFont() {
		return _minorFontTypeface;
	}

	public void setColorMap(Map<String, String> map) {
		_colorMap = map;
	}

	public void setMajorFont(String str) {
		_majorFontTypeface = str;

	}

	public void setMinorFont(String str) {
		_minorFontTypeface = str;
	}

	public void setShapeDefaults(ShapeBuilder shapeBuilder) {
		_defaultFont = shapeBuilder.getDefaultFont();
		_defaultFontColor = shapeBuilder.getDefaultFontColor();
		// Stores the builder's default paragraph array without copying it.
		this.setDefaultParProperties(shapeBuilder.getTextBuilder().getDefaultProperties());
		
	}

	public Vector<FillProperties> getBgFillProperties() {
		// These getters return the live collections, so changes made by callers change the theme.
		return _bgFills;
	}

	public Map<String, Color> getColors() {
		return _colors;
	}

	public Vector<FillProperties> getFillProperties() {
		return _fills;
	}

	public Vector<LineProperties> getLineProperties() {
		return _lines;
	}


	
}

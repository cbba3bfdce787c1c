/*
 * Reads the attributes of a shd element and reports them to an observer. These are the fill, built
 * from a theme or explicit color with optional tint and shade, the foreground color, and the
 * pattern style as an int. Both observer and theme are held weakly, and parsing stops at once when
 * the observer is gone.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.ImportUtil;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * <p/>
 * Reads the shd element: the shading fill, color and pattern.
 * <p/>
 * 
 */
public class DocxShadeHandler extends OOXMLFixedTagAttrOnlyHandler
{
	public static void cleanup()
	{
	}

	public interface IDocxShadeObserver
	{
		public void setShadeColor(ColorProperty color);

		public void setShadeFill(ColorProperty color);

		public void setShadePattern(IntProperty pattern);

	}

	protected WeakReference<IDocxShadeObserver> _observer;

	protected WeakReference<DrawMLTheme> _theme;

	public DocxShadeHandler(IDocxShadeObserver observer, DrawMLTheme theme)
	{
		super("shd");

		_theme = new WeakReference<DrawMLTheme>(theme);
		_observer = new WeakReference<DocxShadeHandler.IDocxShadeObserver>(observer);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser poiDocxParser) throws OOXMLException
	{
		super.StartParsingTag(name, attributes, poiDocxParser);

		if (_observer.get() == null)
			return;

		String pref = poiDocxParser.GetNameSpaceByID(-1).getPrefix();

		// themefill 
		String themeFill = attributes.getValue(pref + "themeFill");

		// fill
		String fill = attributes.getValue(pref + "fill");

		// tint
		String themeFillTint = attributes.getValue(pref + "themeFillTint");

		// shade
		String themeFillShade = attributes.getValue(pref + "themeFillShade");

		// theme color & Tint & Shade
		if (themeFill != null || fill != null)
		{
			ColorProperty color = DocxColorHandler.getColorValue(themeFill, themeFillTint, themeFillShade, fill,
					_theme.get());
			_observer.get().setShadeFill(color);
		}

		// set color, read through DocxColorHandler
		ColorProperty colorValue = DocxColorHandler.getColorValue(attributes, poiDocxParser, "color", _theme.get());
		if (colorValue != null)
		{
			_observer.get().setShadeColor(colorValue);
		}

		// set type
		String value = attributes.getValue(pref + "val");
		if (value == null)
			return;

		int style = ImportUtil.getShadeStyle(value);
		// A result of -1 leaves the pattern unset; any other value is reported as an IntProperty.
		if (style != -1)
		{
			_observer.get().setShadePattern(IntProperty.create(style));
		}
	}
}

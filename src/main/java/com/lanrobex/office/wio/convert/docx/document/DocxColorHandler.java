/*
 * Converts WordprocessingML color attributes into ColorProperty values, and as a tag handler
 * passes them to a consumer wrapped in a DocxColorValue. A theme color name is resolved through
 * the DrawML theme, with tint and shade, into a ThemedColorProperty. An explicit hex value gives a
 * ColorProperty, and "auto" gives AUTOCOLOR.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.util.HexConverter;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxColorValue;
import com.lanrobex.office.wio.convert.docx.valueHandlers.ValueHandler;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.ThemedColorProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxColorHandler extends ValueHandler {
	public interface IColorValueConsumer {
		public void consumeValue(DocxColorValue value) throws OOXMLException;
	};

	protected IColorValueConsumer _consumer;

	private WeakReference<DrawMLTheme> _theme;

	public DocxColorHandler(String aTagName, IColorValueConsumer consumer,
			DrawMLTheme theme) {
		super(aTagName);
		// Consumer and theme are stored only for a non-null theme; otherwise StartParsingTag
		// checks the tag and consumes nothing.
		if (theme != null) {
			_theme = new WeakReference<DrawMLTheme>(theme);
			_consumer = consumer;
		}
	}

	public static ColorProperty getColorValue(String sColorName,
			String sTint, String sShade, String sRgb, DrawMLTheme theme) {
		ColorProperty color = null;
		// The theme branch ignores sRgb. A present sTint wins over sShade and leaves shade at 255,
		// so only one adjustment applies.
		if (theme != null && sColorName != null) {
			int tint = 0;
			int shade = 255;
			if (sTint != null) {
				tint = HexConverter.getHexUByte(sTint);
			} else if (sShade != null) {
				shade = HexConverter.getHexUByte(sShade);
			}
			color = new ThemedColorProperty(
					0xff000000
							| (theme.getColor(sColorName, shade, tint).getRGB()),
					sColorName, shade, tint);
		} else if (sRgb == null) {
			color = null;
		} else if (sRgb.compareTo("auto") == 0) {
			color = ColorProperty.AUTOCOLOR;
		} else {
			// The alpha byte is forced opaque: if getHexInt yields 0x00FF0000, the color stored is
			// 0xFFFF0000.
			color = new ColorProperty(0xff000000 | HexConverter.getHexInt(sRgb));
		}
		return color;
	}

	/**
	 * Returns null when the theme is null. A missing themeTint defaults to 0 and a missing
	 * themeShade to 255.
	 */
	public static ColorProperty getColorValue(Attributes atts,
			OOXMLParser parser, String valTag, DrawMLTheme theme) {
		// Attributes are looked up by qualified name, so the prefix of namespace id -1 is
		// prepended to each one.
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		ColorProperty color = null;
		if (theme != null) {
			String colorName = atts.getValue(pref + "themeColor");
			if (colorName != null) {
				String tintValue = atts.getValue(pref + "themeTint");
				String shadeValue = atts.getValue(pref + "themeShade");
	
				// Here tint and shade both apply when both are present, and no opaque alpha is
				// added to the theme RGB.
				int tint = tintValue != null ? HexConverter.getHexUByte(tintValue) : 0;
				int shade = shadeValue != null ? HexConverter.getHexUByte(shadeValue) : 255;
				color = new ThemedColorProperty(
						theme.getColor(colorName, shade, tint).getRGB(),
						colorName, shade, tint);
			}
			// Read after the theme color, so an explicit value replaces it; "auto" maps to
			// AUTOCOLOR and anything else is parsed as hex.
			String colorValueText = atts.getValue(pref + valTag);
			if (colorValueText != null)
			{
				color = ColorProperty.AUTOCOLOR;
				
				if (colorValueText.compareTo("auto") != 0) {
					color = new ColorProperty(
							(HexConverter.getHexInt(colorValueText)));
				}
			}
		}
		return color;
	}

	public static DocxColorValue getDocxColorValue(Attributes atts,
			OOXMLParser parser, DrawMLTheme theme) {
		return getDocxColorValue(atts, parser, "val", theme);
	}

	public static DocxColorValue getDocxColorValue(Attributes atts,
			OOXMLParser parser, String valTag, DrawMLTheme theme) {
		ColorProperty color = getColorValue(atts, parser, valTag, theme);
		DocxColorValue colorValue;
		// A null color becomes an empty DocxColorValue, so the consumer never receives null.
		if (color == null) {
			colorValue = new DocxColorValue();
		} else {
			colorValue = new DocxColorValue(color);
		}
		return colorValue;
	}

	@Override
	public void StartParsingTag(String name, Attributes atts,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, atts, parser);

		// A mismatched element name fails with an exception before anything is consumed.
		if (!checkTag(name, getTagName(), parser))
			throw new OOXMLException();

		if (_consumer == null)
			return;

		DocxColorValue colorValue = getDocxColorValue(atts, parser,
				_theme.get());

		_consumer.consumeValue(colorValue);
	}
}

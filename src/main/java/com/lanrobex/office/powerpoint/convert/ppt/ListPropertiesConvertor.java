/*
 * Builds ListProperties from a master text style atom. For each indent level it converts the
 * level's character exception into SpanProperties, hands them with the paragraph exception to a
 * ParagraphPropertiesConvertor, stores the span as that paragraph's default span properties, and
 * puts the paragraph under ListProperties.Lvl[i], with level 0 also becoming DefaultLvl. Colours
 * resolve through the scheme given to the constructor and font references through the
 * index-to-font map; either may be null.
 */
package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.drawing.util.Color;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.SlideSchemeColorSchemeAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextCFException;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextMasterStyleAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextMasterStyleLevel;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.SpanStyle;

import java.util.Map;

/**
 * Turns a master text style (TextMasterStyleAtom) into list properties: one paragraph style per
 * indent level, each with the level's character formatting as its default span properties.
 */
public class ListPropertiesConvertor {
	private Map<Integer, FontProperties> m_fontMap;
	private SlideSchemeColorSchemeAtom m_slideSchemeColorSchemeAtom;

	public ListPropertiesConvertor(Map<Integer, FontProperties> fontMap, SlideSchemeColorSchemeAtom slideSchemeColorSchemeAtom) {
		m_fontMap = fontMap;
		m_slideSchemeColorSchemeAtom = slideSchemeColorSchemeAtom;
	}

	/**
	 * The levels of textMasterStyleAtom; levels it lacks come from the title, body or other
	 * master atoms as the paragraph convertor resolves them.
	 */
	public ListProperties convertListProperties(int textType, TextMasterStyleAtom textMasterStyleAtom,
			TextMasterStyleAtom titleTextMasterStyleAtom, TextMasterStyleAtom bodyTextMasterStyleAtom,
			TextMasterStyleAtom otherTextMasterStyleAtom) {
		ListProperties lp = new ListProperties();
		// With no atom the result is an empty ListProperties, never null.
		if (textMasterStyleAtom == null) {
			return lp;
		}
		ParagraphPropertiesConvertor ppConvertor = new ParagraphPropertiesConvertor(m_fontMap, m_slideSchemeColorSchemeAtom);
		TextMasterStyleLevel[] levels = textMasterStyleAtom.getTextMasterStyleLevels();
		// The count is the smaller of the declared level count and the stored array length, so a
		// declared 5 with 3 stored levels converts 3; the loop is further capped at the number of
		// Lvl keys.
		int count = Math.min(textMasterStyleAtom.getCLevels(), levels == null ? 0 : levels.length);
		for (int i = 0; i < count && i < ListProperties.Lvl.length; i++) {
			// The span is built first because the paragraph convertor takes it as input, and the
			// same object is then attached as the default span.
			SpanProperties span = convertSpanProperties(levels[i].getTextCFException());
			ParagraphProperties pp = ppConvertor.convertParagraphProperties(i, textType, levels[i].getTextPFException(), span,
					titleTextMasterStyleAtom, bodyTextMasterStyleAtom, otherTextMasterStyleAtom);
			pp.setProperty(ParagraphProperties.DefaultSpanProperties, ContainerProperty.create(span));
			lp.setProperty(ListProperties.Lvl[i], ContainerProperty.create(pp));
			// Only level 0 is copied to DefaultLvl, and the same ParagraphProperties instance is
			// stored under both keys.
			if (i == 0) {
				lp.setProperty(ListProperties.DefaultLvl, ContainerProperty.create(pp));
			}
		}
		return lp;
	}

	/** Character formatting set in the run; what it lacks comes from the master styles. */
	SpanProperties convertSpanProperties(TextCFException cf) {
		SpanProperties sp = new SpanProperties();
		if (cf == null) {
			return sp;
		}
		if (cf.hasFontSizeProp()) {
			// Sizes are stored in hundredths of a point, so 18 becomes 1800.
			sp.setProperty(SpanProperties.FontSize, WidthProperty.create(WidthProperty.POINT, cf.getFontSize() * 100));
		}
		if (cf.hasBoldProp()) {
			sp.setProperty(SpanProperties.Bold, BooleanProperty.create(cf.isBold()));
		}
		if (cf.hasItalicProp()) {
			sp.setProperty(SpanProperties.Italic, BooleanProperty.create(cf.isItalic()));
		}
		if (cf.hasUnderlineProp()) {
			// Underline maps only to SINGLE or NONE; no other underline type comes from this
			// record.
			sp.setProperty(SpanProperties.Underline, EnumProperty.create(cf.isUnderline() ? SpanStyle.UnderlineType.SINGLE : SpanStyle.UnderlineType.NONE));
		}
		// A font index missing from the map, or a null map, leaves the span without a Latin font.
		if (cf.hasTypefaceProp() && m_fontMap != null) {
			FontProperties font = m_fontMap.get(Integer.valueOf(cf.getFontRef()));
			if (font != null) {
				sp.setProperty(SpanProperties.LatinFontName, new ContainerProperty<>(font));
			}
		}
		// A colour flag without a colour record sets no fill.
		if (cf.hasFontColorProp() && cf.getColor() != null) {
			Color color = getColor(cf.getColor().getColorValue());
			if (color != null) {
				sp.setProperty(SpanProperties.TextFill, new FillProperty.SolidFill(ColorProperty.formARGBBase(color.getRGB())));
			}
		}
		return sp;
	}

	/** A colour record: a scheme index in the high byte (0xFE means RGB), else BGR. */
	private Color getColor(int value) {
		// -1 means no colour, and the span then gets no text fill.
		if (value == -1) {
			return null;
		}
		int index = (value >> 24) & 0xFF;
		int rgb = value;
		// A high byte of 0 to 7 is a scheme index, including 0 for a plain value, but only when a
		// scheme exists; otherwise the raw value is used. With no scheme, 0x000000FF gives red
		// 255, green 0 and blue 0.
		if (index != 0xFE && index <= 7 && m_slideSchemeColorSchemeAtom != null) {
			rgb = m_slideSchemeColorSchemeAtom.getColor(index);
		}
		// the record keeps red in the low byte
		return new Color(rgb & 0xFF, (rgb >> 8) & 0xFF, (rgb >> 16) & 0xFF, 255);
	}

}

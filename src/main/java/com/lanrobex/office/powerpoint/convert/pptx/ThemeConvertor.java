/*
 * Builds a Theme model from a theme part held in the resource container. It first builds a colour
 * scheme from the twelve scheme colours, then sets the major and minor fonts, then fills the fill,
 * background-fill and line style lists. convertFill sends each fill record to a converter
 * according to its runtime class. Picture fills go through a FillConvertor, which knows the part's
 * rels and image map only when the full constructor was used. Missing sections are skipped, and
 * the returned theme simply lacks them.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extract.XMLResourceEntity;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_BaseStyles;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_BlipFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Color;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorScheme;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_FontCollection;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GradientFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GroupFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_LineProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NoFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_OfficeStyleSheet;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_PatternFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_SolidColorFillProperties;
import com.lanrobex.office.powerpoint.model.ColorSchemeImpl;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.HashMap;
import java.util.List;

/**
 * Converts a theme part (a:theme): colour scheme, major/minor fonts and the style matrix
 * (fill, line and background fill styles).
 */
public class ThemeConvertor {

	private PPTContext context;
	/**
	 * Used only for picture fills; the other fill kinds go through static FillConvertor and
	 * ColorConvertor methods.
	 */
	private FillConvertor fillConvertor;

	public ThemeConvertor(PPTContext context, XMLResourceEntity rels, ResourcePath path, HashMap<ResourcePath, Key> imageMap) {
		this.context = context;
		this.fillConvertor = new FillConvertor(rels, path, imageMap);
	}

	/**
	 * A theme without rels part: picture fills cannot be resolved.
	 */
	public ThemeConvertor(PPTContext context) {
		this.context = context;
		this.fillConvertor = new FillConvertor();
	}

	public Theme convert(ResourceEntityContainer res, ResourcePath themePath) {
		// The entry at themePath is cast to XMLResourceEntity and its resource to
		// CT_OfficeStyleSheet, so any other kind of part throws ClassCastException.
		XMLResourceEntity entity = (XMLResourceEntity) res.get(themePath);
		CT_OfficeStyleSheet sheet = (CT_OfficeStyleSheet) entity.getResource();
		CT_BaseStyles elements = sheet.themeElements;
		// The scheme name is null when there are no theme elements or no clrScheme. The scheme
		// object is created in either case.
		ColorSchemeImpl colorScheme = new ColorSchemeImpl(elements != null && elements.clrScheme != null ? elements.clrScheme.name : null);
		if (elements != null && elements.clrScheme != null) {
			CT_ColorScheme s = elements.clrScheme;
			// A missing colour element stores null in its slot, through color().
			colorScheme.setDark1(color(s.dk1));
			colorScheme.setLight1(color(s.lt1));
			colorScheme.setDark2(color(s.dk2));
			colorScheme.setLight2(color(s.lt2));
			colorScheme.setAccent1(color(s.accent1));
			colorScheme.setAccent2(color(s.accent2));
			colorScheme.setAccent3(color(s.accent3));
			colorScheme.setAccent4(color(s.accent4));
			colorScheme.setAccent5(color(s.accent5));
			colorScheme.setAccent6(color(s.accent6));
			colorScheme.setHyperlink(color(s.hlink));
			colorScheme.setHyperlinkFollowed(color(s.folHlink));
		}
		Theme theme = new Theme(context, sheet.name, colorScheme);
		// Without theme elements the theme carries only its name and a colour scheme with no
		// colours set.
		if (elements == null) {
			return theme;
		}
		if (elements.fontScheme != null) {
			// Only the Latin typeface of each font collection is read; see font().
			theme.setMajorFont(font(elements.fontScheme.majorFont));
			theme.setMinorFont(font(elements.fontScheme.minorFont));
		}
		if (elements.fmtScheme != null) {
			// list order gives the style matrix index: fills 1.., backgrounds 1001..
			if (elements.fmtScheme.fillStyleLst != null) {
				addFills(elements.fmtScheme.fillStyleLst.fillPropertiesList, theme.getFillStyles());
			}
			if (elements.fmtScheme.bgFillStyleLst != null) {
				addFills(elements.fmtScheme.bgFillStyleLst.bgFillPropertiesList, theme.getBackgroundFillStyles());
			}
			if (elements.fmtScheme.lnStyleLst != null) {
				// Line styles are appended in document order, one entry for each ln element.
				for (CT_LineProperties ln : elements.fmtScheme.lnStyleLst.ln) {
					theme.getLineStyles().add(LineConvertor.convert(ln));
				}
			}
		}
		return theme;
	}

	private static ColorProperty color(CT_Color color) {
		return color == null ? null : ColorConvertor.convertCTColor(color);
	}

	private static FontProperties font(CT_FontCollection collection) {
		// Null when the collection or its Latin font is missing, and that null is what the theme's
		// font setter receives.
		if (collection == null || collection.latin == null) {
			return null;
		}
		FontProperties fontProperties = new FontProperties();
		Utils.setTextFontProperties(collection.latin, fontProperties);
		return fontProperties;
	}

	private void addFills(List<ElementRecord> records, List<FillProperty> fills) {
		// A style list with no records adds nothing. Each present record adds exactly one entry,
		// so positions stay aligned with the source list.
		if (records == null) {
			return;
		}
		for (ElementRecord record : records) {
			fills.add(convertFill(record));
		}
	}

	/**
	 * One fill choice of a style list; an unknown one keeps its slot as no fill.
	 */
	FillProperty convertFill(ElementRecord record) {
		if (record instanceof CT_SolidColorFillProperties) {
			return new FillProperty.SolidFill(ColorConvertor.convertColor((CT_SolidColorFillProperties) record));
		} else if (record instanceof CT_GradientFillProperties) {
			CT_GradientFillProperties grad = (CT_GradientFillProperties) record;
			// A linear gradient wins when both lin and path are present. With neither, the default
			// gradient conversion is used.
			if (grad.lin != null) {
				return FillConvertor.convertLinearGradient(grad);
			} else if (grad.path != null) {
				return FillConvertor.convertPathGradient(grad);
			}
			return FillConvertor.convertrDefaultGradient(grad);
		} else if (record instanceof CT_BlipFillProperties) {
			return fillConvertor.convertBlipFill((CT_BlipFillProperties) record);
		} else if (record instanceof CT_PatternFillProperties) {
			CT_PatternFillProperties patt = (CT_PatternFillProperties) record;
			// A pattern without prst falls back to Pct5. The background colour is passed before
			// the foreground colour.
			return new FillProperty.PatternFill(patt.prst != null ? Utils.getPresetPattern(patt.prst)
					: com.lanrobex.office.drawing.PresetPattern.Pct5, ColorConvertor.convertCTColor(patt.bgClr),
					ColorConvertor.convertCTColor(patt.fgClr));
		} else if (record instanceof CT_GroupFillProperties) {
			return FillProperty.GroupFill.getInstance();
		}
		// Any other record, null included, keeps its slot as NoFill because instanceof is false
		// for null.
		return FillProperty.NoFill.getInstance();
	}
}

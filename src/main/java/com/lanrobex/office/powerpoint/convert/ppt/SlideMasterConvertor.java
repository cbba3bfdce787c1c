/*
 * Builds a SlideMaster from a main master record. After prepare, the record's drawing gives the
 * root shape and the background. Its colour scheme atom becomes a theme through createTheme, which
 * reorders the bytes of each stored colour. The title, body and other text styles are found among
 * the inherited text master style atoms by text types 0, 1 and 4. Each is converted with
 * ListPropertiesConvertor, and every conversion is passed all three as references.
 */
package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.DrawingContainer;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.MainMasterContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.SlideSchemeColorSchemeAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextMasterStyleAtom;
import com.lanrobex.office.powerpoint.model.ColorSchemeImpl;
import com.lanrobex.office.powerpoint.model.objects.SlideMaster;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.model.shape.Background;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.FontProperties;

import java.util.Map;

/**
 * Converts a main master (MainMasterContainer) into a SlideMaster: its colour scheme as the
 * theme, its title, body and other text styles and its shapes.
 */
public class SlideMasterConvertor extends SheetConvertor {

	public SlideMasterConvertor(int persistId, PPTContext pptContext, Map<Integer, Key> blipIndexKeyMap, Map<Integer, FontProperties> fontMap,
			ResourceEntityContainer resourceEntityContainer, Utils.SheetType sheetType) {
		super(persistId, pptContext, blipIndexKeyMap, resourceEntityContainer, sheetType);
		// The font map goes into the inherited field that the list properties conversion below
		// reads.
		m_fontMap = fontMap;
	}

	public SlideMaster convertFromDocument() {
		prepare();
		Record r = getRecord("MainMasterContainer");
		DrawingContainer drawing = null;
		Theme theme = null;
		// Without a main master record, the master gets a null theme and a null drawing.
		if (r instanceof MainMasterContainer) {
			MainMasterContainer master = (MainMasterContainer) r;
			drawing = master.getDrawingContainer();
			theme = createTheme(m_pptContext, "SlideMaster", master.getSlideSchemeColorSchemeAtom());
		}
		SlideMaster slideMaster = new SlideMaster(m_pptContext, theme, convertRootShape(drawing));
		TextMasterStyleAtom title = getTextMasterStyleAtom(0);
		TextMasterStyleAtom body = getTextMasterStyleAtom(1);
		TextMasterStyleAtom other = getTextMasterStyleAtom(4);
		// When the atoms hold no type 4 style, the inherited other style atom stands in for it.
		// TextTreeConvertor uses the opposite precedence.
		if (other == null) {
			other = m_otherTextMasterStyleAtom;
		}
		ListPropertiesConvertor lpConvertor = new ListPropertiesConvertor(m_fontMap, m_slideSchemeColorSchemeAtom);
		// A style missing from the atoms leaves that style of the master unset. The first argument
		// is the text type being converted.
		if (title != null) {
			slideMaster.setTitleStyle(lpConvertor.convertListProperties(0, title, title, body, other));
		}
		if (body != null) {
			slideMaster.setBodyStyle(lpConvertor.convertListProperties(1, body, title, body, other));
		}
		if (other != null) {
			slideMaster.setOtherStyle(lpConvertor.convertListProperties(4, other, title, body, other));
		}
		Background bg = convertBackground(drawing);
		if (bg != null) {
			slideMaster.setBackground(bg);
		}
		return slideMaster;
	}

	/**
	 * Returns the first non-null atom whose text type matches, or null when the inherited array is
	 * null or has no match.
	 */
	private TextMasterStyleAtom getTextMasterStyleAtom(int textType) {
		if (m_textMasterStyleAtoms != null) {
			for (TextMasterStyleAtom a : m_textMasterStyleAtoms) {
				if (a != null && a.getTextType() == textType) {
					return a;
				}
			}
		}
		return null;
	}

	/**
	 * A theme holding the sheet's eight scheme colours: background, text, shadow, title text,
	 * fill, accent, accent and hyperlink, accent and followed hyperlink.
	 */
	static Theme createTheme(PPTContext pptContext, String name, SlideSchemeColorSchemeAtom scheme) {
		ColorSchemeImpl colorScheme = new ColorSchemeImpl(name);
		// A null scheme leaves every colour of the ColorSchemeImpl unset, and the theme is still
		// created.
		if (scheme != null) {
			colorScheme.setLight1(toColor(scheme.getColor(0)));
			colorScheme.setDark1(toColor(scheme.getColor(1)));
			colorScheme.setDark2(toColor(scheme.getColor(2)));
			colorScheme.setLight2(toColor(scheme.getColor(3)));
			colorScheme.setAccent1(toColor(scheme.getColor(4)));
			colorScheme.setAccent2(toColor(scheme.getColor(5)));
			colorScheme.setAccent3(toColor(scheme.getColor(6)));
			colorScheme.setAccent4(toColor(scheme.getColor(7)));
			// The hyperlink colours reuse scheme entries 6 and 7, so they always equal accent 3
			// and accent 4.
			colorScheme.setHyperlink(toColor(scheme.getColor(6)));
			colorScheme.setHyperlinkFollowed(toColor(scheme.getColor(7)));
		}
		return new Theme(pptContext, name, colorScheme);
	}

	/** The scheme keeps red in the low byte. */
	private static ColorProperty toColor(int bgr) {
		// Swaps the low and third bytes and drops the top byte. For example, 0x00332211 gives
		// 0x112233, and with full alpha the result is 0xFF112233.
		int rgb = ((bgr & 0xFF) << 16) | (bgr & 0xFF00) | ((bgr >> 16) & 0xFF);
		return ColorProperty.formARGBBase(0xFF000000 | rgb);
	}
}

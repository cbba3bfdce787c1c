/*
 * Builds the ParagraphProperties for one PPT paragraph by merging the paragraph's own
 * TextPFException with master-style levels chosen by its text type. convertParagraphProperties
 * first picks a level from one of three TextMasterStyleAtoms: the level matching the list level,
 * and for body and other text also level 0. It then resolves each attribute in turn. The
 * paragraph's own value wins, then the matching level, then level 0, then a fixed default. Margins
 * are rescaled, and bullet colours may be resolved through the slide colour scheme held by the
 * instance. The font map supplies the bullet typeface, and both fields are only read, so each call
 * is independent of the others.
 */
package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.drawing.util.Color;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.SlideSchemeColorSchemeAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TabStop;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextMasterStyleAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextMasterStyleLevel;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextPFException;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.TabElement;
import com.lanrobex.office.powerpoint.properties.TabsProperty;
import com.lanrobex.office.powerpoint.properties.TextBulletProperty;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.ParagraphStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParagraphPropertiesConvertor {
	/**
	 * Maps bullet font references read from paragraph records to the font written as the bullet
	 * typeface. It is read whenever a bullet character is resolved, so it must not be null in that
	 * case.
	 */
	private Map<Integer, FontProperties> m_fontMap;
	/**
	 * Colour scheme whose entries replace scheme-indexed bullet colours. When it is null, such
	 * values are kept and used as raw colours.
	 */
	private SlideSchemeColorSchemeAtom m_slideSchemeColorSchemeAtom;

	/**
	 * Keeps references to both arguments, so one instance can convert every paragraph that shares
	 * this font map and colour scheme.
	 */
	public ParagraphPropertiesConvertor(Map<Integer, FontProperties> fontMap,
			SlideSchemeColorSchemeAtom slideSchemeColorSchemeAtom) {
		m_fontMap = fontMap;
		m_slideSchemeColorSchemeAtom = slideSchemeColorSchemeAtom;
	}

	/**
	 * Resolves every paragraph attribute into a new ParagraphProperties. textType 0 and 6 use the
	 * title atom, 1, 5, 7 and 8 use the body atom, and 4 uses the other atom. Any other value uses
	 * only pf and fixed defaults. pf and each atom may be null; a null source is skipped and never
	 * dereferenced.
	 */
	public ParagraphProperties convertParagraphProperties(
			final int listLevel,
			int textType,
			final TextPFException pf,
			final SpanProperties defaultSpanProperties,
			final TextMasterStyleAtom titleTextMasterStyleAtom,
			final TextMasterStyleAtom bodyTextMasterStyleAtom,
			final TextMasterStyleAtom otherTextMasterStyleAtom) {
		// look up the master style levels matching this list level
		TextPFException titlePF = null;
		// Title text takes only the level equal to listLevel and keeps no level-0 fallback. If no
		// level matches, titlePF stays null and the hard defaults apply.
		if ((6 == textType ||
				0 == textType) && null != titleTextMasterStyleAtom) {
			TextMasterStyleLevel[] titleTextMasterStyleLevels = titleTextMasterStyleAtom.getTextMasterStyleLevels();
			// Scanning up to getCLevels instead of indexing directly means a negative listLevel,
			// or one at or above getCLevels, matches nothing.
			for (int i = 0; i != titleTextMasterStyleAtom.getCLevels(); ++i) {
				if (listLevel == i) {
					titlePF = titleTextMasterStyleLevels[i].getTextPFException();
					break;
				}
			}
		}

		TextPFException bodyPF = null;
		TextPFException bodyPF1 = null;
		if ((5 == textType ||
				7 == textType ||
				8 == textType ||
				1 == textType) && null != bodyTextMasterStyleAtom) {
			TextMasterStyleLevel[] bodyTextMasterStyleLevels = bodyTextMasterStyleAtom.getTextMasterStyleLevels();
			for (int i = 0; i != bodyTextMasterStyleAtom.getCLevels(); ++i) {
				// Level 0 is captured before the listLevel test, so bodyPF1 is set whenever the
				// atom has at least one level. When listLevel is 0, both variables hold the same
				// record.
				if (0 == i) {
					bodyPF1 = bodyTextMasterStyleLevels[i].getTextPFException();
				}
				if (listLevel == i) {
					bodyPF = bodyTextMasterStyleLevels[i].getTextPFException();
					break;
				}
			}
		}

		TextPFException otherPF = null;
		TextPFException otherPF1 = null;
		// Same two-slot lookup as for body text, against the atom for other text.
		if (4 == textType && null != otherTextMasterStyleAtom) {
			TextMasterStyleLevel[] otherTextMasterStyleLevels = otherTextMasterStyleAtom.getTextMasterStyleLevels();
			for (int i = 0; i != otherTextMasterStyleAtom.getCLevels(); ++i) {
				if (0 == i) {
					otherPF1 = otherTextMasterStyleLevels[i].getTextPFException();
				}
				if (listLevel == i) {
					otherPF = otherTextMasterStyleLevels[i].getTextPFException();
					break;
				}
			}
		}


		// prepare the return value
		ParagraphProperties paragraphProperties = new ParagraphProperties();
		// Both values stay 0 when no source carries them, which gives no margin and no first-line
		// offset.
		int leftMargin = 0;
		int indent = 0;
		// Every attribute below follows this chain: pf's value if it carries the property, then
		// the level for listLevel, then level 0 (body and other text only), then the initial
		// value. The textType branches are reached only when pf lacks the property.
		if (null != pf && pf.hasLeftMarginProp()) {
			leftMargin = pf.getLeftMargin();
		}
		else if (6 == textType || 0 == textType) {
			if (null != titlePF && titlePF.hasLeftMarginProp()) {
				leftMargin = titlePF.getLeftMargin();
			}
		}
		else if (5 == textType ||
				7 == textType ||
				8 == textType ||
				1 == textType) {
			if (null != bodyPF && bodyPF.hasLeftMarginProp()) {
				leftMargin = bodyPF.getLeftMargin();
			}
			else if (null != bodyPF1 && bodyPF1.hasLeftMarginProp()) {
				leftMargin = bodyPF1.getLeftMargin();
			}
		}
		else if (4 == textType) {
			if (null != otherPF && otherPF.hasLeftMarginProp()) {
				leftMargin = otherPF.getLeftMargin();
			}
			else if (null != otherPF1 && otherPF1.hasLeftMarginProp()) {
				leftMargin = otherPF1.getLeftMargin();
			}
		}


		if (null != pf && pf.hasIndentProp()) {
			indent = pf.getIndent();
		}
		else if (6 == textType || 0 == textType) {
			if (null != titlePF && titlePF.hasIndentProp()) {
				indent = titlePF.getIndent();
			}
		}
		else if (5 == textType ||
				7 == textType ||
				8 == textType ||
				1 == textType) {
			if (null != bodyPF && bodyPF.hasIndentProp()) {
				indent = bodyPF.getIndent();
			}
			else if (null != bodyPF1 && bodyPF1.hasIndentProp()) {
				indent = bodyPF1.getIndent();
			}
		}
		else if (4 == textType) {
			if (null != otherPF && otherPF.hasIndentProp()) {
				indent = otherPF.getIndent();
			}
			else if (null != otherPF1 && otherPF1.hasIndentProp()) {
				indent = otherPF1.getIndent();
			}
		}

		// Stored values are scaled by 1587.5 and truncated to int; for example, a leftMargin of
		// 576 becomes 914400 EMUs.
		paragraphProperties
				.setProperty(ParagraphProperties.LeftMargin, WidthProperty.create(WidthProperty.EMUS,
						(int) (leftMargin * 1587.5f)));
		// The first-line indent is written relative to the left margin. Indent 0 with leftMargin
		// 288 gives (0 - 288) * 1587.5 = -457200 EMUs, so the first line starts left of the rest.
		paragraphProperties.setProperty(ParagraphProperties.FirstLineIndent, WidthProperty.create(
				WidthProperty.EMUS, (int) ((indent - leftMargin) * 1587.5f)));

		// The list level is written unchanged, even when no master level matched it.
		paragraphProperties.setProperty(ParagraphProperties.ListLevel, IntProperty.create(listLevel));

		// Alignment is the only attribute whose default depends on the type: Center for title text
		// and Left for body and other text. For a textType outside the three groups, with no
		// alignment in pf, Alignment_2 is not set at all.
		if (null != pf && pf.hasParagraphAlignProp()) {
			paragraphProperties.setProperty(ParagraphProperties.Alignment_2,
					EnumProperty.create(Utils.getTextParagraphAlign(pf.getTextAlignment())));
		} else {
			if (6 == textType || 0 == textType) {
				ParagraphStyle.Alignment paragraphAlign = ParagraphStyle.Alignment.Center;
				if (null != titlePF && titlePF.hasParagraphAlignProp()) {
					paragraphAlign = Utils.getTextParagraphAlign(titlePF.getTextAlignment());
				}
				paragraphProperties.setProperty(ParagraphProperties.Alignment_2, EnumProperty.create(paragraphAlign));
			} else if (5 == textType ||
					7 == textType ||
					8 == textType ||
					1 == textType) {
				ParagraphStyle.Alignment paragraphAlign = ParagraphStyle.Alignment.Left;
				if (null != bodyPF && bodyPF.hasParagraphAlignProp()) {
					paragraphAlign = Utils.getTextParagraphAlign(bodyPF.getTextAlignment());
				}
				else if (null != bodyPF1 && bodyPF1.hasParagraphAlignProp()) {
					paragraphAlign = Utils.getTextParagraphAlign(bodyPF1.getTextAlignment());
				}
				paragraphProperties.setProperty(ParagraphProperties.Alignment_2, EnumProperty.create(paragraphAlign));
			} else if (4 == textType) {
				ParagraphStyle.Alignment paragraphAlign = ParagraphStyle.Alignment.Left;
				if (null != otherPF && otherPF.hasParagraphAlignProp()) {
					paragraphAlign = Utils.getTextParagraphAlign(otherPF.getTextAlignment());
				}
				else if (null != otherPF1 && otherPF1.hasParagraphAlignProp()) {
					paragraphAlign = Utils.getTextParagraphAlign(otherPF1.getTextAlignment());
				}
				paragraphProperties.setProperty(ParagraphProperties.Alignment_2, EnumProperty.create(paragraphAlign));
			}
		}

		// The default tab size is passed to WidthProperty exactly as read, without the 1587.5
		// scaling used for the margins.
		int defaultTabSize = 0;
		if (null != pf && pf.hasDefaultTabSizeProp()) {
			defaultTabSize = pf.getDefaultTabSize();
		}
		else if (6 == textType || 0 == textType) {
			if (null != titlePF && titlePF.hasDefaultTabSizeProp()) {
				defaultTabSize = titlePF.getDefaultTabSize();
			}
		}
		else if (5 == textType ||
				7 == textType ||
				8 == textType ||
				1 == textType) {
			if (null != bodyPF && bodyPF.hasDefaultTabSizeProp()) {
				defaultTabSize = bodyPF.getDefaultTabSize();
			}
			else if (null != bodyPF1 && bodyPF1.hasDefaultTabSizeProp()) {
				defaultTabSize = bodyPF1.getDefaultTabSize();
			}
		}
		else if (4 == textType) {
			if (null != otherPF && otherPF.hasDefaultTabSizeProp()) {
				defaultTabSize = otherPF.getDefaultTabSize();
			}
			else if (null != otherPF1 && otherPF1.hasDefaultTabSizeProp()) {
				defaultTabSize = otherPF1.getDefaultTabSize();
			}
		}
		paragraphProperties.setProperty(ParagraphProperties.DefaultTabSpace, WidthProperty.create(
				WidthProperty.EMUS, defaultTabSize));

		// Only a stored direction of 1 gives right-to-left; any other value, or none at all, gives
		// left-to-right.
		boolean isRightToLeft = false;
		if (null != pf && pf.hasTextDirectionProp()) {
			isRightToLeft = 1 == pf.getTextDirection();
		}
		else if (6 == textType || 0 == textType) {
			if (null != titlePF && titlePF.hasTextDirectionProp()) {
				isRightToLeft = 1 == titlePF.getTextDirection();
			}
		}
		else if (5 == textType ||
				7 == textType ||
				8 == textType ||
				1 == textType) {
			if (null != bodyPF && bodyPF.hasTextDirectionProp()) {
				isRightToLeft = 1 == bodyPF.getTextDirection();
			}
			else if (null != bodyPF1 && bodyPF1.hasTextDirectionProp()) {
				isRightToLeft = 1 == bodyPF1.getTextDirection();
			}
		}
		else if (4 == textType) {
			if (null != otherPF && otherPF.hasTextDirectionProp()) {
				isRightToLeft = 1 == otherPF.getTextDirection();
			}
			else if (null != otherPF1 && otherPF1.hasTextDirectionProp()) {
				isRightToLeft = 1 == otherPF1.getTextDirection();
			}
		}
		paragraphProperties.setProperty(ParagraphProperties.RightToLeft, BooleanProperty.create(isRightToLeft));

		// The char-wrap flag is written as EastAsianLineBreak and defaults to true when no source
		// sets it.
		boolean isCharWrap = true;
		if (null != pf && pf.hasCharWrapProp()) {
			isCharWrap = pf.isCharWrap();
		}
		else if (6 == textType || 0 == textType) {
			if (null != titlePF && titlePF.hasCharWrapProp()) {
				isCharWrap = titlePF.isCharWrap();
			}
		}
		else if (5 == textType ||
				7 == textType ||
				8 == textType ||
				1 == textType) {
			if (null != bodyPF && bodyPF.hasCharWrapProp()) {
				isCharWrap = bodyPF.isCharWrap();
			}
			else if (null != bodyPF1 && bodyPF1.hasCharWrapProp()) {
				isCharWrap = bodyPF1.isCharWrap();
			}
		}
		else if (4 == textType) {
			if (null != otherPF && otherPF.hasCharWrapProp()) {
				isCharWrap = otherPF.isCharWrap();
			}
			else if (null != otherPF1 && otherPF1.hasCharWrapProp()) {
				isCharWrap = otherPF1.isCharWrap();
			}
		}
		paragraphProperties.setProperty(ParagraphProperties.EastAsianLineBreak, BooleanProperty.create(isCharWrap));

		// Automatic stays when no source sets a font alignment; otherwise Utils.getTextFontAlign
		// maps the stored code.
		ParagraphStyle.TextAlignment txtAlign = ParagraphStyle.TextAlignment.Automatic;
		if (null != pf && pf.hasFontAlignProp()) {
			txtAlign = Utils.getTextFontAlign(pf.getFontAlign());
		}
		else if (6 == textType || 0 == textType) {
			if (null != titlePF && titlePF.hasFontAlignProp()) {
				txtAlign = Utils.getTextFontAlign(titlePF.getFontAlign());
			}
		}
		else if (5 == textType ||
				7 == textType ||
				8 == textType ||
				1 == textType) {
			if (null != bodyPF && bodyPF.hasFontAlignProp()) {
				txtAlign = Utils.getTextFontAlign(bodyPF.getFontAlign());
			}
			else if (null != bodyPF1 && bodyPF1.hasFontAlignProp()) {
				txtAlign = Utils.getTextFontAlign(bodyPF1.getFontAlign());
			}
		}
		else if (4 == textType) {
			if (null != otherPF && otherPF.hasFontAlignProp()) {
				txtAlign = Utils.getTextFontAlign(otherPF.getFontAlign());
			}
			else if (null != otherPF1 && otherPF1.hasFontAlignProp()) {
				txtAlign = Utils.getTextFontAlign(otherPF1.getFontAlign());
			}
		}
		paragraphProperties.setProperty(ParagraphProperties.FontAlignment, EnumProperty.create(txtAlign));


		// The word-wrap flag is written as LatinLineBreak and, like char wrap, defaults to true.
		boolean isWordWrap = true;
		if (null != pf && pf.hasWordWrapProp()) {
			isWordWrap = pf.isWordWrap();
		}
		else if (6 == textType || 0 == textType) {
			if (null != titlePF && titlePF.hasWordWrapProp()) {
				isWordWrap = titlePF.isWordWrap();
			}
		}
		else if (5 == textType ||
				7 == textType ||
				8 == textType ||
				1 == textType) {
			if (null != bodyPF && bodyPF.hasWordWrapProp()) {
				isWordWrap = bodyPF.isWordWrap();
			}
			else if (null != bodyPF1 && bodyPF1.hasWordWrapProp()) {
				isWordWrap = bodyPF1.isWordWrap();
			}
		}
		else if (4 == textType) {
			if (null != otherPF && otherPF.hasWordWrapProp()) {
				isWordWrap = otherPF.isWordWrap();
			}
			else if (null != otherPF1 && otherPF1.hasWordWrapProp()) {
				isWordWrap = otherPF1.isWordWrap();
			}
		}
		paragraphProperties.setProperty(ParagraphProperties.LatinLineBreak, BooleanProperty.create(isWordWrap));

		// The overflow flag is written as HangingPunctuation and defaults to false.
		boolean isOverFlow = false;
		if (null != pf && pf.hasOverflowProp()) {
			isOverFlow = pf.isOverFlow();
		}
		else if (6 == textType || 0 == textType) {
			if (null != titlePF && titlePF.hasOverflowProp()) {
				isOverFlow = titlePF.isOverFlow();
			}
		}
		else if (5 == textType ||
				7 == textType ||
				8 == textType ||
				1 == textType) {
			if (null != bodyPF && bodyPF.hasOverflowProp()) {
				isOverFlow = bodyPF.isOverFlow();
			}
			else if (null != bodyPF1 && bodyPF1.hasOverflowProp()) {
				isOverFlow = bodyPF1.isOverFlow();
			}
		}
		else if (4 == textType) {
			if (null != otherPF && otherPF.hasOverflowProp()) {
				isOverFlow = otherPF.isOverFlow();
			}
			else if (null != otherPF1 && otherPF1.hasOverflowProp()) {
				isOverFlow = otherPF1.isOverFlow();
			}
		}
		paragraphProperties.setProperty(ParagraphProperties.HangingPunctuation, BooleanProperty.create(isOverFlow));


		// Zero is kept when no source has a value and takes the non-negative branch below, giving
		// 0 promils.
		int lineSpacing = 0;
		if (null != pf && pf.hasLineSpacingProp()) {
			lineSpacing = pf.getLineSpacing();
		}
		else if (6 == textType || 0 == textType) {
			if (null != titlePF && titlePF.hasLineSpacingProp()) {
				lineSpacing = titlePF.getLineSpacing();
			}
		}
		else if (5 == textType ||
				7 == textType ||
				8 == textType ||
				1 == textType) {
			if (null != bodyPF && bodyPF.hasLineSpacingProp()) {
				lineSpacing = bodyPF.getLineSpacing();
			}
			else if (null != bodyPF1 && bodyPF1.hasLineSpacingProp()) {
				lineSpacing = bodyPF1.getLineSpacing();
			}
		}
		else if (4 == textType) {
			if (null != otherPF && otherPF.hasLineSpacingProp()) {
				lineSpacing = otherPF.getLineSpacing();
			}
			else if (null != otherPF1 && otherPF1.hasLineSpacingProp()) {
				lineSpacing = otherPF1.getLineSpacing();
			}
		}
		// The sign chooses the unit. A negative value becomes POINT with -(value * 12), so -10
		// gives 120. A non-negative value is multiplied by 1000 into PROMILS, so 100 gives 100000.
		if (0 > lineSpacing) {
			paragraphProperties.setProperty(ParagraphProperties.LineSpacing, WidthProperty.create(
					WidthProperty.POINT, -(lineSpacing * 12)));
		}
		else {
			paragraphProperties.setProperty(ParagraphProperties.LineSpacing, WidthProperty.create(
					WidthProperty.PROMILS, lineSpacing * 1000));
		}

		int spaceBefore = 0;
		if (null != pf && pf.hasSpaceBeforeProp()) {
			spaceBefore = pf.getSpaceBefore();
		}
		else if (6 == textType || 0 == textType) {
			if (null != titlePF && titlePF.hasSpaceBeforeProp()) {
				spaceBefore = titlePF.getSpaceBefore();
			}
		}
		else if (5 == textType ||
				7 == textType ||
				8 == textType ||
				1 == textType) {
			if (null != bodyPF && bodyPF.hasSpaceBeforeProp()) {
				spaceBefore = bodyPF.getSpaceBefore();
			}
			else if (null != bodyPF1 && bodyPF1.hasSpaceBeforeProp()) {
				spaceBefore = bodyPF1.getSpaceBefore();
			}
		}
		else if (4 == textType) {
			if (null != otherPF && otherPF.hasSpaceBeforeProp()) {
				spaceBefore = otherPF.getSpaceBefore();
			}
			else if (null != otherPF1 && otherPF1.hasSpaceBeforeProp()) {
				spaceBefore = otherPF1.getSpaceBefore();
			}
		}
		// Same sign rule as line spacing: -5 gives 60 points, and 20 gives 20000 promils.
		if (0 > spaceBefore) {
			paragraphProperties.setProperty(ParagraphProperties.SpaceBefore, WidthProperty.create(
					WidthProperty.POINT, -(spaceBefore * 12)));
		}
		else {
			paragraphProperties.setProperty(ParagraphProperties.SpaceBefore, WidthProperty.create(
					WidthProperty.PROMILS, spaceBefore * 1000));
		}

		int spaceAfter = 0;
		if (null != pf && pf.hasSpaceAfterProp()) {
			spaceAfter = pf.getSpaceAfter();
		}
		else if (6 == textType || 0 == textType) {
			if (null != titlePF && titlePF.hasSpaceAfterProp()) {
				spaceAfter = titlePF.getSpaceAfter();
			}
		}
		else if (5 == textType ||
				7 == textType ||
				8 == textType ||
				1 == textType) {
			if (null != bodyPF && bodyPF.hasSpaceAfterProp()) {
				spaceAfter = bodyPF.getSpaceAfter();
			}
			else if (null != bodyPF1 && bodyPF1.hasSpaceAfterProp()) {
				spaceAfter = bodyPF1.getSpaceAfter();
			}
		}
		else if (4 == textType) {
			if (null != otherPF && otherPF.hasSpaceAfterProp()) {
				spaceAfter = otherPF.getSpaceAfter();
			}
			else if (null != otherPF1 && otherPF1.hasSpaceAfterProp()) {
				spaceAfter = otherPF1.getSpaceAfter();
			}
		}
		// Same sign rule again, applied to the space after the paragraph.
		if (0 > spaceAfter) {
			paragraphProperties.setProperty(ParagraphProperties.SpaceAfter, WidthProperty.create(
					WidthProperty.POINT, -(spaceAfter * 12)));
		}
		else {
			paragraphProperties.setProperty(ParagraphProperties.SpaceAfter, WidthProperty.create(
					WidthProperty.PROMILS, spaceAfter * 1000));
		}

		// Bullet defaults are the scheme text colour, size 100, font reference 0 and no character.
		// bulletChar stays null unless a bullet is switched on and some source supplies a
		// character, and that null decides below whether any bullet is written.
		ColorProperty bulletColor = ColorProperty.fromColorScheme(ColorScheme.ColorSchemeEnum.TextColor);
		int bulletSize = 100;
		int bulletFontRef = 0;
		Character bulletChar = null;

		// title text never gets bullets
		if (0 != textType && 6 != textType) {
			if (5 == textType ||
					7 == textType ||
					8 == textType ||
					1 == textType) {
				// The bullet is on when pf's bullet flag says so or, where pf carries no bullet flag, the
				// master level's; then the master gives what pf lacks.
				if (null != pf && pf.getFlag(TextPFException.fHasBullet) ? pf.isBulletPropValid()
						: null != bodyPF && bodyPF.getFlag(TextPFException.fHasBullet) && bodyPF.isBulletPropValid()) {
					// Each bullet attribute walks pf, then the listLevel master, then master level
					// 0. The on/off test above looks only at pf and bodyPF, so level 0 can supply
					// attributes but cannot switch a bullet on.
					if (null != pf && pf.hasBulletCharProp()) {
						bulletChar = (char) pf.getBulletChar();
					}
					else if (null != bodyPF && bodyPF.hasBulletCharProp()) {
						bulletChar = (char) bodyPF.getBulletChar();
					}
					else if (null != bodyPF1 && bodyPF1.hasBulletCharProp()) {
						bulletChar = (char) bodyPF1.getBulletChar();
					}

					if (null != pf && pf.hasBulletColorProp()) {
						// A stored colour of -1 maps to null in toBulletColor, which keeps the
						// previous value, here the scheme text colour.
						bulletColor = toBulletColor(
								pf.getBulletColor().getColorValue(), bulletColor);
					}
					else if (null != bodyPF && bodyPF.hasBulletColorProp()) {
						bulletColor = toBulletColor(
								bodyPF.getBulletColor().getColorValue(), bulletColor);
					}
					else if (null != bodyPF1 && bodyPF1.hasBulletColorProp()) {
						bulletColor = toBulletColor(
								bodyPF1.getBulletColor().getColorValue(), bulletColor);
					}

					if (null != pf && pf.hasBulletSizeProp()) {
						bulletSize = pf.getBulletSize();
					}
					else if (null != bodyPF && bodyPF.hasBulletSizeProp()) {
						bulletSize = bodyPF.getBulletSize();
					}
					else if (null != bodyPF1 && bodyPF1.hasBulletSizeProp()) {
						bulletSize = bodyPF1.getBulletSize();
					}

					if (null != pf && pf.hasBulletFontProp()) {
						bulletFontRef = pf.getBulletFontRef();
					}
					else if (null != bodyPF && bodyPF.hasBulletFontProp()) {
						bulletFontRef = bodyPF.getBulletFontRef();
					}
					else if (null != bodyPF1 && bodyPF1.hasBulletFontProp()) {
						bulletFontRef = bodyPF1.getBulletFontRef();
					}
				}
			}
			else if (4 == textType) {
				// Same on/off rule as for body text, but the master consulted is otherPF.
				if (null != pf && pf.getFlag(TextPFException.fHasBullet) ? pf.isBulletPropValid()
						: null != otherPF && otherPF.getFlag(TextPFException.fHasBullet) && otherPF.isBulletPropValid()) {
					if (null != pf && pf.hasBulletCharProp()) {
						bulletChar = (char) pf.getBulletChar();
					}
					else if (null != otherPF && otherPF.hasBulletCharProp()) {
						bulletChar = (char) otherPF.getBulletChar();
					}
					else if (null != otherPF1 && otherPF1.hasBulletCharProp()) {
						bulletChar = (char) otherPF1.getBulletChar();
					}

					if (null != pf && pf.hasBulletColorProp()) {
						bulletColor = toBulletColor(
								pf.getBulletColor().getColorValue(), bulletColor);
					}
					else if (null != otherPF && otherPF.hasBulletColorProp()) {
						bulletColor = toBulletColor(
								otherPF.getBulletColor().getColorValue(), bulletColor);
					}
					else if (null != otherPF1 && otherPF1.hasBulletColorProp()) {
						bulletColor = toBulletColor(
								otherPF1.getBulletColor().getColorValue(), bulletColor);
					}

					if (null != pf && pf.hasBulletSizeProp()) {
						bulletSize = pf.getBulletSize();
					}
					else if (null != otherPF && otherPF.hasBulletSizeProp()) {
						bulletSize = otherPF.getBulletSize();
					}
					else if (null != otherPF1 && otherPF1.hasBulletSizeProp()) {
						bulletSize = otherPF1.getBulletSize();
					}

					if (null != pf && pf.hasBulletFontProp()) {
						bulletFontRef = pf.getBulletFontRef();
					}
					else if (null != otherPF && otherPF.hasBulletFontProp()) {
						bulletFontRef = otherPF.getBulletFontRef();
					}
					else if (null != otherPF1 && otherPF1.hasBulletFontProp()) {
						bulletFontRef = otherPF1.getBulletFontRef();
					}
				}
			}
			else if (null != pf && pf.getFlag(TextPFException.fHasBullet) && pf.isBulletPropValid()) {
				// no master style for this text type: only the paragraph's own bullet settings apply
				if (null != pf && pf.hasBulletCharProp()) {
					bulletChar = (char) pf.getBulletChar();
				}
				if (null != pf && pf.hasBulletColorProp()) {
					bulletColor = toBulletColor(
							pf.getBulletColor().getColorValue(), bulletColor);
				}
				if (null != pf && pf.hasBulletSizeProp()) {
					bulletSize = pf.getBulletSize();
				}
				if (null != pf && pf.hasBulletFontProp()) {
					bulletFontRef = pf.getBulletFontRef();
				}
			}
		}

		// A bullet is written only when a character was resolved. A bullet that is switched on but
		// has no character in any source ends as NoneBullet.
		if (null != bulletChar) {
			paragraphProperties.setProperty(ParagraphProperties.TextBulletColor, bulletColor);
			// A size of 0 is treated as unset and replaced by 100, so 0 is never written; 100 then
			// becomes 100000 promils.
			if (0 == bulletSize) {
				bulletSize = 100;
			}
			paragraphProperties.setProperty(ParagraphProperties.TextBulletSize, WidthProperty.create(
					WidthProperty.PROMILS, bulletSize * 1000));
			// The font reference is looked up in m_fontMap. A reference absent from the map puts
			// null into the ContainerProperty, and a null map throws NullPointerException here.
			paragraphProperties.setProperty(ParagraphProperties.TextBulletTypeface,
					new ContainerProperty<>(m_fontMap.get(new Integer(bulletFontRef))));
			// The CharBullet itself is written only when pf carries the character. A character
			// taken from a master level still sets colour, size and typeface but leaves TextBullet
			// unset here.
			if (null != pf && pf.hasBulletCharProp()) {
				paragraphProperties.setProperty(ParagraphProperties.TextBullet,
						(TextBulletProperty.CharBullet.create(bulletChar.charValue())));
			}
		}
		else {
			// NoneBullet is set explicitly, so the result always carries a TextBullet value when
			// no character was resolved.
			paragraphProperties.setProperty(ParagraphProperties.TextBullet,
					TextBulletProperty.NoneBullet.getInstance());
		}

		// Starts as an empty list, so TabList is always set even when no source has tab stops.
		TabsProperty tabList = new TabsProperty(new ArrayList<TabElement>());
		if (null != pf && pf.hasTabStopsProp()) {
			List<TabElement> tabs = new ArrayList<TabElement>();
			// getCount bounds the loop. Positions are copied without rescaling, and
			// Utils.getTextTabType maps each stored type to a TabElement alignment.
			int tabsCount = pf.getTabStops().getCount();
			TabStop[] tabStops = pf.getTabStops().getTabStops();
			for (int i = 0; i != tabsCount; ++i) {
				int pos = tabStops[i].getPosition();
				TabElement.Alignment align = Utils.getTextTabType(tabStops[i].getType());
				TabElement tab = new TabElement(pos, align);
				tabs.add(tab);
			}
			tabList = new TabsProperty(tabs);
		}
		else if (6 == textType || 0 == textType) {
			if (null != titlePF && titlePF.hasTabStopsProp()) {
				List<TabElement> tabs = new ArrayList<TabElement>();
				int tabsCount = titlePF.getTabStops().getCount();
				TabStop[] tabStops = titlePF.getTabStops().getTabStops();
				for (int i = 0; i != tabsCount; ++i) {
					int pos = tabStops[i].getPosition();
					TabElement.Alignment align = Utils.getTextTabType(tabStops[i].getType());
					TabElement tab = new TabElement(pos, align);
					tabs.add(tab);
				}
				tabList = new TabsProperty(tabs);
			}
		}
		else if (5 == textType ||
				7 == textType ||
				8 == textType ||
				1 == textType) {
			// One source's tab stops are used whole and never merged. Body text falls back to
			// level-0 tabs only when the listLevel master has none.
			if (null != bodyPF && bodyPF.hasTabStopsProp()) {
				List<TabElement> tabs = new ArrayList<TabElement>();
				int tabsCount = bodyPF.getTabStops().getCount();
				TabStop[] tabStops = bodyPF.getTabStops().getTabStops();
				for (int i = 0; i != tabsCount; ++i) {
					int pos = tabStops[i].getPosition();
					TabElement.Alignment align = Utils.getTextTabType(tabStops[i].getType());
					TabElement tab = new TabElement(pos, align);
					tabs.add(tab);
				}
				tabList = new TabsProperty(tabs);
			}
			else if (null != bodyPF1 && bodyPF1.hasTabStopsProp()) {
				List<TabElement> tabs = new ArrayList<TabElement>();
				int tabsCount = bodyPF1.getTabStops().getCount();
				TabStop[] tabStops = bodyPF1.getTabStops().getTabStops();
				for (int i = 0; i != tabsCount; ++i) {
					int pos = tabStops[i].getPosition();
					TabElement.Alignment align = Utils.getTextTabType(tabStops[i].getType());
					TabElement tab = new TabElement(pos, align);
					tabs.add(tab);
				}
				tabList = new TabsProperty(tabs);
			}
		}
		else if (4 == textType) {
			if (null != otherPF && otherPF.hasTabStopsProp()) {
				List<TabElement> tabs = new ArrayList<TabElement>();
				int tabsCount = otherPF.getTabStops().getCount();
				TabStop[] tabStops = otherPF.getTabStops().getTabStops();
				for (int i = 0; i != tabsCount; ++i) {
					int pos = tabStops[i].getPosition();
					TabElement.Alignment align = Utils.getTextTabType(tabStops[i].getType());
					TabElement tab = new TabElement(pos, align);
					tabs.add(tab);
				}
				tabList = new TabsProperty(tabs);
			}
			else if (null != otherPF1 && otherPF1.hasTabStopsProp()) {
				List<TabElement> tabs = new ArrayList<TabElement>();
				int tabsCount = otherPF1.getTabStops().getCount();
				TabStop[] tabStops = otherPF1.getTabStops().getTabStops();
				for (int i = 0; i != tabsCount; ++i) {
					int pos = tabStops[i].getPosition();
					TabElement.Alignment align = Utils.getTextTabType(tabStops[i].getType());
					TabElement tab = new TabElement(pos, align);
					tabs.add(tab);
				}
				tabList = new TabsProperty(tabs);
			}
		}
		paragraphProperties.setProperty(ParagraphProperties.TabList, tabList);
		// The result is a fresh object on each call and holds nothing shared with the converter
		// except the looked-up font.
		return paragraphProperties;
	}

	/**
	 * Converts a stored bullet colour to a ColorProperty, keeping fallback when it maps to null.
	 */
	private ColorProperty toBulletColor(int rgb, ColorProperty fallback) {
		// getBulletColor returns null only for the stored value -1, so only that value keeps the
		// fallback.
		Color color = getBulletColor(rgb);
		return null != color ? ColorProperty.formARGBBase(color.getRGB()) : fallback;
	}

	/**
	 * Turns a stored colour int into a Color. A value with zero low 24 bits and a top byte from 1
	 * to 7 is a scheme index: 0x03000000 gives index 3 and is replaced by scheme colour 3. Zero
	 * itself stays a raw value.
	 */
	private Color getBulletColor(int rgb) {
		if (rgb == -1)
			return null;
		// This is an arithmetic shift, so a value with the top bit set gives a negative index and
		// is never looked up.
		int index = rgb >> 24;
		//对于colorindex是0的时候，不转换
		if (rgb != 0 && rgb % (16 * 16 * 16 * 16 * 16 * 16) == 0 && (index >= 0 && index <= 7)) {
			rgb = m_slideSchemeColorSchemeAtom != null
					? m_slideSchemeColorSchemeAtom.getColor(index)
					: rgb;
		}
		// The scheme lookup runs before this line, so scheme colours go through the same channel
		// swap as raw ones.
		Color tmp = new Color(rgb, true);
		// swap red and blue, forcing full opacity
		return new Color(tmp.getBlue(), tmp.getGreen(), tmp.getRed(), 255);
	}
}

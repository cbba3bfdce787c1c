package com.lanrobex.office.powerpoint.util;

import com.lanrobex.office.SymbolFontsMappins;
import com.lanrobex.office.powerpoint.properties.TextBulletProperty;
import com.lanrobex.office.powerpoint.properties.ext.TextBulletNumberType;
import com.lanrobex.office.powerpoint.properties.getter.ParagraphPropertiesGetter;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.screenbox.ListItemInfo;
import com.lanrobex.office.wio.util.RomanNumerals;

/**
 * The text of a paragraph's bullet (its character, or its number in the paragraph's numbering
 * scheme) and the width it takes, measured with the graphics context's current font.
 */
public final class ListUtils {

	private ListUtils() {
	}

	public static String getListItemText(ListItemInfo info, ParagraphPropertiesGetter paragraph) {
		TextBulletProperty bullet = paragraph.getTextBullet();
		if (bullet instanceof TextBulletProperty.CharBullet) {
			// a symbol font's character (Symbol, Wingdings) as the Unicode one that looks the same
			return SymbolFontsMappins.convertString(String.valueOf(((TextBulletProperty.CharBullet) bullet).getBulletText()),
					paragraph.computeTextBulletTypeface());
		}
		if (bullet instanceof TextBulletProperty.AutoNumberBullet) {
			int level = paragraph.getListLevel();
			int number = 1;
			if (info.indexs != null && level >= 0 && level < info.indexs.length) {
				number = info.indexs[level];
			}
			return formatNumber(((TextBulletProperty.AutoNumberBullet) bullet).getType(), number);
		}
		return "";
	}

	/**
	 * Width of the bullet text in pixels.
	 */
	public static float getListItemTextWidth(ListItemInfo info, GraphicsContext gc,
			ParagraphPropertiesGetter paragraph) {
		String text = getListItemText(info, paragraph);
		return text.length() == 0 ? 0 : gc.getFont().getTextAdvance(text);
	}

	/**
	 * The number in the scheme's digits (arabic, letters, roman) with its punctuation; other
	 * schemes fall back to arabic digits with the same punctuation.
	 */
	static String formatNumber(TextBulletNumberType type, int number) {
		String name = type == null ? "ArabicPeriod" : type.name();
		String digits;
		if (name.startsWith("AlphaLowerCase")) {
			digits = alpha(number).toLowerCase();
		} else if (name.startsWith("AlphaUpperCase")) {
			digits = alpha(number);
		} else if (name.startsWith("RomanLowerCase")) {
			digits = roman(number).toLowerCase();
		} else if (name.startsWith("RomanUpperCase")) {
			digits = roman(number);
		} else {
			digits = String.valueOf(number);
		}
		if (name.endsWith("ParenBoth")) {
			return "(" + digits + ")";
		} else if (name.endsWith("ParenRight") || name.endsWith("ParenR")) {
			return digits + ")";
		} else if (name.endsWith("Period")) {
			return digits + ".";
		} else if (name.endsWith("Minus")) {
			return "- " + digits + " -";
		}
		return digits;
	}

	/** 1 is A, 26 is Z, 27 is AA. */
	private static String alpha(int n) {
		StringBuilder sb = new StringBuilder();
		while (n > 0) {
			n--;
			sb.insert(0, (char) ('A' + n % 26));
			n /= 26;
		}
		return sb.toString();
	}

	/** Upper case; nothing below 1 (where RomanNumerals gives the number itself). */
	private static String roman(int n) {
		return n < 1 ? "" : RomanNumerals.numToRoman(n).toUpperCase();
	}
}

/*
 * Builds the text of a list bullet and the horizontal offset at which a paragraph's text starts
 * after that bullet. getBulletText turns an enumerated numbering style plus the last entry of the
 * item's number path into a label such as "3." or "c)", or else encodes a single bullet character
 * for the bullet font. getBulletOffset measures that text with the host's measurer and adjusts it
 * for alignment and direction. It then adds the gap to the paragraph's next tab position, or to
 * its left margin.
 */
package com.lanrobex.office.powerpoint.util;

import com.lanrobex.office.FontEncoding;
import com.lanrobex.office.powerpoint.style.BaseValue;
import com.lanrobex.office.powerpoint.style.CharValue;
import com.lanrobex.office.powerpoint.style.EnumValue;
import com.lanrobex.office.powerpoint.style.TabDefaults;
import com.lanrobex.office.powerpoint.properties.ParagraphGetter;
import com.lanrobex.office.powerpoint.styles.values.ParagraphAlignment;
import com.lanrobex.office.powerpoint.view.paging.ListItemInfo;
import com.lanrobex.office.powerpoint.view.text.TextHost;

public final class BulletUtils {
	/**
	 * list must be non-null, or an AssertionError is thrown; a bullet that is not an EnumValue is
	 * treated as a CharValue.
	 */
	public static String getBulletText(ListItemInfo list, ParagraphGetter p) {
		if (list == null)
			throw new AssertionError();

		BaseValue bullet = p.getBullet();
		String fontName = p.getBulletFontName();
		if (fontName == null) {
			fontName = "wingdings"; // TODO check default.
		}

		String value;
		if (bullet instanceof EnumValue) {
			// Only the last element of list.numbers is used, so a nested item shows its own
			// counter and not the parent levels.
			int num = list.numbers[list.numbers.length - 1];
			switch (((EnumValue) bullet).getEnumValue()) {
			case ArabicPeriod:
				value = Integer.toString(num) + '.';
				break;
			case ArabicParenRight:
				value = Integer.toString(num) + ')';
				break;
			case AlphaLowerCaseParenR:
				value = toAlphaLower(num) + ')';
				break;
			case AlphaUpperCaseParenR: {
				int upper = num;
				if (upper <= 0)
					upper = 1;

				// Letters are counted in bijective base 26, starting at 'A' for 1; zero or
				// negative numbers are shown as 1. For example, 28 gives x = 27: 27 % 26 = 1 puts
				// 'B' in front, then x = 27 / 26 - 1 = 0 puts 'A' in front, giving "AB)".
				int x = upper - 1;

				String letters;
				if (x >= 26) {
					StringBuilder result = new StringBuilder();
					while (x >= 0) {
						result.insert(0, (char) (x % 26 + 'A'));
						x = x / 26 - 1;
					}
					letters = result.toString();
				} else
					letters = Character.toString((char) (x + 'A'));

				value = letters + ')';
				break;
			}
			case RomanLowerCasePeriod:
				// The result of RomanNumerals.toRoman is used as is here, and upper-cased for the
				// upper-case style.
				value = RomanNumerals.toRoman(num).concat(".");
				break;
			case RomanUpperCasePeriod:
				value = RomanNumerals.toRoman(num).toUpperCase() + '.';
				break;
			// Any other numbering style gives the bare number with no punctuation.
			default:
				value = Integer.toString(num);
			}
		} else {
			// 直接转换字符
			char value2 = ((CharValue) bullet).getValue();
			StringBuilder encodedValue = new StringBuilder();
			encodedValue.append(value2);
			value = FontEncoding.encode(encodedValue.toString(), fontName);
		}

		return value;
	}

	/**
	 * Width in pixels of the bullet label, as measured by the host's text measurer.
	 */
	private static float measureBulletWidth(ListItemInfo list, TextHost host, ParagraphGetter p) {
		String value = getBulletText(list, p);

		return host.getMeasurer().measureText(value);
	}

	/** 计算项目符号之后文本的起始偏移。 */
	public static float getBulletOffset(ListItemInfo list, TextHost host, ParagraphGetter p) {
		// off is the space the bullet itself takes before the indent gap is added.
		float off;

		ParagraphAlignment bulletAlign = p.getAlignment();
		// Unless right-to-left, a right-aligned bullet takes no width and a centered one takes half
		// its width. A right-to-left bullet always uses its full width.
		if (!p.isRightToLeft()) {
			if (bulletAlign == ParagraphAlignment.Right) 
				off = 0;
			else
				off = measureBulletWidth(list, host, p);
			
			if (bulletAlign == ParagraphAlignment.Center)
				off /= 2;
		} else {
			off = measureBulletWidth(list, host, p);
		}

		float indent;
		// textStart is where text would begin directly after the bullet on the first line. If that
		// point is at or past the left margin, the next tab offset is used. Otherwise the gap
		// reaches exactly to the margin: with margin 40px, first start 20px and bullet 12px,
		// indent = 40 - 20 - 12 = 8, so the method returns 20.
		if (p != null) {
			int firstIndent = p.getIndent();
			int leftMargin = p.getLeftMargin();
			float firstStart = host.toPixels(leftMargin + firstIndent);
			float textStart = off + firstStart;
			float marginStart = host.toPixels(leftMargin);
			if (textStart >= marginStart)
				indent = p.getTabOffset(textStart, host);
			else
				indent = marginStart - firstStart - off;
		} else {
			// 对齐到下一个默认制表位
			float tab = host.toPixels(TabDefaults.getDefaultTabSize());
			// This rounds off up to a multiple of the default tab, with the divisor rounded to a
			// whole pixel. For example, tab 36 and off 50 give 50 / 36 = 1, so stop = 36. Because
			// 36 < 50, stop becomes 72, and the result is 72.
			float stop = tab * ((int) off / (int) (0.5 + tab));
			if (stop < off)
				stop += tab;
			indent = stop - off;
		}

		return off + indent;
	}

	/**
	 * Same bijective base-26 scheme as the upper-case case, but with 'a' to 'z'.
	 */
	private static String toAlphaLower(int value) {
		if (value <= 0)
			value = 1;

		int x = value - 1;

		if (x >= 26) {
			StringBuilder result = new StringBuilder();
			while (x >= 0) {
				result.insert(0, (char) (x % 26 + 'a'));
				x = x / 26 - 1;
			}
			return result.toString();
		} else
			return Character.toString((char) (x + 'a'));
	}
}

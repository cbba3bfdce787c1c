/*
 * Turns a list bullet into its label text and the horizontal space placed before the paragraph
 * text. computeBulletOffset measures the label through measureBulletText, which calls
 * getBulletText. It then pads that width out to a tab position taken from the paragraph cursor or,
 * when there is no cursor, from a fixed tab grid.
 */
package com.lanrobex.office.powerpoint.layout;

import com.lanrobex.office.TextUtils;
import com.lanrobex.office.powerpoint.properties.ShapeProperties;
import com.lanrobex.office.powerpoint.properties.BulletType;
import com.lanrobex.office.powerpoint.properties.EnumIntProperty;
import com.lanrobex.office.powerpoint.properties.CharProperty;
import com.lanrobex.office.powerpoint.properties.types.BulletFormat;
import com.lanrobex.office.powerpoint.tablestyle.ParagraphPropertiesGetter;
import com.lanrobex.office.powerpoint.view.text.ViewContext;
import com.lanrobex.office.powerpoint.view.layout2.Bullet;

public final class BulletFormatter {

	/**
	 * Returns the label width plus padding, in pixels. The label counts fully when the bullet is
	 * on, half for Center format, and not at all for Right format with the bullet off.
	 */
	public static float computeBulletOffset(Bullet b, ViewContext measurer, ParagraphPropertiesGetter cursor) {
		float bulletOffset = 0;
		BulletFormat bulletAlign = cursor != null ? cursor.getBulletFormat() : null;
		if (cursor != null && cursor.isBulletOn()) {
			bulletOffset = measureBulletText(b, measurer, cursor);
		} else if (cursor != null && bulletAlign != BulletFormat.Right) {
			bulletOffset = measureBulletText(b, measurer, cursor);
			if (bulletAlign == BulletFormat.Center) {
				bulletOffset /= 2;
			}
		}

		float tabCorr = 0.0F;
		if (cursor != null) {
			int hangingIndent = cursor.getHangingIndent();
			int leftMargin = cursor.getLeftMargin();
			float x = measurer.toPixels(leftMargin + hangingIndent);
			float labelWidth = x + bulletOffset;
			float bulletBegin = measurer.toPixels(leftMargin);
			// If a negative hanging indent leaves the label end left of the left margin, the
			// padding reaches the margin: with x at 10, a label of 12 and the margin at 40, the
			// padding is 18 and the result is 30, which is the margin minus x.
			if (labelWidth < bulletBegin) {
				tabCorr = bulletBegin - x - bulletOffset;
			} else {
				// Otherwise the padding is the tab advance the cursor reports for the label end.
				tabCorr = cursor.getTabOffset(labelWidth, measurer);
			}
		} else {
			// With no cursor, bulletOffset is still 0. It is rounded up to the next multiple of
			// the tab spacing, and the spacing is rounded to whole pixels for the division.
			float tabSpacing = measurer.toPixels(ShapeProperties.getDefaultId());
			float fisrtTab = (int)bulletOffset / (int)(tabSpacing + 0.5) * tabSpacing;
			if (fisrtTab < bulletOffset) {
				fisrtTab += tabSpacing;
			}
			tabCorr = fisrtTab - bulletOffset;
		}
		return bulletOffset + tabCorr;
	}

	
	/**
	 * Maps a 1-based position to a bijective base-26 lower-case label: 1 gives a, 26 gives z, 27
	 * gives aa (index 26: 26%26 gives a, then 26/26-1 = 0 gives a), and 28 gives ab. Zero or
	 * negative positions give a.
	 */
	private static String toAlphabetic(int pos) {
		int alphaIndex = (pos <= 0 ? 1 : pos) - 1;

		if (alphaIndex >= 26) {
			StringBuilder sb = new StringBuilder();
			while (alphaIndex >= 0) {
				sb.insert(0, (char)(alphaIndex % 26 + 'a'));
				alphaIndex = alphaIndex / 26 - 1;
			}
			return sb.toString();
		} else {
			return Character.toString((char) ('a' + alphaIndex));
		}
	}

	/**
	 * Returns bullet text which is in use
	 */
	public static String getBulletText(Bullet bullet, ParagraphPropertiesGetter cursor) {
		// bullet must be non-null, or an AssertionError is thrown, and cursor must be non-null.
		// Numbered labels use the last entry of bullet.levels, so levels must be set for
		// EnumIntProperty bullets.
		if (bullet != null) {
			BulletType bulletType = cursor.getTabStopList();
			String prefix = cursor.getBulletText();

			if (bulletType instanceof EnumIntProperty) {
				EnumIntProperty p = (EnumIntProperty) bulletType;

				int labelIndex = bullet.levels[bullet.levels.length - 1];
				switch (p.getShapeType()) {
				case RomanUpperCasePeriod:
					return RomanNumerals.toRoman(labelIndex).toUpperCase() + ".";
				case RomanLowerCasePeriod:
					return RomanNumerals.toRoman(labelIndex) + ".";
				case AlphaUpperCaseParenR:
					// special case
					int alphaIndex = (labelIndex <= 0 ? 1 : labelIndex) - 1;

					if (alphaIndex >= 26) {
						StringBuilder sb = new StringBuilder();
						while (alphaIndex >= 0) {
							sb.insert(0, (char)(alphaIndex % 26 + 'A'));
							alphaIndex = alphaIndex / 26 - 1;
						}
						return  sb.toString() + ')';
					} else {
						return Character.toString((char) ('A' + alphaIndex)) + ')';
					}
				case AlphaLowerCaseParenR:
					return toAlphabetic(labelIndex) + ')';
				case ArabicPeriod:
					return Integer.toString(labelIndex) + '.';
				case ArabicParenRight:
					return Integer.toString(labelIndex) + ')';
				}
				// Any other numbering scheme yields the bare number.
				return Integer.toString(labelIndex);
			} else {
				// Non-numbered types must be CharProperty or the cast throws. The character is
				// converted for display together with the cursor's bullet text.
				CharProperty charBullet = (CharProperty) bulletType;
				char character = charBullet.getChar();
				return TextUtils.toDisplayText(String.valueOf(character), prefix);
			}
		}
		throw new AssertionError();
	}

	/**
	 * Returns the pixel width of the label from getBulletText, measured by the view's text
	 * measurer.
	 */
	private static float measureBulletText(Bullet bullet, ViewContext measurer, ParagraphPropertiesGetter cursor) {
		String text = getBulletText(bullet, cursor);
		return measurer.getTextMeasurer().measureText(text);
	}
}

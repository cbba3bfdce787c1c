/*
 * Creates list-related property sets and builds the visible label of a list item. getListItemText
 * takes the level template from the paragraph's list properties. It either maps bullet text
 * through a symbol font or fills the %1 to %9 placeholders with per-level numbers. Each number is
 * formatted by makeLevelString, which gives roman, letter, Chinese or decimal output.
 */
package com.lanrobex.office.wio.util;

import com.lanrobex.office.SymbolFontsMappins;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.properties.ListPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

/**
 * List-related utility class.
 */
public class ListUtils {

	/**
	 * Stores the abstract index under key 800, the same key getAbstractListId reads back.
	 */
	public static ElementProperties createListFromAbstract(int abstractListIndex) {
		ListProperties list = new ListProperties();
		list.setProperty(800, IntProperty.create(abstractListIndex));
		return list;
	}

	/**
	 * Finds abstract list ID for specified input LS identifier. Input identifier may already refer to abstract one.
	 * 
	 * @param wordDoc
	 *            Document being tested
	 * @param lsid
	 *            Input LS identifier
	 * @return LS identifier (resolved if possible, original input value if not).
	 */
	public static int getAbstractListId(IWordDocument wordDoc, int lsid) {
		// lsid must resolve to a properties object, because the result is used without a null
		// check.
		ElementProperties listProperties = wordDoc.getListProperties(lsid);
		IntProperty abstractRef = (IntProperty) listProperties
				.getProperty(800);
		return abstractRef == null ? lsid : abstractRef.getValue();
	}

	public static String getListItemText(IWordDocument wordDoc, int[] listItemNumbers,
			ParagraphPropertiesGetter parGetter) {
		ListPropertiesGetter lpg = parGetter.getListProps();
		if (lpg == null) {
			return " ";
		}

		String levelText = null;

		// get the number format for the specific indent level
		int numberingFormat = lpg.getNumberingFormat();

		StringProperty textOption = lpg.getNumberingText();
		// The array holds one number per level, starting from the outermost. Its length is the
		// current level, and its last entry is this item's number.
		int listItemLevel = listItemNumbers.length;

		if (textOption != null) {

			if (numberingFormat == 23) {// Bullet.
				// If the format is a bullet, the NumberingText value is
				// mapped through the symbol font mapping of lpg.getFontName()
				String fontName = lpg.getFontName();
				levelText = SymbolFontsMappins.convertString(textOption.getValue(), fontName);

			} else {// Otherwise, parse this string.
				levelText = textOption.getValue();
				String patternChar = null;
				String str = null;
				int tmpNumericValue = 0;
				// Example: template "%1.%2." with numbers {3, 2} gives "3.2.". %1 uses level 0's
				// own format and %2 uses the current format. Placeholders deeper than the current
				// level are replaced with an empty string.
				for (int i = 0; i <= 8; i++) {
					patternChar = "%" + Integer.toString(i + 1);
					if (levelText.contains(patternChar)) {
						if (i >= listItemLevel - 1) {
							if ((i != listItemLevel - 1)) {
								str = "";
							} else {
								str = makeLevelString(listItemNumbers[i], numberingFormat);
							}

						} else {
							tmpNumericValue = lpg.getNumberingFormat(i);
							str = makeLevelString(listItemNumbers[i], tmpNumericValue);
						}
						levelText = levelText.replaceAll(patternChar, str);
					}
				}
			}
		} else {
			// Without a template only the current level's number is shown.
			levelText = makeLevelString(listItemNumbers[listItemLevel - 1], numberingFormat);
		}
		return levelText;

	}

	private static String makeLevelString(int value, int numbericFate) {
		String levelString = "";

		// Codes 37 and 39 produce the same numerals. Unlisted codes fall back to decimal.
		switch (numbericFate) {
		case 1:
			levelString = RomanNumerals.numToRoman(value).toUpperCase();
			break;
		case 2:
			levelString = RomanNumerals.numToRoman(value);
			break;
		case 3:
			levelString = numToUpperLetter(value);
			break;
		case 4:
			levelString = numToLowerLetter(value);
			break;
		case 23: // Bullet
			levelString = "\ufffd";
			break;
		case 37: // Decimal Chinese (Simplified)
			levelString = IntToSmallChineseNumber.toChinese(value);
			break;
		case 39: // Decimal Chinese (Traditional)
			levelString = IntToSmallChineseNumber.toChinese(value);
			break;
		default:
			levelString = Integer.toString(value);
			break;
		}
		return levelString;

	}

	public static ParagraphProperties makeParagraphProperties(int ilfo, int ilvl) {
		ParagraphProperties pProperties = new ParagraphProperties();
		pProperties.setProperty(209, IntProperty.create(ilfo));
		// A negative level leaves key 210 unset instead of storing it.
		if (ilvl >= 0) {
			pProperties.setProperty(210, IntProperty.create(ilvl));
		}
		return pProperties;
	}

	/**
	 * Letters count in bijective base 26. Values below 1 count as 1, 26 gives "z" and 27 gives
	 * "aa". For 28, num 27 gives 'b', then num 0 gives 'a', so the result is "ab".
	 */
	private static String numToLowerLetter(int num) {
		if (num < 1) {
			num = 1;
		}
		num--;
		String resultStringBuilder;
		if (num < 26) {
			resultStringBuilder = Character.toString((char) (num + 97));
		} else {
			StringBuilder sb = new StringBuilder();
			while (num >= 0) {
				sb.insert(0, (char) (97 + (num % 26)));
				num = (num / 26) - 1;
			}
			resultStringBuilder = sb.toString();
		}
		return resultStringBuilder;
	}

	/**
	 * Same scheme as numToLowerLetter with capital letters, so 27 gives "AA".
	 */
	private static String numToUpperLetter(int num) {
		if (num < 1) {
			num = 1;
		}
		num--;
		String resultStringBuilder;
		if (num < 26) {
			resultStringBuilder = Character.toString((char) (num + 65));
		} else {
			StringBuilder sb = new StringBuilder();
			while (num >= 0) {
				sb.insert(0, (char) (65 + (num % 26)));
				num = (num / 26) - 1;
			}
			resultStringBuilder = sb.toString();
		}
		return resultStringBuilder;
	}
}

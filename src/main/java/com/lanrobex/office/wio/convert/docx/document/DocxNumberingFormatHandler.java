/*
 * Maps the val of a numbering format element, whose tag name the caller gives, to an integer code.
 * The code is passed to the consumer as an IntProperty. The code is the value's position in
 * FORMATS, except none, which gives 255.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * numFmt: the number format of a list level or note, as the number .doc files use (0 decimal, 1
 * upper roman, 2 lower roman, 3 upper letter, 4 lower letter, 23 bullet, 255 none...).
 */
public class DocxNumberingFormatHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface INumberingConsumer {
		void consumeNumberingType(IntProperty format);
	}

	/**
	 * Order matters: each name's index is its code, so inserting or reordering entries shifts
	 * every code after that point.
	 */
	private static final String[] FORMATS = { "decimal", "upperRoman", "lowerRoman", "upperLetter", "lowerLetter",
			"ordinal", "cardinalText", "ordinalText", "hex", "chicago", "ideographDigital", "japaneseCounting",
			"aiueo", "iroha", "decimalFullWidth", "decimalHalfWidth", "japaneseLegal", "japaneseDigitalTenThousand",
			"decimalEnclosedCircle", "decimalFullWidth2", "aiueoFullWidth", "irohaFullWidth", "decimalZero",
			"bullet", "ganada", "chosung", "decimalEnclosedFullstop", "decimalEnclosedParen",
			"decimalEnclosedCircleChinese", "ideographEnclosedCircle", "ideographTraditional", "ideographZodiac",
			"ideographZodiacTraditional", "taiwaneseCounting", "ideographLegalTraditional",
			"taiwaneseCountingThousand", "taiwaneseDigital", "chineseCounting", "chineseLegalSimplified",
			"chineseCountingThousand", "koreanDigital", "koreanCounting", "koreanLegal", "koreanDigital2",
			"vietnameseCounting", "russianLower", "russianUpper", "none", "numberInDash", "hebrew1", "hebrew2",
			"arabicAlpha", "arabicAbjad", "hindiVowels", "hindiConsonants", "hindiNumbers", "hindiCounting",
			"thaiLetters", "thaiNumbers", "thaiCounting" };

	/**
	 * Held weakly; if the consumer has been collected, the value is dropped.
	 */
	protected WeakReference<INumberingConsumer> _consumer;

	public DocxNumberingFormatHandler(String tagName, INumberingConsumer consumer) {
		super(tagName);
		_consumer = new WeakReference<INumberingConsumer>(consumer);
	}

	public static int getNumberingFormat(String value) {
		// Checked before the loop because none is also in FORMATS at index 47, which the loop
		// would otherwise return.
		if ("none".equals(value))
			return 255;
		// A linear search: "bullet" gives 23 and "hex" gives 8.
		for (int i = 0; i < FORMATS.length; i++) {
			if (FORMATS[i].equals(value))
				return i;
		}
		// Unknown names fall back to 0, the same code as decimal, so the two cannot be told apart.
		return 0;
	}

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		String val = getAttribute(atts, "val", parser);
		INumberingConsumer consumer = _consumer.get();
		// Nothing is reported when val is missing.
		if (val != null && consumer != null)
			consumer.consumeNumberingType(IntProperty.create(getNumberingFormat(val)));
	}
}

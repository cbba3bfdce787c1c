/*
 * Writes one numbering level element. The level index goes out as an attribute, and the level's
 * stored properties become child values such as start, number format, restart, paragraph style,
 * suffix, level text, justification, and nested paragraph and run properties. A caller first
 * passes in the level definition and its index through setProperties. writeContent then writes the
 * children once and clears the definition, so each new level needs a fresh setProperties call.
 * getNumberingFormat exposes the same id-to-name table that writeContent uses for number formats.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.wio.convert.docx.DocxStrings;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.LvlDefinitionProperty;
import com.lanrobex.office.wio.docmodel.properties.LvlProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

import java.io.IOException;

public class DocxLvlWriter extends DocxCommonTagWriter
{
	public DocxLvlWriter(IDocxDocumentProvider docx)
	{
		super(DocxStrings.DOCXB_lvl, docx);
	}
	
	/**
	 * Level index written as the ilvl attribute; it stays set after writeContent clears _lvl.
	 */
	protected int	_level;
	protected LvlDefinitionProperty	_lvl;

	/**
	 * Replaces any earlier definition and index; a null lvl makes writeContent write no children.
	 */
	public void setProperties(LvlDefinitionProperty lvl, int level)
	{
		_lvl = lvl;
		_level = level;
	}
	
	/**
	 * Writes the level index as decimal text without checking _lvl, so the attribute appears even
	 * when no definition is set.
	 */
	@Override
	public void writeAttributes(OOXMLStreamWriter tagWriter) throws IOException
	{
		// Level (required)
		tagWriter.writeAttribute(DocxStrings.DOCXB_ilvl, String.valueOf(_level).getBytes());
	}
	
	/**
	 * Maps a numbering-format id to its attribute value by array position, so the table order must
	 * not change; for example id 4 gives lowerLetter.
	 */
	private static final byte[][] _numFormats;

	static {
		_numFormats = new byte[][] {
		/*  0 */	"decimal".getBytes(),
		/*  1 */	"upperRoman".getBytes(),
		/*  2 */	"lowerRoman".getBytes(),
		/*  3 */	"upperLetter".getBytes(),
		/*  4 */	"lowerLetter".getBytes(),
		/*  5 */	"ordinal".getBytes(),
		/*  6 */	"cardinalText".getBytes(),
		/*  7 */	"ordinalText".getBytes(),
		/*  8 */	"hex".getBytes(),
		/*  9 */	"chicago".getBytes(),
		/* 10 */	"ideographDigital".getBytes(),
		/* 11 */	"japaneseCounting".getBytes(),
		/* 12 */	"aiueo".getBytes(),
		/* 13 */	"iroha".getBytes(),
		/* 14 */	"decimalFullWidth".getBytes(),
		/* 15 */	"decimalHalfWidth".getBytes(),
		/* 16 */	"japaneseLegal".getBytes(),
		/* 17 */	"japaneseDigitalTenThousand".getBytes(),
		/* 18 */	"decimalEnclosedCircle".getBytes(),
		/* 19 */	"decimalFullWidth2".getBytes(),
		/* 20 */	"aiueoFullWidth".getBytes(),
		/* 21 */	"irohaFullWidth".getBytes(),
		/* 22 */	"decimalZero".getBytes(),
		/* 23 */	"bullet".getBytes(),
		/* 24 */	"ganada".getBytes(),
		/* 25 */	"chosung".getBytes(),
		/* 26 */	"decimalEnclosedFullstop".getBytes(),
		/* 27 */	"decimalEnclosedParen".getBytes(),
		/* 28 */	"decimalEnclosedCircleChinese".getBytes(),
		/* 29 */	"ideographEnclosedCircle".getBytes(),
		/* 30 */	"ideographTraditional".getBytes(),
		/* 31 */	"ideographZodiac".getBytes(),
		/* 32 */	"ideographZodiacTraditional".getBytes(),
		/* 33 */	"taiwaneseCounting".getBytes(),
		/* 34 */	"ideographLegalTraditional".getBytes(),
		/* 35 */	"taiwaneseCountingThousand".getBytes(),
		/* 36 */	"taiwaneseDigital".getBytes(),
		/* 37 */	"chineseCounting".getBytes(),
		/* 38 */	"chineseLegalSimplified".getBytes(),
		/* 39 */	"chineseCountingThousand".getBytes(),
		/* 40 */	"decimal".getBytes(),
		/* 41 */	"koreanDigital".getBytes(),
		/* 42 */	"koreanCounting".getBytes(),
		/* 43 */	"koreanLegal".getBytes(),
		/* 44 */	"koreanDigital2".getBytes(),
		/* 45 */	"hebrew1".getBytes(),
		/* 46 */	"arabicAlpha".getBytes(),
		/* 47 */	"hebrew2".getBytes(),
		/* 48 */	"arabicAbjad".getBytes(),
		/* 49 */	"hindiVowels".getBytes(),
		/* 50 */	"hindiConsonants".getBytes(),
		/* 51 */	"hindiNumbers".getBytes(),
		/* 52 */	"hindiCounting".getBytes(),
		/* 53 */	"thaiLetters".getBytes(),
		/* 54 */	"thaiNumbers".getBytes(),
		/* 55 */	"thaiCounting".getBytes(),
		/* 56 */	"vietnameseCounting".getBytes(),
		/* 57 */	"numberInDash".getBytes(),
		/* 58 */	"russianLower".getBytes(),
		/* 59 */	"russianUpper".getBytes(),
		/* 60 */	"none".getBytes()
	};
	}

	/**
	 * The assert only runs with assertions enabled; otherwise an id outside 0 to 60 fails at the
	 * array access with ArrayIndexOutOfBoundsException, whereas writeContent skips such ids.
	 */
	public static byte[] getNumberingFormat(int id)
	{
		assert(id >= 0 && id <= 60);
		return _numFormats[id];
	}
	
	
	@Override
	public void writeContent(OOXMLStreamWriter tagWriter) throws IOException, OOXMLException
	{
		// Yes. We only write it once!
		if (_lvl != null)
		{
			// The casts below assume each key holds the matching property type (IntProperty,
			// BooleanProperty, StringProperty or ContainerProperty); a different type raises
			// ClassCastException.
			final ElementProperties props = _lvl.getProperties();

			// Each child is written only when its property is present, and these blocks run in the
			// order their elements appear in the output, so reordering them reorders the XML.
			IntProperty start = (IntProperty)props.getProperty(LvlProperties.Start);
			if (start != null)
			{
				tagWriter.writeIntValue(DocxStrings.DOCXB_start, start.getValue());
			}

			IntProperty numberingFormat = (IntProperty)props.getProperty(LvlProperties.NumberingFormat);
			if (numberingFormat != null)
			{
				final int id = numberingFormat.getValue();
				// An id of -1 writes none directly, and ids 0 to 60 look up the table, so 23 gives
				// bullet. Any other id writes no numFmt at all.
				if (id == -1)
				{
					tagWriter.writeStringValue(DocxStrings.DOCXB_numFmt, "none".getBytes());
				}
				else if (id >= 0 && id < _numFormats.length) // Sanity check.
				{
					tagWriter.writeStringValue(DocxStrings.DOCXB_numFmt, _numFormats[id]);
				}
			}

			IntProperty levelRestart = (IntProperty)props.getProperty(LvlProperties.LevelRestart);
			if (levelRestart != null)
			{
				tagWriter.writeIntValue(DocxStrings.DOCXB_lvlRestart, levelRestart.getValue());
			}

			IntProperty paragraphStyle = (IntProperty)props.getProperty(LvlProperties.ParagraphStyle);
			if (paragraphStyle != null)
			{
				// The stored integer goes to the document provider, which returns the style
				// identifier string written as the value.
				final String styleID = _docx.getDocxStyleIdent(paragraphStyle.getValue());
				tagWriter.writeStringValue(DocxStrings.DOCXB_pStyle, styleID);
			}

			BooleanProperty arabicNumbersOnly = (BooleanProperty)props.getProperty(LvlProperties.ArabicNumbersOnly);
			if (arabicNumbersOnly != null)
			{
				tagWriter.writeBooleanValue(DocxStrings.DOCXB_isLgl, arabicNumbersOnly.getBooleanValue());
			}

			IntProperty suffix = (IntProperty)props.getProperty(LvlProperties.Suffix);
			if (suffix != null)
			{
				// Suffix 0 maps to tab, 1 to space and 2 to nothing, and any other value falls
				// back to tab, so a suff element is always written once the property exists.
				if(suffix.getValue() == 0){
					tagWriter.writeStringValue(DocxStrings.DOCXB_suff, DocxStrings.DOCXB_tab);
				}
				else if(suffix.getValue() == 1){
					tagWriter.writeStringValue(DocxStrings.DOCXB_suff, DocxStrings.DOCXB_space);
				}
				else if(suffix.getValue() == 2){
					tagWriter.writeStringValue(DocxStrings.DOCXB_suff, DocxStrings.DOCXB_nothing);
				}
				else{
					// Not suppose to be. 
					tagWriter.writeStringValue(DocxStrings.DOCXB_suff, DocxStrings.DOCXB_tab);
				}
			}

			StringProperty numberingText = (StringProperty)props.getProperty(LvlProperties.NumberingText);
			if (numberingText != null)
			{
				// The level text goes through OOXMLStreamWriter.encode before being written.
				tagWriter.writeStringValue(DocxStrings.DOCXB_lvlText, OOXMLStreamWriter.encode(numberingText.getValue()));
			}

			// The alignment, paragraph and run property writers used below exist only on
			// DocxStreamWriter, so tagWriter must be one or the cast raises ClassCastException.
			IntProperty alignment = (IntProperty)props.getProperty(LvlProperties.Alignment);
			if (alignment != null)
			{
				((DocxStreamWriter)tagWriter).writeAlignment(DocxStrings.DOCXB_lvlJc, alignment.getValue());
			}

			ContainerProperty paragraphProperties = (ContainerProperty)props.getProperty(LvlProperties.ParagraphProperties);
			if (paragraphProperties != null)
			{
				((DocxStreamWriter)tagWriter).writeParagraphProperties(paragraphProperties.getProperties());
			}

			ContainerProperty spanProperties = (ContainerProperty)props.getProperty(LvlProperties.SpanProperties);
			if (spanProperties != null)
			{
				((DocxStreamWriter)tagWriter).writeSpanProperties(spanProperties.getProperties());
			}

			// Reset this one so it doesn't get repeatedly written out.
			_lvl = null;
		}
	}
}

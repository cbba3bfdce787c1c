/*
 * Turns a grpprl of character sprms into span properties for a run or a character style. Both load
 * methods make a fresh DocSpanProperties and hand it to loadProps, which reads each opcode, gets
 * the operand length from its spra bits, lets handleSprm read what it needs, then seeks to the
 * operand's end. handleSprm fills the span properties or the picture and symbol fields, and toggle
 * settles the toggle sprms against the given style. A later sprm for the same property overwrites
 * an earlier one.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.IDocDocument;
import com.lanrobex.office.wio.convert.doc.IOLEDataStream;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.HighlightProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

/**
 * Reads the character properties (a grpprl of CHP sprms) of a run or a character style into span
 * properties. Toggle values 0x80 and 0x81 take the value of the style, or its opposite.
 */
public class SpanPropertiesLoader extends PropertiesLoader {

	/**
	 * Indexed by the sprmCHighlight operand; with 17 entries, an index of 17 or more falls back to
	 * None in handleSprm.
	 */
	private static final HighlightProperty[] HIGHLIGHTS = { HighlightProperty.None, HighlightProperty.Black,
			HighlightProperty.Blue, HighlightProperty.Cyan, HighlightProperty.Green, HighlightProperty.Magenta,
			HighlightProperty.Red, HighlightProperty.Yellow, HighlightProperty.White, HighlightProperty.DarkBlue,
			HighlightProperty.DarkCyan, HighlightProperty.DarkGreen, HighlightProperty.DarkMagenta,
			HighlightProperty.DarkRed, HighlightProperty.DarkYellow, HighlightProperty.DarkGray,
			HighlightProperty.LightGray };

	public SpanPropertiesLoader(IDocDocument doc) {
		super(doc);
	}

	/**
	 * The properties of a run; styleRef is the character style the toggles refer to (may be null).
	 */
	public DocSpanProperties load(IOLEDataStream stream, SpanStyle styleRef) throws IOException {
		DocSpanProperties props = new DocSpanProperties();
		loadProps(stream, props, styleRef);
		return props;
	}

	/**
	 * The properties of a character style (its CHPX).
	 */
	public DocSpanProperties loadStyleProps(IOLEDataStream stream, IOLEDataStream dataStream) throws IOException {
		DocSpanProperties props = new DocSpanProperties();
		// No style is passed, so toggle treats the style value as false: the from-style value
		// gives false and its opposite gives true.
		loadProps(stream, props, null);
		return props;
	}

	protected void loadProps(IOLEDataStream stream, DocSpanProperties props, SpanStyle styleRef) throws IOException {
		// Each pass consumes exactly one sprm, opcode and operand.
		while (!stream.eof()) {
			short opcode = stream.getShort();
			// spra is the opcode's top three bits; for 0x4A43, 0x4000 >> 13 gives 2, and for
			// 0xCA71 the masked 0xC000 gives 6.
			byte spra = (byte) ((opcode & 0xE000) >> 13);
			int length = getDataLength(stream, spra, opcode);
			long start = stream.position();
			handleSprm(stream, opcode, props, styleRef);
			// Seeking from the saved start, not trusting handleSprm's reads, keeps the next opcode
			// aligned even for sprms it skips or reads only in part.
			stream.seek(OLEOutputStream2.SeekType.begin, start + length);
		}
	}

	/**
	 * Values 0 and 1 are returned as they are; the others look up the same property in the style,
	 * where a missing style or non-boolean property counts as false. With a bold style, from-style
	 * gives true and the opposite gives false.
	 */
	private boolean toggle(IOLEDataStream stream, int name, SpanStyle styleRef) throws IOException {
		short v = readToggleProperty(stream);
		if (v == TOGGLE_VALUE_FALSE || v == TOGGLE_VALUE_TRUE)
			return v == TOGGLE_VALUE_TRUE;
		boolean styleValue = false;
		ElementProperties styleProps = styleRef == null ? null : styleRef.getSpanProps();
		Property p = styleProps == null ? null : styleProps.getProperty(name);
		if (p instanceof BooleanProperty)
			styleValue = ((BooleanProperty) p).getBooleanValue();
		return v == TOGGLE_VALUE_FROM_STYLE ? styleValue : !styleValue;
	}

	protected void handleSprm(IOLEDataStream stream, short opcode, DocSpanProperties props, SpanStyle styleRef)
			throws IOException {
		SpanProperties sp = props._sp;
		// The opcode is a signed short, so 0xCA71 arrives negative; masking lets it match its
		// case.
		switch (opcode & 0xFFFF) {
		case 0x0835: // sprmCFBold
			sp.setProperty(SpanProperties.Bold, BooleanProperty.create(toggle(stream, SpanProperties.Bold, styleRef)));
			break;
		case 0x0836: // sprmCFItalic
			sp.setProperty(SpanProperties.Italic,
					BooleanProperty.create(toggle(stream, SpanProperties.Italic, styleRef)));
			break;
		case 0x0837: // sprmCFStrike
			// Single strike writes 1 or 0, while double strike below writes 2 only when on, so a
			// zero operand there keeps an earlier value.
			sp.setProperty(SpanProperties.StrikeThrough, IntProperty.create(stream.getUByte() != 0 ? 1 : 0));
			break;
		case 0x2A53: // sprmCFDStrike
			if (stream.getUByte() != 0)
				sp.setProperty(SpanProperties.StrikeThrough, IntProperty.create(2));
			break;
		case 0x0838: // sprmCFOutline
			// Outline, shadow, emboss and imprint share TextDecoration as 4, 1, 2 and 3; the last
			// one on wins and a zero operand changes nothing.
			if (stream.getUByte() != 0)
				sp.setProperty(SpanProperties.TextDecoration, IntProperty.create(4));
			break;
		case 0x0839: // sprmCFShadow
			if (stream.getUByte() != 0)
				sp.setProperty(SpanProperties.TextDecoration, IntProperty.create(1));
			break;
		case 0x0858: // sprmCFEmboss
			if (stream.getUByte() != 0)
				sp.setProperty(SpanProperties.TextDecoration, IntProperty.create(2));
			break;
		case 0x0854: // sprmCFImprint
			if (stream.getUByte() != 0)
				sp.setProperty(SpanProperties.TextDecoration, IntProperty.create(3));
			break;
		case 0x083A: // sprmCFSmallCaps
			sp.setProperty(SpanProperties.SmallCaps,
					BooleanProperty.create(toggle(stream, SpanProperties.SmallCaps, styleRef)));
			break;
		case 0x083B: // sprmCFCaps
			sp.setProperty(SpanProperties.AllCaps,
					BooleanProperty.create(toggle(stream, SpanProperties.AllCaps, styleRef)));
			break;
		case 0x083C: // sprmCFVanish
			sp.setProperty(SpanProperties.Hidden,
					BooleanProperty.create(toggle(stream, SpanProperties.Hidden, styleRef)));
			break;
		case 0x085A: // sprmCFBiDi
			sp.setProperty(SpanProperties.RightToLeft, BooleanProperty.create(stream.getUByte() != 0));
			break;
		case 0x2A3E: // sprmCKul
			sp.setProperty(SpanProperties.Underline, IntProperty.create(stream.getUByte()));
			break;
		case 0x4A43: // sprmCHps, half points
			// Stored in half points, so 24 means 12 points.
			sp.setProperty(SpanProperties.Size, IntProperty.create(stream.getUShort()));
			break;
		case 0x2A42: // sprmCIco
			sp.setProperty(SpanProperties.Color, HighlightProperty.convertHighlightToColorProperty(stream.getUByte()));
			break;
		case 0x6870: // sprmCCv
			// The 4-byte colour is converted by convertDocColor, and overwrites any colour set by
			// sprmCIco.
			sp.setProperty(SpanProperties.Color, convertDocColor(stream.getInt()));
			break;
		case 0x2A0C: { // sprmCHighlight
			int index = stream.getUByte();
			sp.setProperty(SpanProperties.Highlight, index < HIGHLIGHTS.length ? HIGHLIGHTS[index] : HighlightProperty.None);
			break;
		}
		case 0x2A48: { // sprmCIss: 1 superscript, 2 subscript
			sp.setProperty(SpanProperties.Baseline, IntProperty.create(stream.getUByte()));
			break;
		}
		case 0x8840: // sprmCDxaSpace
			// Read signed, so a negative value narrows the spacing.
			sp.setProperty(SpanProperties.CharacterSpacing, IntProperty.create(stream.getShort()));
			break;
		case 0x4A4F: // sprmCRgFtc0
			// The operand is a font index into the file, mapped through the document to its font
			// ID.
			sp.setProperty(SpanProperties.FontName, IntProperty.create(_doc.getFontID(stream.getUShort())));
			break;
		case 0x4A50: // sprmCRgFtc1
			sp.setProperty(SpanProperties.EastAsiaFontName, IntProperty.create(_doc.getFontID(stream.getUShort())));
			break;
		case 0x4A51: // sprmCRgFtc2
			sp.setProperty(SpanProperties.HAnsiFontName, IntProperty.create(_doc.getFontID(stream.getUShort())));
			break;
		case 0x4A30: // sprmCIstd
			// The istd is mapped to a style ID and stored under property key 0.
			sp.setProperty(0, IntProperty.create(_doc.getStyleID(stream.getUShort())));
			break;
		case 0x6A09: { // sprmCSymbol: the font and the character
			// The font comes first in the operand, then the character, so the reads keep that
			// order.
			int ftc = stream.getUShort();
			props._isSymbol = true;
			props._symbolChar = (char) stream.getUShort();
			sp.setProperty(SpanProperties.FontName, IntProperty.create(_doc.getFontID(ftc)));
			break;
		}
		case 0x6A03: // sprmCPicLocation
			props._dataStreamOffset = stream.getInt();
			break;
		case 0x0806: // sprmCFData
			props._isDFata = (byte) stream.getUByte();
			break;
		case 0x080A: // sprmCFOle2
			props._isOLE2 = stream.getUByte() != 0;
			break;
		case 0x0801: // sprmCFRMark: inserted
			if (stream.getUByte() != 0)
				sp.setProperty(SpanProperties.Insert, BooleanProperty.TRUE);
			break;
		case 0x0800: // sprmCFRMarkDel: deleted
			if (stream.getUByte() != 0)
				sp.setProperty(SpanProperties.Deleted, BooleanProperty.TRUE);
			break;
		case 0xCA71: { // sprmCShd
			// The 10-byte operand is foreground, background, then a 2-byte pattern, the order
			// dumpSHDOperand writes.
			int fore = stream.getInt();
			int back = stream.getInt();
			short pattern = stream.getShort();
			setSHDOperandProperty(fore, back, pattern, sp, SpanProperties.ShadePattern,
					SpanProperties.ShadeForegroundColor, SpanProperties.BackColor);
			break;
		}
		// Other sprms are skipped by the seek in loadProps.
		default:
			break;
		}
	}
}

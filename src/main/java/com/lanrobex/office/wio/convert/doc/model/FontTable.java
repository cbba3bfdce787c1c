/*
 * Reads and writes the font table of a binary Word document: a short font count, two unused bytes,
 * then one variable-length record per font. readFontTable parses each record into a FontProperties
 * keyed 1700–1707 and hands it to the document by its position. writeFonts walks the document's
 * fonts and emits records with the same layout and keys, so names and flags it writes split back
 * the same way on reading. The info byte packs pitch, the TrueType flag and the font family
 * through the three shared masks at the bottom. FFN_BASE_SIZE is the fixed part of each record,
 * which both sides account for around the names.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.compound.util.BitField;
import com.lanrobex.office.compound.util.BitFieldFactory;
import com.lanrobex.office.wio.convert.doc.IDocDocument;
import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.FontProperties;
import com.lanrobex.office.wio.docmodel.properties.FontSignatureProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.PanoseProperty;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class FontTable {
	public static void readFontTable(OLEStream stream, IDocDocument doc)
			throws IOException {
		short fontsCount = stream.getShort();
		// Skips the two bytes the writer fills with zeros after the count.
		stream.seek(OLEOutputStream2.SeekType.current, 2L);

		byte _panose[] = new byte[10];

		// A negative count read from the stream makes the loop run zero times.
		for (int i = 0; i < fontsCount; i++) {
			// Unsigned byte (0–255) holding the record size the writer puts in ffnLength, before
			// it adds one for the length byte itself.
			int _cbFfnM1 = stream.getUByte();
			byte _info = stream.getByte();
			// Skips the two-byte weight; it is not kept.
			stream.seek(OLEOutputStream2.SeekType.current, 2L);
			byte _chs = stream.getByte();

			// Character index where the alternate name starts inside the name buffer, or 0 when
			// there is none.
			byte _ixchSzAlt = stream.getByte();
			stream.read(_panose);

			FontSignatureProperty.FontSignature fontsignature = new FontSignatureProperty.FontSignature();
			fontsignature.usb[0] = stream.getInt();
			fontsignature.usb[1] = stream.getInt();
			fontsignature.usb[2] = stream.getInt();
			fontsignature.usb[3] = stream.getInt();
			fontsignature.csb[0] = stream.getInt();
			fontsignature.csb[1] = stream.getInt();


			// Character count of the name buffer, terminators included. For "Arial" with no
			// alternate the writer stores 12 + 39 = 51, and (51 + 1 − 39) / 2 = 6 characters: five
			// letters and the terminating zero. Math.max keeps a short record from giving a
			// negative array size.
			int _xszFfnLength = Math.max(0,
					(_cbFfnM1 + 1 - (24 + (5 + _panose.length))) / 2);
			char[] _xszFfn = new char[_xszFfnLength];
			for (int j = 0; j < _xszFfnLength; j++) {
				_xszFfn[j] = stream.getChar();
			}

			if (_xszFfnLength > 0) {
				String fontName = null;
				String altFontName = null;
				// _ixchSzAlt is a signed byte, so indexes above 127 read as negative. Like 0 or an
				// index past the buffer, they make the whole buffer, minus its final terminator,
				// the font name. For "Arial" with alternate "Helv", the index is 6 and the buffer
				// 11 characters: the name is characters 0–4 and the alternate is characters 6–9.
				if ((int) _ixchSzAlt <= 0 || _ixchSzAlt >= _xszFfnLength) {
					fontName = new String(_xszFfn, 0, _xszFfnLength - 1);
					altFontName = null;
				} else {
					fontName = new String(_xszFfn, 0, _ixchSzAlt - 1);
					altFontName = new String(_xszFfn, _ixchSzAlt,
							_xszFfnLength - _ixchSzAlt - 1);
				}
				FontProperties fontProps = new FontProperties();
				fontProps.setProperty(1700,
						new StringProperty(fontName));
				if (altFontName != null) {
					fontProps.setProperty(1706,
						new StringProperty (altFontName));
				}
				fontProps.setProperty(1701,
					BooleanProperty.create(_fTrueType.isSet(_info)));
				fontProps.setProperty(1702,
					IntProperty.create(_ff.getValue(_info)));
				fontProps.setProperty(1703,
					IntProperty.create(_chs));
				fontProps.setProperty(1704,
						new PanoseProperty(_panose));
				fontProps.setProperty(1705,
						new FontSignatureProperty(fontsignature));

				fontProps.setProperty(1707,
						IntProperty.create(_prq.getValue(_info)));

				// Records with an empty name buffer are skipped, so each font keeps its position i
				// in the table and the document can see gaps.
				doc.addFont(fontProps, i);
			}
		}
	}

	/**
	 * Returns the total length of the FontTable, including the FontTable length
	 * field.
	 */
	public static int writeFonts(OLEOutputStream2 stream, IWordDocument wordDocument)
			throws IOException {
		int fontsTotal = wordDocument.getNumFonts();
		int lengthTotal = 0;
		stream.putShort((short) fontsTotal);
		lengthTotal += 2;
		// Write out two 0x00 bytes to ignore the short value.
		stream.putShort((short) 0);
		lengthTotal += 2;
		for (int fontIndex = 0; fontIndex < fontsTotal; fontIndex++) {
			ElementProperties font = wordDocument.getFont(fontIndex);
			if (font == null)
				continue;

			// Every font needs a name under 1700; the cast and getValue fail otherwise.
			String fontName = ((StringProperty) font.getProperty(1700)).getValue();
			StringProperty altName = (StringProperty) font.getProperty(1706);

			// Record size after the length byte: the UTF-16 name plus terminator, the 39 fixed
			// bytes, and the alternate name with its terminator when present. "Arial" alone gives
			// 12 + 39 = 51.
			int ffnLength = (fontName.length() + 1) * 2;
			ffnLength += FFN_BASE_SIZE;
			if (altName != null) {
				ffnLength += (altName.getValue().length() + 1) * 2;
			}
			// The size must fit the single unsigned length byte, so a name without an alternate
			// can have at most 107 characters.
			if ( ffnLength >= 256 ) {
				throw new AssertionError();
			}
			stream.putUByte((short) ffnLength);
			// Adds the length byte itself so the returned total counts whole records.
			ffnLength += 1;
			lengthTotal += ffnLength;

			// info byte.
			byte info = 0;
			BooleanProperty bprop = (BooleanProperty) font.getProperty(1701);
			if (bprop == null) {
				// A font without the TrueType property is written as TrueType.
				info = _fTrueType.setByteBoolean(info, true);
			} else {
				info = _fTrueType.setByteBoolean(info, bprop.getBooleanValue());
			}

			IntProperty iprop = (IntProperty) font.getProperty(1707);
			if (iprop != null) {
				int pitch = iprop.getValue();
				// Pitch goes into the two-bit field only if it is 0–2; any other value leaves the
				// field 0.
				if (pitch >= 0 && pitch <= 2) {
					info = (byte) _prq.setShortValue(info, (short) pitch);
				}
			}
			iprop = (IntProperty) font.getProperty(1702);
			if (iprop != null) {
				int ff = iprop.getValue();
				if (ff >= 0) {
					info = (byte) _ff.setShortValue(info, (short) ff);
				}
			}
			stream.putByte(info);

			// Write the weight. We don't support this.
			stream.putShort((short) 400);

			iprop = (IntProperty) font.getProperty(1703);
			// Charset defaults to 1 when it is missing or outside the unsigned byte range.
			int chs = 1;
			if (iprop != null) {
				chs = iprop.getValue();
				if (chs < 0 || chs > 255) {
					chs = 1;
				}
			}
			stream.putByte((byte) chs);

			// Alternate font name.
			if (altName != null) {
				// Alternate name index in characters: the primary name plus its terminator,
				// matching the split made by readFontTable.
				stream.putUByte((short) (fontName.length() + 1));
			} else {
				stream.putUByte((short) 0);
			}

			// Panose bytes.
			PanoseProperty panoseprop = (PanoseProperty) font.getProperty(1704);
			// A missing panose or signature is padded with zeros, so the record keeps its fixed
			// 39-byte part.
			if (panoseprop == null) {
				for (int j = 0; j < 10; j++) {
					stream.putByte((byte) 0);
				}
			} else {
				stream.write(panoseprop.getValue());
			}

			// Font signature.
			FontSignatureProperty fontSigProp = (FontSignatureProperty) font.getProperty(1705);
			// 24 bytes are the six ints that readFontTable reads into usb and csb.
			if (fontSigProp == null) {
				for (int j = 0; j < 24; j++) {
					stream.putByte((byte) 0);
				}
			} else {
				FontSignatureProperty.FontSignature fontSig = fontSigProp.getValue();
				stream.putInt(fontSig.usb[0]);
				stream.putInt(fontSig.usb[1]);
				stream.putInt(fontSig.usb[2]);
				stream.putInt(fontSig.usb[3]);
				stream.putInt(fontSig.csb[0]);
				stream.putInt(fontSig.csb[1]);
			}

			// Write the font name.
			stream.putUTF16ZeroString(fontName);

			if (altName != null) {
				stream.putUTF16ZeroString(altName.getValue());
			}

		}
		// One font "Arial" with no alternate returns 4 + 52 = 56.
		return lengthTotal;
	}

	/**
	 * 39 bytes: the fixed fields between the length byte and the names, in write order.
	 */
	private static final int FFN_BASE_SIZE = 1 /* info */+ 2 /* font weight */+ 1 /* font charset */+ 1 /* alt font name */+ 10 /* panose bytes */+ 24 /* font signature */;
	/**
	 * Masks on the info byte: 0x04 is the TrueType flag, 0x70 the family and 0x03 the pitch.
	 */
	static BitField _fTrueType = BitFieldFactory.getInstance(0x04);
	static BitField _ff = BitFieldFactory.getInstance(0x70);
	static BitField _prq = BitFieldFactory.getInstance(0x03);
}

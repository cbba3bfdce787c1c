/*
 * Converts one list level between its binary .doc form and the document model's level properties.
 * The reading constructor consumes the fixed 28-byte part, the two property byte runs and a
 * counted 16-bit number text from a stream. write emits the same fields in the same order, so its
 * output can be read back by that constructor. The model constructor and getLvlProperties
 * translate number text in opposite directions, mapping each %N placeholder to the control
 * character N-1 and back, and getSizeInBytes reports the byte count write produces.
 */
package com.lanrobex.office.wio.convert.doc.model;

import android.util.SparseIntArray;

import com.lanrobex.office.wio.convert.doc.IDocDocument;
import com.lanrobex.office.wio.convert.doc.OLEBufferStream;
import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.LvlProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.style.Styles;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.util.Arrays;

/**
 * One level of a list (LVL): the fixed part (LVLF, 28 bytes: start, number format, alignment and
 * flags, the places of the level numbers in the text, what follows the number), the paragraph
 * and character properties of the number (grpprls) and the number text, in which characters 0 to
 * 8 stand for the numbers of levels 1 to 9 (written %1 to %9 in the document model).
 */
public class ListLevel {

	/**
	 * Three ints (12 bytes), seven single bytes and the nine number places add up to 28.
	 */
	private static final int LVLF_SIZE = 28;

	int _iStartAt = 1;
	byte _nfc;
	byte _info;
	/**
	 * One-based positions in _xst of each level placeholder, in order of appearance; entries that
	 * are never set stay 0.
	 */
	byte[] _rgbxchNums = new byte[9];
	byte _ixchFollow;
	int _dxaIndentSav;
	int _dxaSpace;
	byte _ilvlRestartLim;
	byte _grfhic;
	byte[] _grpprlPapx = new byte[0];
	byte[] _grpprlChpx = new byte[0];
	String _xst = "";

	public ListLevel(OLEStream stream) throws IOException {
		_iStartAt = stream.getInt();
		_nfc = stream.getByte();
		_info = stream.getByte();
		stream.read(_rgbxchNums);
		_ixchFollow = stream.getByte();
		_dxaIndentSav = stream.getInt();
		_dxaSpace = stream.getInt();
		// The character run's length is read before the paragraph run's, yet the paragraph bytes
		// come first in the stream, and write keeps the same order. Both counts are unsigned
		// bytes, so each run holds at most 255 bytes.
		int cbChpx = stream.getUByte();
		int cbPapx = stream.getUByte();
		_ilvlRestartLim = stream.getByte();
		_grfhic = stream.getByte();
		_grpprlPapx = stream.getByteArray(cbPapx);
		_grpprlChpx = stream.getByteArray(cbChpx);
		// The number text is a 16-bit character count followed by that many 16-bit characters.
		int cch = stream.getUShort();
		char[] chars = new char[cch];
		for (int i = 0; i < cch; i++) {
			chars[i] = stream.getChar();
		}
		_xst = new String(chars);
	}

	/**
	 * A level to be written, from the level properties of the document (the number text and its
	 * paragraph and character properties are not written).
	 */
	public ListLevel(int level, ElementProperties lvlProps, SparseIntArray stylesMap, Styles styles) {
		_iStartAt = lvlProps.getIntProperty(LvlProperties.Start, 1);
		_nfc = (byte) lvlProps.getIntProperty(LvlProperties.NumberingFormat, 0);
		// Only the low two bits hold the alignment; the other bits of _info stay 0 here, so
		// ArabicNumbersOnly reads back false.
		_info = (byte) (lvlProps.getIntProperty(LvlProperties.Alignment, 0) & 3);
		_ixchFollow = (byte) lvlProps.getIntProperty(LvlProperties.Suffix, 0);
		String text = lvlProps.getStringProperty(LvlProperties.NumberingText, "%" + (level + 1) + ".");
		StringBuilder xst = new StringBuilder();
		// Next free slot in _rgbxchNums; placeholders after the ninth still go into the text but
		// get no position.
		int place = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '%' && i + 1 < text.length() && Character.isDigit(text.charAt(i + 1))) {
				i++;
				if (place < 9)
					_rgbxchNums[place++] = (byte) (xst.length() + 1);
				xst.append((char) (text.charAt(i) - '1'));
			} else {
				xst.append(c);
			}
		}
		_xst = xst.toString();
	}

	/**
	 * The level as document properties; its paragraph and character properties are read with
	 * the loaders of the document.
	 */
	public LvlProperties getLvlProperties(IDocDocument doc) throws IOException {
		LvlProperties props = new LvlProperties();
		props.setProperty(LvlProperties.Start, IntProperty.create(_iStartAt));
		props.setProperty(LvlProperties.NumberingFormat, IntProperty.create(_nfc & 0xFF));
		props.setProperty(LvlProperties.Alignment, IntProperty.create(_info & 3));
		props.setProperty(LvlProperties.ArabicNumbersOnly, BooleanProperty.create((_info & 4) != 0));
		props.setProperty(LvlProperties.Suffix, IntProperty.create(_ixchFollow & 0xFF));
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < _xst.length(); i++) {
			char c = _xst.charAt(i);
			// Control characters 0 to 8 are placeholders, so 2 becomes "%3".
			if (c < 9)
				text.append('%').append((char) ('1' + c));
			else
				text.append(c);
		}
		props.setProperty(LvlProperties.NumberingText, new StringProperty(text.toString()));
		// Empty runs, as the model constructor leaves them, add no paragraph or span properties.
		if (_grpprlPapx.length > 0) {
			DocParagraphProperties pp = new DocParagraphProperties();
			new ParagraphPropertiesLoader(doc).loadProps(new OLEBufferStream(_grpprlPapx), null, pp);
			props.setProperty(LvlProperties.ParagraphProperties, new ContainerProperty(pp._pp));
		}
		if (_grpprlChpx.length > 0) {
			DocSpanProperties sp = new SpanPropertiesLoader(doc).load(new OLEBufferStream(_grpprlChpx), null);
			props.setProperty(LvlProperties.SpanProperties, new ContainerProperty(sp._sp));
		}
		return props;
	}

	public int getSizeInBytes() {
		// Two bytes for the character count plus two per character; "%1." as stored (two
		// characters, no property runs) gives 28 + 2 + 4 = 34.
		return LVLF_SIZE + _grpprlPapx.length + _grpprlChpx.length + 2 + 2 * _xst.length();
	}

	public int write(OLEOutputStream2 out) throws IOException {
		out.putInt(_iStartAt);
		out.putByte(_nfc);
		out.putByte(_info);
		for (byte b : _rgbxchNums)
			out.putByte(b);
		out.putByte(_ixchFollow);
		out.putInt(_dxaIndentSav);
		out.putInt(_dxaSpace);
		// Run lengths are written as single bytes, matching the unsigned bytes the reading
		// constructor expects.
		out.putByte((byte) _grpprlChpx.length);
		out.putByte((byte) _grpprlPapx.length);
		out.putByte(_ilvlRestartLim);
		out.putByte(_grfhic);
		for (byte b : _grpprlPapx)
			out.putByte(b);
		for (byte b : _grpprlChpx)
			out.putByte(b);
		out.putShort((short) _xst.length());
		for (int i = 0; i < _xst.length(); i++)
			out.putChar(_xst.charAt(i));
		return getSizeInBytes();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ListLevel))
			return false;
		ListLevel l = (ListLevel) obj;
		// The indent, spacing, restart-limit and _grfhic fields take no part in equality.
		return _iStartAt == l._iStartAt && _nfc == l._nfc && _info == l._info
				&& Arrays.equals(_rgbxchNums, l._rgbxchNums) && _ixchFollow == l._ixchFollow
				&& Arrays.equals(_grpprlPapx, l._grpprlPapx) && Arrays.equals(_grpprlChpx, l._grpprlChpx)
				&& _xst.equals(l._xst);
	}

	@Override
	public int hashCode() {
		// Both hashed fields are compared in equals, so equal levels always get equal hashes.
		return _iStartAt * 31 + _nfc;
	}

}

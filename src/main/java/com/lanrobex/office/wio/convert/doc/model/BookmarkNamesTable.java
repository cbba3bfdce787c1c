/*
 * Reads and writes the table of bookmark names. On read, a leading 0xFFFF marks UTF-16 strings
 * with 16-bit lengths; otherwise strings are single bytes with 8-bit lengths. Any per-string extra
 * data is skipped. Write always emits the UTF-16 form with an extra-data size of zero.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.util.Vector;

public class BookmarkNamesTable {
	static final boolean $assertionsDisabled = false;
	private int _extraDataSz;
	private boolean _isUnicode;
	private Vector _strings;

	public BookmarkNamesTable() {
		_strings = new Vector();
		_extraDataSz = 0;
		_isUnicode = true;
	}

	public BookmarkNamesTable(OLEStream s) throws IOException {
		int nStrings;
		int i;
		char chars[];
		nStrings = s.getUShort();
		// 65535 marks the extended form, and the real count follows in the next word.
		if (nStrings == 65535) {
			nStrings = s.getUShort();
			_isUnicode = true;
		}
		_extraDataSz = s.getUShort();
		_strings = new Vector(nStrings);
		i = 0;
		while (i < nStrings) {
			if (_isUnicode) {
				int cch = s.getUShort();
				chars = new char[cch];
				for (int j = 0; j < cch; j++)
					chars[j] = s.getChar();

				_strings.add(new String(chars));
			} else {
				short cch = s.getUByte();
				chars = new char[cch];
				int j = 0;
				do {
					if (j >= cch) {
						_strings.add(new String(chars));
						break;
					}
					chars[j] = (char) s.getUByte();
					j++;
				} while (true);
			}
			// The extra bytes after each string are skipped and not stored.
			if (_extraDataSz > 0)
				s.seek(OLEOutputStream2.SeekType.current, _extraDataSz);
			i++;
		}
	}

	public void addBookmarkName(String name) {
		_strings.add(name);
	}

	public String getBookmarkName(int index) {
		String name;
		// An index past the end returns null rather than throwing.
		if (index >= _strings.size())
			name = null;
		else
			name = (String) _strings.elementAt(index);
		return name;
	}

	public int getBookmarksCount() {
		return _strings.size();
	}

	public int getExtraDataSz() {
		return _extraDataSz;
	}

	public int getLength() {
		return _strings.size();
	}

	public Vector getStrings() {
		return _strings;
	}

	public int write(OLEOutputStream2 stream) throws IOException {
		int size;
		int cStr;
		int dataSz;
		int i;
		_isUnicode = true;
		// The 6-byte header holds the marker, the count and a zero extra-data size; each string
		// adds the byte count that putUTF16SizedString returns.
		size = 6;
		stream.putUShort(65535);
		cStr = _strings.size();
		stream.putUShort(cStr);
		dataSz = 0;
		stream.putUShort(dataSz);
		i = 0;
		while (i < cStr) {
			size += stream.putUTF16SizedString((String) _strings.get(i));
			i++;
		}
		return size;
	}
}

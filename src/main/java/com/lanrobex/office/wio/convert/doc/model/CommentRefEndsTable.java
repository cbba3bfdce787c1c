/*
 * Comment reference table whose 30-byte entries hold author initials, an author index and a tag.
 * Entries can be looked up by character position or by tag. Each lookup is a linear scan that
 * returns the first match or -1.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class CommentRefEndsTable extends PLCTable<ATRDPre10> {

	public CommentRefEndsTable() {
	}

	public CommentRefEndsTable(OLEStream olestream, int tableSize)
			throws IOException {
		super(olestream, tableSize);
	}

	public int findCommentIndex(int longCP) {
		int commentIndex = -1;
		for (int i = 0; i < characterCoordinates.size(); i++) {
			if (characterCoordinates.get(i) == longCP) {
				commentIndex = i;
				break;
			}
		}
		return commentIndex;
	}

	public int findCommentIndexByTag(int lTag) {
		int commentIndex = -1;
		for (int i = 0; i < _data.size(); i++) {
			if (_data.get(i).lTagBkmk == lTag) {
				commentIndex = i;
				break;
			}
		}
		return commentIndex;
	}

	@Override
	public int getDataSize() {
		// 2-byte length, nine 2-byte chars, 2-byte ibst, 4 skipped bytes and a 4-byte tag add up
		// to 30.
		return 30;
	}

	@Override
	protected synchronized ATRDPre10 loadSingleData(OLEStream olestream)
			throws IOException {
		ATRDPre10 data = new ATRDPre10();
		char[] chars = new char[9];
		int cch = olestream.getUShort();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = olestream.getChar();
		}
		// All nine chars are always read to stay aligned with the entry, but only the first cch of
		// them, at most 9, are kept.
		data.xstUsrInitl = new String(chars, 0, Math.min(cch, 9));
		data.ibst = olestream.getUShort();
		olestream.seek(OLEOutputStream2.SeekType.current, 4L);
		data.lTagBkmk = olestream.getInt();
		return data;
	}

	@Override
	protected synchronized int writeSingleData(OLEOutputStream2 stream,
			ATRDPre10 singleData) throws IOException {
		// The length is capped at 9; shorter initials are padded with NUL chars and longer ones
		// are cut to nine.
		stream.putUShort(Math.min(singleData.xstUsrInitl.length(), 9));
		for (int i = 0; i < 9; i++) {
			if (i >= singleData.xstUsrInitl.length()) {
				stream.putChar('\0');
			} else {
				stream.putChar(singleData.xstUsrInitl.charAt(i));
			}
		}
		// The 2-byte ibst, then two zero words fill the 4 bytes skipped on read.
		stream.putUShort(singleData.ibst);
		stream.putUShort(0);
		stream.putUShort(0);
		stream.putInt(singleData.lTagBkmk);

		return getDataSize();
	}
}

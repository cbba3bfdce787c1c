/*
 * Reads the comment bookmark string table and keeps only each entry's 32-bit tag. Only the
 * extended form with 10-byte entries, a zero first word and flag 256 is accepted. Anything else
 * raises AssertionError.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class CommentsBookmarksTable {
	int _commentTags[];

	public CommentsBookmarksTable(OLEStream s, int tableSize) throws IOException {
		int nBookmarks = s.getUShort();
		if (nBookmarks != 65535)
			throw new AssertionError();
		if (nBookmarks == 65535) {
			nBookmarks = s.getUShort();
			// Counts above 16380 are rejected.
			if (nBookmarks > 16380)
				throw new AssertionError();
		}
		{
			int cbBkmBkc = s.getUShort();
			// Each 10-byte entry is a zero word, flag word 256, a 4-byte tag and 4 skipped bytes.
			if (cbBkmBkc == 10) {
				_commentTags = new int[nBookmarks];
				for (int i = 0; i < nBookmarks; i++) {
					int wBKC = s.getUShort();
					if (wBKC != 0) {
						throw new AssertionError();
					}
					int usFlag = s.getUShort();
					if (usFlag != 256) {
						throw new AssertionError();
					}
					_commentTags[i] = s.getInt();
					s.seek(OLEOutputStream2.SeekType.current, 4L);
				}
			} else {
				throw new AssertionError();
			}
		}
	}

	public int getTag(int index) {
		int tag;
		if (_commentTags == null) {
			throw new AssertionError();
		}
		if (index < 0) {
			throw new AssertionError();
		}
		// A negative or too-large index raises AssertionError.
		if (index >= _commentTags.length) {
			throw new AssertionError();
		}
		if (index >= 0 && index < _commentTags.length)
			tag = _commentTags[index];
		else
			tag = -1;

		return tag;
	}
}

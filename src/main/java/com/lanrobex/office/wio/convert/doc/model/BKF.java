/*
 * Holds one four-byte bookmark start entry, which is an unsigned end index followed by a second
 * word that is kept when read.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class BKF {
	int _endIndex;
	short _bkc;

	public BKF(int index) {
		_endIndex = index;
	}

	public BKF(OLEStream s) throws IOException {
		_endIndex = s.getUShort();
		_bkc = s.getShort();
	}

	public int getEndIndex() {
		return _endIndex;
	}

	public int write(OLEOutputStream2 s) throws IOException {
		s.putUShort(_endIndex);
		// The second word is always written as zero, whatever _bkc held.
		s.putUShort(0);
		return 4;
	}
}

/*
 * Builds one 512-byte paragraph-property page for output in the layout PapxPage reads. Callers
 * check canConsumeData, then appendParaProps for each paragraph, which records its boundary and
 * copies its property bytes downward from the page end onto even offsets. writeToBuffer then
 * writes the count into byte 511, the boundaries at the start and each entry's halved offset byte.
 * reset zeroes the page and starts over.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.util.ByteArray;

import junit.framework.Assert;

import com.google.common.base.Preconditions;

public class PapxPageWriter extends MemPage {

	int _count;

	/**
	 * Lowest byte used by property data so far; starts at 511 and moves down.
	 */
	int _lastSPRMPosition;

	/**
	 * Starts at 5 and grows per entry by its padded data size, 13 and 4, plus one for any
	 * alignment byte.
	 */
	int _occupedLength;

	short _rgbx[] = new short[29];

	int _rgfc[] = new int[30];

	public PapxPageWriter() {
		super();
		init();
	}

	public static int getMaxSPRMSize() {
		return 488;
	}

	public void appendParaProps(int paragraphStartFC, int currentFC, ByteArray paraSPRM) {
		Preconditions.checkArgument(canConsumeData(paraSPRM.getLength()));

		if (_count == 0) {
			_rgfc[_count] = paragraphStartFC;
		}

		_rgfc[_count + 1] = currentFC;
		// A length byte plus the data, padded to even size; 6 data bytes give 7, padded to 8,
		// stored as 0, 3, then the 6 bytes, which PapxPage reads back as 3 words.
		int wholeLength = paraSPRM.getLength() + 1;
		boolean oddLength = false;
		if ((wholeLength & 0x1) != 0) {
			wholeLength++;
			oddLength = true;
		}
		// property data is stored from the end of the page, on even offsets
		_lastSPRMPosition = _lastSPRMPosition - wholeLength;
		// Keeps the data start even, because writeToBuffer stores it halved in one byte and the
		// reader doubles it.
		if ((_lastSPRMPosition & 0x1) != 0) {
			_lastSPRMPosition--;
			_occupedLength++;
		}
		_rgbx[_count] = (short) _lastSPRMPosition;
		int start = _lastSPRMPosition;
		if (oddLength) {
			page[_lastSPRMPosition] = (byte) 0;
			start++;
			page[start] = (byte) (paraSPRM.getLength() / 2);
		} else {
			page[start] = (byte) ((paraSPRM.getLength() + 1) / 2);
		}
		System.arraycopy(paraSPRM.getByteBuffer(), 0, page, start + 1, paraSPRM.getLength());
		_count++;
		// Beyond its data each entry costs 13 bytes for its slot after the boundaries and 4 for
		// its boundary.
		_occupedLength += wholeLength + 13 + 4;
	}

	public boolean canConsumeData(int length) {

		int wholeLength = length + 1;
		if ((wholeLength & 0x1) != 0) {
			wholeLength++;
		}
		// Repeats appendParaProps' size arithmetic, adding one byte when the new start would be
		// odd, and requires the total to stay under 512.
		if (((_lastSPRMPosition - wholeLength) & 0x1) == 0) {
			if (wholeLength + _occupedLength + 13 + 4 < BYTE_LENGTH) {
				return true;
			}
		} else {
			if (wholeLength + _occupedLength + 13 + 4 + 1 < BYTE_LENGTH) {
				return true;
			}
		}
		return false;
	}

	public int getCount() {
		return _count;
	}

	public int getRgfc(int index) {
		Preconditions.checkArgument(index <= _count);
		return _rgfc[index];
	}

	protected void init() {
		_lastSPRMPosition = BYTE_LENGTH - 1;
		_count = 0;
		_occupedLength = 5;
	}

	public boolean isEmpty() {
		if (_count == 0) {
			return true;
		}
		return false;
	}

	public void reset() {
		super.reset();
		init();
	}

	public void writeToBuffer() {
		Assert.assertTrue(_count != 0);

		page[511] = (byte) (_count & 0xff);

		for (int i = 0; i < _count + 1; i++) {
			LittleEndian.putInt(page, i * 4, _rgfc[i]);
		}
		int rgbOffset = (_count + 1) * 4;
		for (int i = 0; i < _count; i++) {
			// Halving the even offset fits values up to 510 into one byte.
			LittleEndian.putByte(page, rgbOffset + i * 13, (0xff & (_rgbx[i] / 2)));
		}
	}

}

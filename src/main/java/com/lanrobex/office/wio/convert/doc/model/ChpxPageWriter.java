package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.util.ByteArray;

import junit.framework.Assert;

import com.google.common.base.Preconditions;

/**
 * FCs and offsets grow from the front of the page, while sprm runs are stacked downward from byte
 * 511.
 */
public class ChpxPageWriter extends MemPage {

	int[] _rgfc;
	short[] _rgb;
	int _count;

	int _lastSPRMPosition;
	int _occupedLength;

	// total bytes used by the stored sprms, including padding
	int _wholeSpanLength;

	public ChpxPageWriter() {
		_rgfc = new int[102];
		_rgb = new short[101];
		init();
	}

	public void appendSpanProps(int fromFC, int toFC, ByteArray spanSprm) {
		Preconditions.checkArgument(canConsumeData(spanSprm.getLength()));
		// Only the first call sets the start FC. Later runs start at the previous end, so their
		// fromFC is not stored.
		if (_count == 0)
			_rgfc[_count] = fromFC;
		_rgfc[_count + 1] = toFC;
		if (spanSprm.getLength() > 0) {
			// A run takes a length byte plus its bytes, placed just below the previous run.
			_lastSPRMPosition -= 1 + spanSprm.getLength();
			_wholeSpanLength += 1 + spanSprm.getLength();
			// For example, 511 - 1 - 3 = 507 is odd, so the run moves to 506 and one padding byte
			// is counted.
			if ((_lastSPRMPosition & 1) != 0) {
				// if the _lastSPRMPosition points to odd position then
				// is must be decreased. The ChpySPRM must be in even
				// position.
				_lastSPRMPosition--;
				_occupedLength++;
				_wholeSpanLength += 1;
			}
			// This holds the byte offset; writeToBuffer halves it into a word offset.
			_rgb[_count] = (short) _lastSPRMPosition;
			page[_lastSPRMPosition] = (byte) spanSprm.getLength();
			System.arraycopy(spanSprm.getByteBuffer(), 0, page,
					_lastSPRMPosition + 1, spanSprm.getLength());
			_occupedLength += 1 + spanSprm.getLength();
		} else {
			_rgb[_count] = 0;
		}
		_count++;
		// Each run costs 5 bytes: 4 for its end FC and 1 for its offset byte.
		_occupedLength += 5;

		Assert.assertEquals(_occupedLength, _count * 5 + 5 + _wholeSpanLength);

		Assert.assertTrue(_count * 5 + 5 + _wholeSpanLength < 512);
	}

	public boolean canConsumeData(int dataLength) {
		// An empty run needs only its FC and its offset byte.
		if (dataLength == 0) {
			// if there is only one fc value that byte is enough
			if (_occupedLength + 5 < 512)
				return true;
			else
				return false;
		}

		// If the new position would be even, no padding byte is needed; otherwise one more byte is
		// counted.
		boolean hasTwoPadingByte = ((_lastSPRMPosition - 1 - dataLength) & 1) == 0;

		// page stores the fc array and ChpySPRM array.
		// array of fc costs 4 *(n+1)
		// array of ChpySPRM costs n
		// relative offsets of the ChpySPRMs costs 1 * n
		if (hasTwoPadingByte) {
			if (_occupedLength + dataLength + 5 + 1 < 512)
				return true;
			else
				return false;
		} else {
			if (_occupedLength + dataLength + 5 + 1 + 1 < 512)
				return true;
			else
				return false;
		}
	}

	public int getCount() {
		return _count;
	}

	public int getRgfc(int i) {
		Preconditions.checkArgument(i <= _count);
		return _rgfc[i];
	}

	protected void init() {
		_lastSPRMPosition = 511;
		_count = 0;
		// The starting 5 bytes cover the count byte and the first FC.
		_occupedLength = 5;
		_wholeSpanLength = 0;
	}

	public boolean isEmpty() {
		if (_count == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void reset() {
		super.reset();
		init();
	}

	public void writeToBuffer() {
		Assert.assertTrue(_count != 0);
		// Byte 511 holds the count. Runs never overwrite it because the position is decremented
		// before the first copy.
		page[511] = (byte) (0xff & _count);
		for (int i = 0; i < _count + 1; i++)
			LittleEndian.putInt(page, i * 4, _rgfc[i]);
		int offset = 4 * (_count + 1);
		for (int i = 0; i < _count; i++) {
			// The shift binds tighter than &, so this is the byte offset halved to a word offset;
			// for example, 506 gives 253.
			int sprmStoreOffset = 0xff & _rgb[i] >> 1;
			LittleEndian.putByte(page, offset + i * 1, sprmStoreOffset);
		}
	}
}

/*
 * Holds one page of a text stream whose offsets span 512 bytes, and walks it by absolute file
 * offset, decoding either two-byte little-endian characters or single bytes; it can also be filled
 * with two-byte characters. The constructor, load, loadNext or reset positions the page,
 * setTextLength or setTextStartAndLength bounds the readable text, and getChar with next then
 * steps through it until atEnd.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.wio.convert.doc.OLEStream;

import java.io.IOException;

import junit.framework.Assert;

import com.google.common.base.Preconditions;

public class TextPage extends MemPage {

	private int currentPos;
	private int charSize;
	private int availableTextLength;

	/**
	 * One entry for each single byte from 0x80 to 0x9F, indexed as getChar computes.
	 */
	private final static char[] utf16Mapping = new char[32];

	static {
		utf16Mapping[0] = 0x20ac;
		utf16Mapping[1] = 0x0081;
		utf16Mapping[2] = 0x201a;
		utf16Mapping[3] = 0x0192;
		utf16Mapping[4] = 0x201e;
		utf16Mapping[5] = 0x2026;
		utf16Mapping[6] = 0x2020;
		utf16Mapping[7] = 0x2021;
		utf16Mapping[8] = 0x02c6;
		utf16Mapping[9] = 0x2030;
		utf16Mapping[10] = 0x0160;
		utf16Mapping[11] = 0x2039;
		utf16Mapping[12] = 0x0152;
		utf16Mapping[13] = 0x008d;
		utf16Mapping[14] = 0x017d;
		utf16Mapping[15] = 0x008f;
		utf16Mapping[16] = 0x0090;
		utf16Mapping[17] = 0x2018;
		utf16Mapping[18] = 0x2019;
		utf16Mapping[19] = 0x201c;
		utf16Mapping[20] = 0x201d;
		utf16Mapping[21] = 0x2022;
		utf16Mapping[22] = 0x2013;
		utf16Mapping[23] = 0x2014;
		utf16Mapping[24] = 0x02dc;
		utf16Mapping[25] = 0x2122;
		utf16Mapping[26] = 0x0161;
		utf16Mapping[27] = 0x203a;
		utf16Mapping[28] = 0x0153;
		utf16Mapping[29] = 0x009d;
		utf16Mapping[30] = 0x017e;
		utf16Mapping[31] = 0x0178;
	}

	public TextPage() {
		this(0, false);
	}

	public TextPage(int pageIndex, boolean unicode) {
		super(pageIndex);
		charSize = unicode ? 2 : 1;
		currentPos = startOffset;
	}

	public void reset(int startOffset) {
		super.reset();
		currentPos = startOffset;
		availableTextLength = 0;
		this.startOffset = startOffset;
		// The page number is derived from the offset and rounds down, so 1536 / 512 gives 3.
		this.pageIndex = this.startOffset / 512;
	}

	public void load(OLEStream stream, int pageIndex, boolean unicode)
			throws IOException {
		super.load(stream, pageIndex);
		charSize = unicode ? 2 : 1;
		currentPos = startOffset;
	}

	public void loadNext(OLEStream stream, int pageIndex) throws IOException {
		super.load(stream, pageIndex);
		currentPos = startOffset;
	}

	public void setTextLength(final int textLength) {
		// Clamped to the bytes actually loaded: 300 two-byte characters ask for 600 bytes but stop
		// at availableLength.
		availableTextLength = Math.min(availableLength, textLength * charSize);
	}

	public void setTextStartAndLength(final int fc, final int textLength) {
		Preconditions.checkArgument(fc - startOffset <= availableLength);
		// The length counts from the page start, not from fc: startOffset 1024, fc 1100 and 30
		// two-byte characters give 76 + 60 = 136.
		availableTextLength = Math.min(availableLength, fc - startOffset
				+ textLength * charSize);
		currentPos = fc;
	}

	public char getChar() {
		Assert.assertTrue(currentPos < startOffset + availableTextLength);
		if (charSize == 2) {
			return (char) LittleEndian.getShort(page, currentPos - startOffset);
		}
		else {
			final byte aByte =page[currentPos - startOffset];
			// (byte)0xA0 is -96, so this signed test takes bytes 0x00..0x7F and 0xA0..0xFF, and
			// the mask turns them into 0..255; only 0x80..0x9F fall through, where 0x85 is -123
			// and indexes entry 5.
			if(aByte>=(byte)0xA0){
				return (char) (aByte&0x000000FF);
			}
			else {
				// bytes 0x80..0x9F map through the code page table
				return utf16Mapping[aByte + 128];
			}
		}
	}

	public int next() {
		return (currentPos += charSize);
	}

	public int getCurrentFC() {
		return currentPos;
	}

	public boolean isEmpty() {
		if (currentPos == startOffset) {
			return true;
		}
		return false;
	}

	public boolean isFull() {
		if (currentPos == startOffset + 512) {
			return true;
		}
		return false;
	}

	public boolean atEnd() {
		// This is exact equality, so a position stepped past the end never reports true.
		if (currentPos == startOffset + availableTextLength) {
			return true;
		}
		return false;
	}

	public void appendChar(final char c) {
		Preconditions.checkPositionIndex(currentPos, startOffset + 512);
		final int pos = currentPos - startOffset;
		// Two little-endian bytes are written whatever charSize is, and availableLength grows so
		// the appended text counts as loaded.
		page[pos] = (byte) (c & 0x00FF);
		page[pos + 1] = (byte) ((0xFF00 & c) >> 8);
		currentPos += 2;
		availableLength += 2;
	}
}

/*
 * Parses a 512-byte page of paragraph properties and answers which paragraph a file position falls
 * in and what properties it carries. load reads the entry count from the last byte, the count+1
 * boundary positions from the page start and one offset byte per 13-byte slot after them.
 * setPosition moves the cursor _currentFCIndex to the run holding a position, and
 * getNextParagraphEnd, getParagraphProperties and getTableProperties then read that run. Property
 * bytes are sliced from the page into one shared buffer stream and decoded by
 * ParagraphPropertiesLoader, with the document's data stream passed along.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.exceptions.word.BadWordFormatException;
import com.lanrobex.office.wio.convert.doc.DocTable;
import com.lanrobex.office.wio.convert.doc.IDocDocument;
import com.lanrobex.office.wio.convert.doc.OLEBufferStream;
import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.util.ArrayUtils;

import java.io.IOException;

import junit.framework.Assert;

public class PapxPage extends MemPage {

	private static final int MIN_PARAGRAPH = 1;

	private static final int MAX_PARAGRAPH = 29;

	private static final int SIZE_OF_BXPAP = 13;

	/**
	 * Entry i covers paragraphOffsets[i] up to paragraphOffsets[i+1], so 29 entries need 30 slots.
	 */
	private int paragraphOffsets[] = new int[MAX_PARAGRAPH + 1];

	/**
	 * Offset in 2-byte words from the page start to each entry's property data; 0 means the entry
	 * has none.
	 */
	private short _rgbx[] = new short[MAX_PARAGRAPH];

	private int count;

	/**
	 * current position
	 */
	int _currentFC;

	/**
	 * Cursor into paragraphOffsets; getNextParagraphEnd returns paragraphOffsets at this index.
	 */
	int _currentFCIndex;

	/**
	 * One buffer reused by every property read; each read rewraps it over a new slice of page.
	 */
	OLEBufferStream _bufferStream = new OLEBufferStream();

	ParagraphPropertiesLoader _paragraphPropsLoader;

	OLEStream _dataStream;

	public PapxPage(IDocDocument doc, OLEStream dataStream) {
		super();
		this._paragraphPropsLoader = new ParagraphPropertiesLoader(doc);
		this._dataStream = dataStream;
	}

	@Override
	public void load(OLEStream dataStream, int pageIndex) throws IOException {
		super.load(dataStream, pageIndex);

		/*
		 * Page layout: the fc array at the start, followed by the rgbx
		 * entries, the property data, and the entry count in the last byte.
		 */

		count = LittleEndian.getUByte(page, 511);
		// A count outside 1..29 would overrun arrays sized for 29 entries, so the page is
		// rejected.
		if (count < MIN_PARAGRAPH || count > MAX_PARAGRAPH) {
			throw new BadWordFormatException("Unknow paragraph count : " + count);
		}
		for (int i = 0; i < count + 1; i++) {
			paragraphOffsets[i] = LittleEndian.getInt(page, i * 4);
		}
		// Offset bytes start right after the boundary array; with count 3 that is (3+1)*4 = 16,
		// and entry 2's byte sits at 16 + 2*13 = 42.
		int rgbOffset = (count + 1) * 4;
		for (int i = 0; i < count; i++) {
			_rgbx[i] = LittleEndian.getUByte(page, rgbOffset + i * SIZE_OF_BXPAP);
		}

		// Each load leaves the cursor at the end of the first entry.
		_currentFCIndex = 1;
	}

	/**
	 * Repositions only when textfc lies outside the current entry's range from
	 * paragraphOffsets[i-1] up to paragraphOffsets[i].
	 */
	public void setPosition(int textfc) {
		if (_currentFCIndex == 0) {

			if (textfc < paragraphOffsets[paragraphOffsets.length - 1] || paragraphOffsets[_currentFCIndex] <= textfc) {
				// When the search lands on a boundary equal to textfc, the cursor moves one past
				// it so the entry starting there is current; otherwise the returned index is kept.
				int index = ArrayUtils.binarySearch(paragraphOffsets, textfc, 0, count);
				if (paragraphOffsets[index] == textfc) {
					_currentFCIndex = index + 1;
				} else {
					_currentFCIndex = index;
				}
			}
		} else if (_currentFCIndex > 0 && _currentFCIndex <= (paragraphOffsets.length - 1)) {

			if (textfc < paragraphOffsets[_currentFCIndex - 1] || paragraphOffsets[_currentFCIndex] <= textfc) {
				int index = ArrayUtils.binarySearch(paragraphOffsets, textfc, 0, count);
				if (paragraphOffsets[index] == textfc) {
					_currentFCIndex = index + 1;
				} else {
					_currentFCIndex = index;
				}
			}
		}
	}

	public int getFirstParagraphOffset() {
		return paragraphOffsets[0];
	}

	public int getLastParagraphEndOffset() {
		return paragraphOffsets[count];
	}

	public int getNextParagraphEnd() {
		Assert.assertTrue(_currentFCIndex <= count);
		return paragraphOffsets[_currentFCIndex];
	}

	public DocParagraphProperties getParagraphProperties() throws IOException {
		Assert.assertTrue(_currentFCIndex - 1 <= count);
		return readParagraphProperties(getPropertyOffset());
	}

	private short getPropertyOffset() throws IOException {
		// Properties come from _rgbx at cursor minus 2, so a cursor of 1 or above count + 1
		// throws; cursor 3 reads _rgbx[1].
		int index = _currentFCIndex - 2;
		if (index < 0 || index >= count) {
			throw new BadWordFormatException("Invalid paragraph index : " + index);
		}
		// The stored value counts words, so doubling gives the byte offset; 200 becomes 400.
		return (short) (_rgbx[index] * 2);
	}

	private void checkPropertyBounds(int offset, int length) throws IOException {
		// Rejects a slice that would run past the end of the 512-byte page.
		if (length < 0 || offset + length > BYTE_LENGTH) {
			throw new BadWordFormatException("Invalid paragraph property size : " + length);
		}
	}

	private DocParagraphProperties readParagraphProperties(short offset) throws IOException {
		if (offset != 0) {

			// The first byte is a length in words. Zero means the real length is in the next byte
			// and the slice is twice it; otherwise the slice is twice it minus one, so 5 gives 9
			// bytes.
			short size = (short) (0xff & page[offset++]);
			if (size == 0) {
				size = (short) (0xff & page[offset++]);
				checkPropertyBounds(offset, size * 2);
				_bufferStream.wrap(page, offset, size * 2);
			} else {
				checkPropertyBounds(offset, size * 2 - 1);
				_bufferStream.wrap(page, offset, size * 2 - 1);
			}
			return _paragraphPropsLoader.load(_bufferStream, _dataStream);
		}
		return null;
	}

	public void getTableProperties(DocTable table) throws IOException {
		Assert.assertTrue(_currentFCIndex - 1 <= count);
		readTableProperties(getPropertyOffset(), table);
	}

	/**
	 * Same length decoding as readParagraphProperties, but the slice goes to the table loader,
	 * which fills table; offset 0 does nothing.
	 */
	private void readTableProperties(short offset, DocTable table) throws IOException {
		if (offset != 0) {

			short size = (short) (0xff & page[offset++]);
			if (size == 0) {
				size = (short) (0xff & page[offset++]);
				checkPropertyBounds(offset, size * 2);
				_bufferStream.wrap(page, offset, size * 2);
			} else {
				checkPropertyBounds(offset, size * 2 - 1);
				_bufferStream.wrap(page, offset, size * 2 - 1);
			}
			_paragraphPropsLoader.loadPAPXTableProps(_bufferStream, _dataStream, table);
		}
	}
}

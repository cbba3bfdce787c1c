/*
 * Decodes one 512-byte character-property page loaded through MemPage. The last byte gives the run
 * count n; the page begins with n+1 file-coordinate boundaries, followed by n offset bytes.
 * setPosition picks the run that contains a coordinate, and getNextSpanEnd returns that run's end
 * boundary. getSpanProperties parses the property bytes at twice a stored offset, using the shared
 * buffer stream and loader.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.exceptions.word.BadWordFormatException;
import com.lanrobex.office.wio.convert.doc.IDocDocument;
import com.lanrobex.office.wio.convert.doc.OLEBufferStream;
import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;
import com.lanrobex.util.ArrayUtils;

import java.io.IOException;

import junit.framework.Assert;

public class ChpxPage extends MemPage {

	int[] _rgfc;
	short[] _rgb;
	int _count;
	int _currentFC;
	int _currentFCIndex;
	int _lastSPRMPosition;
	int _occupedLength;
	OLEBufferStream _bufferStream;
	SpanPropertiesLoader _spanPropsLoader;


	public ChpxPage(IDocDocument doc) {
		// Sized for the largest count that load accepts: 101 runs and 102 boundaries.
		_rgfc = new int[102];
		_rgb = new short[101];
		_bufferStream = new OLEBufferStream();
		_spanPropsLoader = new SpanPropertiesLoader(doc);
	}

	private DocSpanProperties readSpanProperties(short b, SpanStyle styleRef)
			throws IOException {
		DocSpanProperties docProps;
		short sprmSize;
		// Offset 0 means the run has no stored properties, so defaults are returned.
		if (b != 0) {
			if (b < 0 || b >= page.length)
				throw new BadWordFormatException();
			// The byte at the offset is the property length, and the bytes after it are parsed.
			// Both the start and the end are checked against the page size.
			sprmSize = (short) (0xff & page[b]);
			if (b + 1 + sprmSize > page.length)
				throw new BadWordFormatException();
			_bufferStream.wrap(page, b + 1, sprmSize);
			docProps = _spanPropsLoader.load(_bufferStream, styleRef);
		} else {
			docProps = new DocSpanProperties();
		}
		return docProps;
	}

	public int getFirstFC() {
		return _rgfc[0];
	}

	public int getLastFC() {
		return _rgfc[_count];
	}

	public int getNextSpanEnd() {
		Assert.assertTrue(_currentFCIndex <= _count);
		int result = _rgfc[_currentFCIndex];
		return result;
	}

	public DocSpanProperties getSpanProperties(SpanStyle styleRef)
			throws IOException {
		Assert.assertTrue(_currentFCIndex - 1 <= _count);
		// Stored offsets are in 2-byte units, so a stored 10 points to byte 20 of the page.
		return readSpanProperties((short) (_rgb[_currentFCIndex - 2] * 2), styleRef);
	}

	@Override
	public void load(OLEStream olestream, int pn) throws IOException {
		super.load(olestream, pn);
		// The count sits in the final byte at 511; a count of 0 or more than 101 rejects the page
		// as malformed.
		_count = LittleEndian.getUByte(page, 511);
		if (_count <= 0 || _count > 101)
			throw new BadWordFormatException();
		for (int i = 0; i < _count + 1; i++)
			_rgfc[i] = LittleEndian.getInt(page, i * 4);

		// The offset bytes start right after the boundaries; e.g. a count of 3 puts them at byte
		// 16.
		int offset = 4 * (_count + 1);
		for (int i = 0; i < _count; i++) {
			_rgb[i] = LittleEndian.getUByte(page, offset + i);
		}
		// Starts on the first run, whose end is _rgfc[1].
		_currentFCIndex = 1;
	}

	public void setPosition(int fc) {
		if (_currentFCIndex == 0) {
			if (fc >= _rgfc[_currentFCIndex]
					|| fc < _rgfc[_rgfc.length - 1]) {
				int index = ArrayUtils.binarySearch(_rgfc, fc, 0, _count);
				if (_rgfc[index] == fc)
					_currentFCIndex = index + 1;
				else
					_currentFCIndex = index;
			}
		} else if (_currentFCIndex > 0 && _currentFCIndex <= _rgfc.length - 1
				&& (fc >= _rgfc[_currentFCIndex] || fc < _rgfc[_currentFCIndex - 1])) {
			// Runs only when fc falls outside the current run, searching the first _count
			// boundaries. An exact boundary hit selects the run that starts at fc.
			int index = ArrayUtils.binarySearch(_rgfc, fc, 0, _count);
			if (_rgfc[index] == fc)
				_currentFCIndex = index + 1;
			else
				_currentFCIndex = index;
		}
	}
}

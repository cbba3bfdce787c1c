package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.util.ArrayList;

import junit.framework.Assert;

public abstract class PLCTable<T> extends PLCTableBase {

	protected ArrayList<T> _data;

	/**
	 * Blank constructor
	 */
	public PLCTable() {
		_data = new ArrayList<T>();
	}

	/**
	 * Reads a PLC table from the stream.
	 * 
	 * @param stream
	 *            the stream to read from
	 * @param tableSize
	 *            - size of this structure
	 */
	public PLCTable(OLEStream stream, int tableSize) throws IOException {
		super(stream, tableSize);
		int len = this.getLength();
		_data = new ArrayList<T>(len);
		for (int i = 0; i < len; i++) {
			_data.add(loadSingleData(stream));
		}
	}

	protected abstract T loadSingleData(OLEStream stream) throws IOException;

	protected abstract int writeSingleData(OLEOutputStream2 stream, T data) throws IOException;

	/**
	 * Serializes the table. The data is written in this order: - first the
	 * character position index - then the data
	 * 
	 */
	public int write(OLEOutputStream2 stream) throws IOException {
		int result = super.write(stream);
		for (int i = 0; i < this.getLength(); i++) {
			result += writeSingleData(stream, _data.get(i));
		}
		return result;
	}

	/**
	 * Append data to the PLC, note that positions must be added separately
	 */
	public void addData(T data) {
		_data.add(data);
	}

	/**
	 * Get the data at the current index if it starts at the given character
	 * 
	 * @param characterPosition
	 *            start of character position
	 * @return the data at the current index, or null if it does not start at
	 *         'characterPosition'
	 */
	public T getDataAt(int characterPosition) {
		int currentPosition = characterCoordinates.get(currentIndex - 1);
		return currentPosition == characterPosition ? _data.get(currentIndex - 1) : null;
	}

	public T getDataAtIndex(int index) {
		return _data.get(index);
	}

	public void setDataAt(int index, T data) {
		Assert.assertTrue(index < _data.size());
		_data.set(index, data);
	}

	public T getDataForCP(int cp) {
		int size = characterCoordinates.size();
		for (int i = 0; i < size; i++) {
			if (characterCoordinates.get(i) == cp)
				return _data.get(i);
		}
		return null;
	}

}

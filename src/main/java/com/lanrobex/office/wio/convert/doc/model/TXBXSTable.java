package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

/**
 * Same layout as TBKDTable, with FTXBXS entries. characterCoordinates keeps one extra closing CP.
 */
public class TXBXSTable extends PLCTable<FTXBXS> {

	// --------------------------------------------------
	// Constructor
	// --------------------------------------------------
	public TXBXSTable() {
		super();
	}

	/**
	 * Keeps the CP and data lists aligned and returns the new entry's index. addLastCP must follow
	 * the last entry.
	 */
	public int addCP_FTXBXS(int characterPosition, FTXBXS textBoxStory) {
		characterCoordinates.add(characterPosition);
		_data.add(textBoxStory);
		return _data.size() - 1;
	}

	public void addLastCP(int lastCharacterPosition) {
		characterCoordinates.add(lastCharacterPosition);
	}

	public boolean isEmpty() {
		return _data.isEmpty();
	}

	/**
	 * Constructs a new <code>TXBXSTable</code> instance parsing the specified
	 * <code>OLEStream</code>
	 * 
	 * @param buffer
	 *            the byte buffer to be parsed
	 */
	public TXBXSTable(final OLEStream buffer, final int length) throws IOException {
		super(buffer, length);
	}

	/**
	 * Reads a textbox story entry from the given input stream.
	 * 
	 * @param dis
	 *            the stream to read from
	 * @return a new instance representing the stored data structure
	 * @throws IOException
	 *             if an I/O error occurs
	 */
	@Override
	protected FTXBXS loadSingleData(OLEStream dis) throws IOException {
		return new FTXBXS(dis);
	}

	@Override
	protected int writeSingleData(OLEOutputStream2 strm, FTXBXS data) throws IOException {
		return data.write(strm);
	}

	@Override
	public int getDataSize() {
		// Fixed record size used for every FTXBXS entry.
		return 22;
	}

	@Override
	public String toString() {
		StringBuilder strb = new StringBuilder();
		for (int i = 0; i < (characterCoordinates.size() - 1); i++) {
			int cp = characterCoordinates.get(i);
			strb.append("CP: ").append(cp);
			FTXBXS data = getDataForCP(cp);
			if (data != null) {
				// Index size - 2 is the last entry with data, and it is printed with lastToString.
				if (i == (characterCoordinates.size() - 2)) {
					strb.append(" TXBX: ").append(data.lastToString()).append("\n");
				} else {
					strb.append(" TXBX: ").append(data.toString()).append("\n");
				}
			} else {
				strb.append(" TXBX: ").append(" ").append("\n");
			}
		}
		return strb.toString();
	}
}

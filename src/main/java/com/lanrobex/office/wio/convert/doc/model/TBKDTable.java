package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

/**
 * characterCoordinates holds one more entry than _data. The extra one is the closing CP from
 * addLastCP.
 */
public class TBKDTable extends PLCTable<TBKD> {

	// --------------------------------------------------
	// Constructor
	// --------------------------------------------------
	public TBKDTable() {
		super();
	}

	/**
	 * Adds the CP and its descriptor together so both lists stay aligned. It returns the new
	 * descriptor's index. Call addLastCP once after the last entry.
	 */
	public int addCP_TBKD(int characterPosition, TBKD textBoxBreakDescriptor) {
		characterCoordinates.add(characterPosition);
		_data.add(textBoxBreakDescriptor);
		return _data.size() - 1;
	}

	public void addLastCP(int lastCharacterPosition) {
		characterCoordinates.add(lastCharacterPosition);
	}

	/**
	 * Counts descriptors only, so a table holding only a closing CP is empty.
	 */
	public boolean isEmpty() {
		return _data.isEmpty();
	}

	/**
	 * Constructs a new <code>TBKDTable</code> instance parsing the specified
	 * <code>OLEStream</code>
	 * 
	 * @param buffer
	 *            the byte buffer to be parsed
	 */
	public TBKDTable(final OLEStream buffer, final int length) throws IOException {
		super(buffer, length);
	}

	/**
	 * Reads the textbox representation from the given stream.
	 * 
	 * @param dis
	 *            the stream to read from
	 * @return a new instance of the stored data structure.
	 * @throws IOException
	 *             if an I/O Error occures.
	 */
	@Override
	protected TBKD loadSingleData(OLEStream dis) throws IOException {
		return new TBKD(dis);
	}

	/**
	 * Writes the textbox representation to a given output stream.
	 * 
	 * @param strm
	 *            the stream to write to
	 * @return the number of bytes written
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	@Override
	protected int writeSingleData(final OLEOutputStream2 strm, final TBKD data) throws IOException {
		return data.write(strm);
	}

	@Override
	public int getDataSize() {
		// The fixed per-entry size must agree with what TBKD.write returns.
		return TBKD.RECORD_SIZE;
	}

	@Override
	public String toString() {
		StringBuilder strb = new StringBuilder();
		// Stops before the closing CP because it has no descriptor.
		for (int i = 0; i < (characterCoordinates.size() - 1); i++) {
			int cp = characterCoordinates.get(i);
			strb.append("CP: ").append(cp);
			TBKD data = getDataForCP(cp);
			if (data != null) {
				strb.append("TBKD: ").append(data.toString()).append("\n");
			}
		}
		return strb.toString();
	}

}

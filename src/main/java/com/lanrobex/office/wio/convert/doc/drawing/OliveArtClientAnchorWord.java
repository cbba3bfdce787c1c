/*
 * Reads and writes a twelve-byte record: an eight-byte header of options, type and length,
 * followed by one little-endian int, with the length always written as four.
 */
package com.lanrobex.office.wio.convert.doc.drawing;

import com.lanrobex.office.drawing.oliveart.record.OliveArtClientAnchor;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecordFactory;
import com.lanrobex.office.drawing.util.LittleEndian;

public class OliveArtClientAnchorWord extends OliveArtClientAnchor {
	private int clientAnchor;

	public OliveArtClientAnchorWord() {
		setLength((short) 4);
	}

	@Override
	public int fillFields(byte[] data, int offset,
			OliveArtRecordFactory recordFactory) {
		// The result of readHeader is ignored here; the int is read right after the eight header
		// bytes, and the method returns 12 whatever length the header declares.
		readHeader(data, offset);
		int result = offset + 8;

		clientAnchor = LittleEndian.getInt(data, result);
		result += 4;

		int remainingLength = result - (offset + 8);
		return remainingLength + 8;
	}

	@Override
	public int getRecordSize() {
		return 12;
	}

	@Override
	public int getRecordLength() {
		return 4;
	}

	public int getClientAnchor() {
		return clientAnchor;
	}

	public void setClientAnchor(int clientAnchor) {
		this.clientAnchor = clientAnchor;
	}

	@Override
	public int serialize(byte[] output, int offset) {
		int recordSize = getRecordSize();
		int result = offset;

		LittleEndian.putShort(output, result, getOptions());
		result += 2;

		LittleEndian.putShort(output, result, getType());
		result += 2;

		// The length field is recordSize - 8 = 12 - 8 = 4, which matches getRecordLength.
		LittleEndian.putInt(output, result, recordSize - 8);
		result += 4;

		LittleEndian.putInt(output, result, clientAnchor);
		result += 4;

		return result - offset;
	}
}

/*
 * Parses a routing slip atom: six 32-bit fields, then a header string, right slip strings, a
 * footer and a trailer, then tail bytes. pos tracks the read position through the strings, each
 * read in turn, so one wrong stored length shifts every later read. The tail length comes from the
 * record length and the first field.
 */
package com.lanrobex.office.powerpoint.routing;

import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;
import com.lanrobex.office.powerpoint.format.binary.errors.RecordException;
import com.lanrobex.office.powerpoint.format.binary.records.base.Atom;

/**
 * Tag:1030,type:Atom
 * info:#define DocRoutingSlipAtom 0x406
 */
public class RoutingSlipAtom extends Atom {

	public static final int TYPE = 1030;

	private int recordSize; // [0,4]
	private int top; // [4,4]
	private int right; // [8,4] number of entries in slips
	private int bottom; // [12,4]
	private int leftMargin; // [16,4]
	private int rightMargin; // [20,4]
	private SlipString header;
	private SlipString[] slips;
	private SlipString footer;
	private SlipString trailer;
	private byte[] tailData;

	public RoutingSlipAtom(byte[] data, int offset, int size) {
		readHeader(data, offset);
		offset += 8;

		// [0,4]
		recordSize = LittleEndianReader.readInt(data, offset + 0);
		// [4,4]
		top = LittleEndianReader.readInt(data, offset + 4);
		// [8,4]
		right = LittleEndianReader.readInt(data, offset + 8);
		// [12,4]
		bottom = LittleEndianReader.readInt(data, offset + 12);
		// [16,4]
		leftMargin = LittleEndianReader.readInt(data, offset + 16);
		// [20,4]
		rightMargin = LittleEndianReader.readInt(data, offset + 20);

		// each string: type (2), length (2), then length + 1 bytes of data
		header = new SlipString();
		header.setType(LittleEndianReader.readShort(data, offset + 24));
		short headerSlipStringLength = LittleEndianReader.readShort(data,
				offset + 26);
		header.setLength(headerSlipStringLength);
		byte[] headerSlipStringData = new byte[headerSlipStringLength + 1];
		System.arraycopy(data, offset + 28, headerSlipStringData, 0,
				headerSlipStringLength + 1);
		header.setData(headerSlipStringData);

		// pos now points just past the header string; for example, a stored length of 3 copies 4
		// bytes and leaves pos at offset + 32.
		int pos = offset + 28 + headerSlipStringLength + 1;
		// each slip string occupies at least 5 bytes
		if (right < 0 || right > (data.length - pos) / 5) {
			throw new RecordException("[DocRoutingSlipAtom] slip count exceeds record data!");
		}
		// The cap above ties the array size to the bytes that remain, so a huge count fails with
		// RecordException before anything is allocated.
		slips = new SlipString[right];
		for (int i = 0; i != right; i++) {
			slips[i] = new SlipString();
			slips[i].setType(LittleEndianReader.readShort(data, pos));
			pos += 2;
			short slipStringLength = LittleEndianReader.readShort(data, pos);
			pos += 2;
			slips[i].setLength(slipStringLength);
			// Each data array is one byte longer than its stored length; a stored length of -1
			// gives an empty array, and anything lower makes the size negative and throws
			// NegativeArraySizeException.
			byte[] slipStringData = new byte[slipStringLength + 1];
			System.arraycopy(data, pos, slipStringData, 0,
					slipStringLength + 1);
			pos += slipStringLength + 1;
			slips[i].setData(slipStringData);
		}

		footer = new SlipString();
		footer.setType(LittleEndianReader.readShort(data, pos));
		pos += 2;
		short footerSlipStringLength = LittleEndianReader.readShort(data, pos);
		pos += 2;
		footer.setLength(footerSlipStringLength);
		byte[] footerSlipStringData = new byte[footerSlipStringLength + 1];
		System.arraycopy(data, pos, footerSlipStringData, 0,
				footerSlipStringLength + 1);
		pos += footerSlipStringLength + 1;
		footer.setData(footerSlipStringData);

		trailer = new SlipString();
		trailer.setType(LittleEndianReader.readShort(data, pos));
		pos += 2;
		short trailerSlipStringLength = LittleEndianReader.readShort(data, pos);
		pos += 2;
		trailer.setLength(trailerSlipStringLength);
		byte[] trailerSlipStringData = new byte[trailerSlipStringLength + 1];
		System.arraycopy(data, pos, trailerSlipStringData, 0,
				trailerSlipStringLength + 1);
		pos += trailerSlipStringLength + 1;
		trailer.setData(trailerSlipStringData);

		// The tail is the whole record size, header included, minus the first field; a record
		// length of 100 with recordSize 90 leaves 18 tail bytes.
		int tailLength = getLength() + 8 - recordSize;
		if (tailLength < 0 || tailLength > data.length - pos) {
			throw new RecordException("[DocRoutingSlipAtom] tail length exceeds record data!");
		}
		tailData = new byte[tailLength];
		System.arraycopy(data, pos, tailData, 0, tailData.length);
	}

}

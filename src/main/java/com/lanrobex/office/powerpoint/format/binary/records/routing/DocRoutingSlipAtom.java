/*
 * Parses a routing-slip record. Six 32-bit values follow the 8-byte record header, then a header
 * string, entryCount step strings, a footer string and a trailer string. Each string is stored as
 * a 16-bit index, a 16-bit length and length+1 bytes. Reading is strictly sequential, so each
 * string's position depends on the lengths of every string before it. Whatever follows the trailer
 * is copied into trailingBytes. The entry count and the trailing length are checked against the
 * remaining data before allocation, and a bad value raises PptFormatException.
 */
package com.lanrobex.office.powerpoint.format.binary.records.routing;

import com.lanrobex.office.powerpoint.format.binary.exception.PptFormatException;
import com.lanrobex.office.powerpoint.format.binary.records.base.PptRecord;
import com.lanrobex.office.powerpoint.format.binary.util.BinaryReader;

/**
 * 
 * <HR>
 * <pre>
 * Contains routing information about a presentation for a routing slip.
 *
 * Contains a set of variable-length strings.
 * </pre>
 */
public class DocRoutingSlipAtom extends PptRecord {

	public static final int TYPE = 0x406;

	private int routingType;// uint32
	private int recipientCount;// uint32
	private int entryCount;// uint32
	private int stepCount;// uint32
	private int reserved;// uint32
	private int timeout;// uint32

	private DocRoutingSlipString header;

	private DocRoutingSlipString[] steps;// steps.length = entryCount

	private DocRoutingSlipString footer;

	private DocRoutingSlipString trailer;

	private byte[] trailingBytes;

	public DocRoutingSlipAtom(final byte[] data, int offset, final int length) {
		// 获得属性基本信息
		readHeader(data, offset);
		// The six integers and the header string sit at fixed offsets 0 to 28 past the record
		// header, so they are read relative to this pos without advancing it.
		int pos = offset + 8;

		this.routingType = BinaryReader.readInt(data, pos + 0);
		this.recipientCount = BinaryReader.readInt(data, pos + 4);
		this.entryCount = BinaryReader.readInt(data, pos + 8);
		this.stepCount = BinaryReader.readInt(data, pos + 12);
		this.reserved = BinaryReader.readInt(data, pos + 16);
		this.timeout = BinaryReader.readInt(data, pos + 20);

		this.header = new DocRoutingSlipString();
		this.header.setIndex(BinaryReader.readShort(data, pos + 24));
		// 字节数组的长度为length+1
		final short headerLength = BinaryReader.readShort(data, pos + 26);
		this.header.setLength(headerLength);
		final byte[] headerByte = new byte[headerLength + 1];
		System.arraycopy(data, pos + 28, headerByte, 0, headerLength + 1);
		this.header.setBytes(headerByte);

		DocRoutingSlipString tmpSlipString = null;
		// Skips the fixed 28 bytes and the header string's length+1 bytes; for example, a
		// headerLength of 9 moves pos 38 bytes forward.
		pos += (28 + headerLength + 1); 
		// Each step needs at least 4 bytes for its index and length, so the count is capped at the
		// remaining bytes divided by 4 before the array is allocated.
		if (this.entryCount < 0 || this.entryCount > (data.length - pos) / 4) {
			throw new PptFormatException("[DocRoutingSlipAtom] invalid entry count: " + this.entryCount);
		}
		this.steps = new DocRoutingSlipString[this.entryCount];

		for (int i = 0; i != this.entryCount; i++) {
			tmpSlipString = new DocRoutingSlipString();
			tmpSlipString.setIndex(BinaryReader.readShort(data, pos));
			pos += 2;
			final short len = BinaryReader.readShort(data, pos);
			pos += 2;
			tmpSlipString.setLength(len);
			// Copies len+1 bytes, which is the stored length plus the closing byte, so a len of 0
			// still uses one byte.
			final byte[] tmp = new byte[len + 1];
			System.arraycopy(data, pos, tmp, 0, len + 1);
			pos += len + 1; 
			tmpSlipString.setBytes(tmp);
			this.steps[i] = tmpSlipString;
		}

		this.footer = new DocRoutingSlipString();

		this.footer.setIndex(BinaryReader.readShort(data, pos));
		pos += 2;
		final short footerLength = BinaryReader.readShort(data, pos);
		pos += 2;
		this.footer.setLength(footerLength);
		final byte[] footerByte = new byte[footerLength + 1];
		System.arraycopy(data, pos, footerByte, 0, footerLength + 1);
		pos += footerLength + 1;
		this.footer.setBytes(footerByte);

		this.trailer = new DocRoutingSlipString();
		this.trailer.setIndex(BinaryReader.readShort(data, pos));
		pos += 2;
		final short trailerLength = BinaryReader.readShort(data, pos);
		pos += 2;
		this.trailer.setLength(trailerLength);
		final byte[] trailerByte = new byte[trailerLength + 1];
		System.arraycopy(data, pos, trailerByte, 0, trailerLength + 1);
		pos += trailerLength + 1;
		this.trailer.setBytes(trailerByte);


		// 8乃是记录头
		final int trailingLength = 8 + this.getRecordLength() - this.routingType;
		if (trailingLength < 0 || trailingLength > data.length - pos) {
			throw new PptFormatException("[DocRoutingSlipAtom] invalid trailing length: " + trailingLength);
		}
		this.trailingBytes = new byte[trailingLength];
		System.arraycopy(data, pos, this.trailingBytes, 0, this.trailingBytes.length);
	}
}

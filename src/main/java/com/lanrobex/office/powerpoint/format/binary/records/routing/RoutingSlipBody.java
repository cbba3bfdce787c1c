/*
 * Reads a routing-slip body in order: a recipient count and that many recipient records, 16-bit
 * flags and mode values, a timeout, an entry count and that many prefixed byte runs. read returns
 * the total bytes consumed so the caller can step past the body.
 */
package com.lanrobex.office.powerpoint.format.binary.records.routing;

import com.lanrobex.office.powerpoint.format.binary.exception.PptFormatException;
import com.lanrobex.office.powerpoint.format.binary.util.BinaryReader;

/**
 * <HR>
 * <pre>
 * Contains information about the routing slip.
 * </pre>
 */
public final class RoutingSlipBody {
	
	private int recipientCount; // uint32
	private RoutingSlipInfo[] recipients;// length = recipientCount;
	
	private short routingFlags; //uint16
	private short routingMode;//	uint16
	private int timeout;//uint32
	private int entryCount;// uint32
	private PrefixedBytes[] entries;// length = entryCount
	public RoutingSlipBody() {
	}
	public final int read(final byte [] source, int offset)  {
		int size = 0;
		int pos = offset;
		recipientCount = BinaryReader.readInt(source, pos);
		pos += 4; size += 4;
		// Each recipient takes at least 8 bytes for its version and type, so a count larger than
		// the remaining bytes allow is rejected before allocation. An unsigned value that reads as
		// negative is rejected too.
		if (recipientCount < 0 || recipientCount > (source.length - pos) / 8) {
			throw new PptFormatException("[RoutingSlipBody] invalid recipient count: " + recipientCount);
		}
		recipients = new RoutingSlipInfo[recipientCount];
		int tmp = 0;
		for (int i = 0; i != recipientCount; i++) {
			recipients[i] = new RoutingSlipInfo();
			tmp = recipients[i].read(source, pos);
			pos += tmp;
			size += tmp;
		}
		this.routingFlags = BinaryReader.readShort(source, pos);
		pos += 2;size += 2;
		this.routingMode = BinaryReader.readShort(source, pos);
		pos += 2;size += 2;
		this.timeout = BinaryReader.readInt(source, pos);
		pos += 4; size += 4;
		this.entryCount = BinaryReader.readInt(source, pos);
		pos += 4; size += 4;
		// Each entry needs at least its 2-byte prefix, hence the divisor of 2.
		if (entryCount < 0 || entryCount > (source.length - pos) / 2) {
			throw new PptFormatException("[RoutingSlipBody] invalid entry count: " + entryCount);
		}
		this.entries = new PrefixedBytes[entryCount];
		for (int i = 0; i != entryCount; i++) {
			this.entries[i] = new PrefixedBytes();
			tmp = this.entries[i].read(source, pos);
			pos += tmp;
			size += tmp;
		}
		// size grows by exactly the same amounts as pos, so it equals pos - offset.
		return size;
	}
}

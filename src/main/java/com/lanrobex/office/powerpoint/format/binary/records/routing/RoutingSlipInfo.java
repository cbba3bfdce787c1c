/*
 * Reads one recipient record: two 32-bit values followed by three prefixed byte runs, and returns
 * the total bytes consumed.
 */
package com.lanrobex.office.powerpoint.format.binary.records.routing;

import com.lanrobex.office.powerpoint.format.binary.util.BinaryReader;

/**
 * <HR>
 * <pre>
 * Information about the e-mail message/recipient.
 * </pre>
 */
public final class RoutingSlipInfo {
	private int version;
	private int type;
	private PrefixedBytes first;
	private PrefixedBytes second;	
	private PrefixedBytes third;
	
	public RoutingSlipInfo() {};
	public RoutingSlipInfo(int version, int type, PrefixedBytes first,
			PrefixedBytes second, PrefixedBytes third) {
		super();
		this.version = version;
		this.type = type;
		this.first = first;
		this.second = second;
		this.third = third;
	}
	public final int read(final byte[] data, int offset) {
		int pos = offset;
		this.version = BinaryReader.readInt(data, pos);
		pos += 4;
		this.type = BinaryReader.readInt(data, pos);
		pos += 4;
		this.first = new PrefixedBytes();
		// Each run's size comes from its own prefix, so the three runs are read in order and pos
		// advances by each read's return value. The smallest record is 8 + 3*2 = 14 bytes.
		pos += this.first.read(data, pos);
		this.second = new PrefixedBytes();
		pos += this.second.read(data, pos);
		this.third = new PrefixedBytes();
		pos += this.third.read(data, pos);
		return pos - offset;
	}
}

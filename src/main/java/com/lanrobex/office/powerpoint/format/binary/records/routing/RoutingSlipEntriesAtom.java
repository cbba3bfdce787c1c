/*
 * Parses a routing-slip entries record: after the 8-byte header come an entry count, a body of
 * variable length, and then count entries of a fixed 10 bytes each.
 */
package com.lanrobex.office.powerpoint.format.binary.records.routing;

import com.lanrobex.office.powerpoint.format.binary.exception.PptFormatException;
import com.lanrobex.office.powerpoint.format.binary.records.base.PptContainer;
import com.lanrobex.office.powerpoint.format.binary.util.BinaryReader;

/**
 * 
 *<HR>
 * <pre>
 * Contains information about an e-mail routing slip.
 * </pre>
 */
public class RoutingSlipEntriesAtom extends PptContainer {
	public static final int TYPE = 0x36B3;

	private int count;

	private RoutingSlipBody header;

	private RoutingSlipEntry[] entries;

	public RoutingSlipEntriesAtom() {
		super();
	}

	public RoutingSlipEntriesAtom(final byte[] data, int offset, final int length) {
		// 获得属性基本信息
		readHeader(data, offset);
		int pos = offset + 8;
		// 条目数是记录的第一个子项
		this.count = BinaryReader.readInt(data, pos);
		pos += 0x4;
		this.header = new RoutingSlipBody();
		// The body is read before the count is checked, because its size is only known after
		// reading it and the entries start directly after it.
		pos += this.header.read(data, pos);
		if (this.count < 0 || this.count > (data.length - pos) / 10) {
			throw new PptFormatException("[RoutingSlipEntriesAtom] invalid entry count: " + this.count);
		}
		this.entries = new RoutingSlipEntry[this.count];
		// pos advances by a constant 10 bytes, matching the fixed size that each entry reads and
		// returns.
		for (int i = 0; i != this.count; i++) {
			this.entries[i] = new RoutingSlipEntry();
			this.entries[i].read(data, pos);
			pos += 10;
		}
	}
}

package com.lanrobex.office.powerpoint.format.binary.records.routing;

import com.lanrobex.office.powerpoint.format.binary.util.BinaryReader;

/**
 * 
 *<HR>
 * <pre>
 * Contains information about the routing slip.
 * 
 * The recClassIndex is an offset to the index field of a DocRoutingSlipString structure
 * in the DocRoutingSlipAtom record.
 * </pre>
 *
 */
public final class RoutingSlipEntry {
	private short recipient;// uint16
	
	private short sequence;//	uint16
	private short flags; // uint16
	private RoutingSlipRecord rule;
	public RoutingSlipEntry() {
	}
	public RoutingSlipEntry(short recipient, short sequence, short flags,
			RoutingSlipRecord rule) {
		super();
		this.recipient = recipient;
		this.sequence = sequence;
		this.flags = flags;
		this.rule = rule;
	}
	public final int read(final byte [] data, int offset) {
		int pos = offset;
		this.recipient = BinaryReader.readShort(data, pos);
		pos += 2;
		this.sequence = BinaryReader.readShort(data, pos);
		pos += 2;
		this.flags = BinaryReader.readShort(data, pos);
		pos += 2;
		final short reserved = BinaryReader.readShort(data, pos);
		pos += 2;
		final short recClassIndex = BinaryReader.readShort(data, pos);
		this.rule = new RoutingSlipRecord(reserved, recClassIndex);
		return 10;
	}
}

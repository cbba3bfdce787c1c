/*
 * Holds a record id and its body and writes them out as a 4-byte little-endian header, id then
 * body length, followed by the body.
 */
package com.lanrobex.sdk.view.poi.hssf.record;

/**
 * A record kept as its id and body bytes.
 */
public final class RawRecord extends Record {
	private final short sid;
	private final byte[] body;

	public RawRecord(short sid, byte[] body) {
		this.sid = sid;
		this.body = body;
	}

	public short getSid() {
		return sid;
	}

	public byte[] getData() {
		return body;
	}

	public int getRecordSize() {
		return 4 + body.length;
	}

	public int serialize(int offset, byte[] data) {
		data[offset] = (byte) sid;
		data[offset + 1] = (byte) (sid >> 8);
		// The length fills two bytes, so only its low 16 bits are written.
		data[offset + 2] = (byte) body.length;
		data[offset + 3] = (byte) (body.length >> 8);
		System.arraycopy(body, 0, data, offset + 4, body.length);
		return body.length + 4;
	}
}

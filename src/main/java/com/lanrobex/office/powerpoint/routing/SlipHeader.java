/*
 * Reads a routing slip header in one pass: a count and that many SlipRule records, two shorts, two
 * ints, then entryCount length-prefixed strings. start advances as each part is read and len sums
 * the bytes consumed, which is the return value.
 */
package com.lanrobex.office.powerpoint.routing;

import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;
import com.lanrobex.office.powerpoint.format.binary.errors.RecordException;

public final class SlipHeader {

	private int ruleCount;
	private SlipRule[] rules;
	private short flag;
	private short reserved;
	private int width;
	private int entryCount;
	private PrefixedString[] entries;

	public final int readFrom(byte[] buf, int start) {
		ruleCount = LittleEndianReader.readInt(buf, start);
		start += 4;
		int len = 4;

		// The count is capped at the number of bytes left, so a corrupt count fails before the
		// array is allocated.
		if (ruleCount < 0 || ruleCount > buf.length - start) {
			throw new RecordException("[DocRoutingSlipHeader] rule count exceeds record data!");
		}
		rules = new SlipRule[ruleCount];
		for (int i = 0; i != ruleCount; i++) {
			rules[i] = new SlipRule();
			int readLen = rules[i].readFrom(buf, start);
			start += readLen;
			len += readLen;
		}

		flag = LittleEndianReader.readShort(buf, start);
		start += 2;

		reserved = LittleEndianReader.readShort(buf, start);
		start += 2;

		width = LittleEndianReader.readInt(buf, start);
		start += 4;

		entryCount = LittleEndianReader.readInt(buf, start);
		start += 4;

		// Adds the 12 bytes of flag, reserved, width and entryCount read above.
		len += 2 + 2 + 4 + 4;

		// each prefixed string occupies at least 2 bytes
		if (entryCount < 0 || entryCount > (buf.length - start) / 2) {
			throw new RecordException("[DocRoutingSlipHeader] entry count exceeds record data!");
		}
		entries = new PrefixedString[entryCount];
		for (int i = 0; i != entryCount; i++) {
			entries[i] = new PrefixedString();
			int readLen = entries[i].readFrom(buf, start);
			start += readLen;
			len += readLen;
		}

		return len;
	}
}

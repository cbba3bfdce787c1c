/*
 * Holds a typed string whose data is one byte longer than its stored length.
 */
package com.lanrobex.office.powerpoint.routing;

import com.lanrobex.office.powerpoint.format.binary.errors.RecordException;

public final class SlipString {

	private short type;
	private short length;
	private byte[] data;

	public SlipString() {
	}

	public SlipString(short type, short length, byte[] data) {
		this.type = type;
		this.length = length;
		// The constructor copies data only when its length is exactly length + 1, so length 4
		// needs 5 bytes, and throws RecordException otherwise; setData stores whatever it is given
		// without this check.
		if (length + 1 == data.length) {
			this.data = new byte[length + 1];
			System.arraycopy(data, 0, this.data, 0, length + 1);
		} else {
			throw new RecordException("[DocRoutingSlipString] the length of string must be stringLength plus 1!");
		}
	}

	public final void setType(short type) {
		this.type = type;
	}

	public final void setData(byte[] data) {
		this.data = data;
	}

	public final void setLength(short length) {
		this.length = length;
	}
}

/*
 * Holds one routing-slip string as an index, a length that leaves out the closing zero byte, and a
 * byte array of length+1.
 */
package com.lanrobex.office.powerpoint.format.binary.records.routing;

import com.lanrobex.office.powerpoint.format.binary.exception.PptFormatException;

/**
 * DocRoutingSlipString 
 * <HR>
 * <pre>
 * A string in DocRoutingSlipAtom record
 * </pre>
 */
public final class DocRoutingSlipString {
	private short index; //	uint16
	
	// 字符串的长度，不包含字符串末尾的零字节
	private short length; // uint16
	private byte[] bytes;	// byte[], 长度为length+1
	
	public DocRoutingSlipString() {};
	public DocRoutingSlipString(final short index, final short length, final byte[] bytes) {
		this.index = index;
		this.length = length;
		// The full constructor copies the given array only when its size is exactly length+1; for
		// example, length 4 needs 5 bytes, and any other size throws PptFormatException.
		if (length + 1 == bytes.length) {
			this.bytes = new byte[length + 1];
			System.arraycopy(bytes, 0, this.bytes, 0, length + 1);
		} else {
			throw new PptFormatException("[DocRoutingSlipString] " +
					"the length of string must be stringLength plus 1!");
		}
	}
	/*
	私有属性的set
	 */
	public final void setIndex(final short index) {
		this.index = index;
	}
	public final void setLength(final short length) {
		this.length = length;
	}
	/**
	 * Stores the array as given, without the size check that the constructor applies.
	 */
	public final void setBytes(final byte[] bytes) {
		this.bytes = bytes;
	}
}

package com.lanrobex.office.wio.convert.doc.model;

public class GenericPropertyNode extends PropertyNode {

	public GenericPropertyNode(int start, int end, byte[] buf) {
		super(start, end, buf);
	}

	/**
	 * Return the data as an array of bytes.
	 */
	public byte[] getBytes() {
		return (byte[]) _buf;
	}
}

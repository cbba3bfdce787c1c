package com.lanrobex.office.compound.util;

/**
 * Common interface for little endian based classes.
 * 
 */
public interface LittleEndianOutput {
	/**
	 * write value as unsigned byte
	 */
	public void writeByte(int v);

	/**
	 * write value as little endian unsigned short
	 */
	public void writeShort(int v);

	/**
	 * write value as little endian integer
	 */
	public void writeInt(int v);

	/**
	 * write value as little endian long
	 */
	public void writeLong(long v);

	/**
	 * write a little endian double
	 */
	public void writeDouble(double v);

	/**
	 * write the array contents
	 */
	public void write(byte[] b);

	/**
	 * write the array subset
	 *
	 *@param b
	 *            the byte array reference
	 *@param offset
	 *            the offset within the array
	 *@param len
	 *            the total number of bytes
	 */
	public void write(byte[] b, int offset, int len);
	
}

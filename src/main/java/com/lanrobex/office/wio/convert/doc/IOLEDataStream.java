/*
 * Declares a byte-level stream for OLE data that is both written and read. Put methods append
 * primitive values and byte arrays, while get and read methods pull them back. The position,
 * getSize, seek and eof methods track where the stream stands.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public interface IOLEDataStream {

	public void putByte(byte b) throws IOException;

	public void putShort(short s) throws IOException;

	public void putInt(int i) throws IOException;

	public void putByteArray(byte[] b);

	public int read(byte[] b) throws IOException;

	public int read(byte[] b, int startOff) throws IOException;

	public int read(byte[] b, int startOff, int nbytes) throws IOException;

	public void read(char[] cbuf) throws IOException;

	public boolean eof();

	public byte getByte() throws IOException;

	/**
	 * The wider return type leaves room for an unsigned byte value.
	 */
	public short getUByte() throws IOException;

	public short getShort() throws IOException;

	/**
	 * An int is returned so the value is not cut to a signed 16-bit range.
	 */
	public int getUShort() throws IOException;

	public int getInt() throws IOException;

	public char getChar() throws IOException;

	public String getString(int maxLength, String encoding) throws IOException;

	public String readString(int maxLength) throws IOException;

	public byte[] getByteArray(int len) throws IOException;

	public long getSize();

	public long position();

	public long seek(OLEOutputStream2.SeekType where, long offset)
			throws IOException;

	public void putUByte(short value) throws IOException;

	public boolean ensureAvailiable(int nextLogicalFat) throws IOException;

}

/*
 * Declares a writer of single bytes, shorts, ints, longs, doubles and whole or partial byte
 * arrays; implementations choose the byte layout.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.util;

public interface LittleEndianOutput {

	void writeByte(int v);

	void writeShort(int v);

	void writeInt(int v);

	void writeLong(long v);

	void writeDouble(double v);

	void write(byte b[]);

	void write(byte b[], int off, int len);
}

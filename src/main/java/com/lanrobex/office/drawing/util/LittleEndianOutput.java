/*
 * Write methods for primitive values and byte arrays; byte and short values are passed widened to
 * int.
 */
package com.lanrobex.office.drawing.util;

public interface LittleEndianOutput {
    public void writeByte(int v);

    public void writeShort(int v);

    public void writeInt(int v);

    public void writeLong(long v);

    public void writeDouble(double v);

    public void write(byte[] b);

    public void write(byte[] b, int offset, int len);
}

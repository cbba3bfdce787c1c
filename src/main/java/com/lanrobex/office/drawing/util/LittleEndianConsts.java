/*
 * Byte widths of primitive values, each doubling the last: byte 1, short 2, int 4, long 8; double
 * equals long.
 */
package com.lanrobex.office.drawing.util;

public interface LittleEndianConsts {
	public final static int BYTE_SIZE = 1;
    public final static int SHORT_SIZE = BYTE_SIZE * 2;
    public final static int INT_SIZE = SHORT_SIZE * 2;
    public final static int LONG_SIZE = INT_SIZE * 2;
    public final static int DOUBLE_SIZE = LONG_SIZE;
}

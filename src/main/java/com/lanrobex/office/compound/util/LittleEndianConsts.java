package com.lanrobex.office.compound.util;

/**
 * This interface contains constants used by other LittleEndian classes. 
 *
 */
public interface LittleEndianConsts
{
    /** size of a byte */
    public 	final int BYTE_SIZE = 1;

    /** size of a short */
    public 	final int SHORT_SIZE = 2;
    
    /** size of a single character (16-bit) */
    public 	final int CHAR_SIZE = 2;

    /** size of an int */
    public 	final int INT_SIZE = 4;

    /** size of a long */
    public 	final int LONG_SIZE = 8;

    /** size of a float */
    public 	final int FLOAT_SIZE = 4;

    /** size of a double */
    public 	final int DOUBLE_SIZE = 8;
}

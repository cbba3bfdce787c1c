package com.lanrobex.office.powerpoint.extractor.ppt.util;

/**
 * 
 * Constants for dealing with little endian conversions and handling offsets.
 * 
 */
public interface LittleEndianConsts
{
	/**
	 * Byte counts of each primitive, used when stepping offsets; long and double both take eight.
	 */
	public static final int BYTE_SIZE = 1;
	public static final int SHORT_SIZE = 2;
	public static final int INT_SIZE = 4;
	public static final int LONG_SIZE = 8;
	public static final int DOUBLE_SIZE = 8;
}

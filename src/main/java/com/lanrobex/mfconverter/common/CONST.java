/*
 * Shared constants: a log tag and debug switches, the text encodings for EMF and WMF strings, and
 * a header length for each format.
 */
package com.lanrobex.mfconverter.common;

public interface CONST
{
	public static final String LOG_TAG = "MFWARN";

	public static final boolean DEBUG = false;

	public static final boolean WARN = false;

	public static final boolean PROFILE = false;

	/**
	 * readWChar decodes every wide string with this encoding, whatever the stream's byte order.
	 */
	public static final String EMF_ENCODING = "UTF-16LE";

	public static final String WMF_ENCODING = "US-ASCII";
	
	public static final int WMF_HEADER_LENGTH = 6;
	
	public static final int EMF_HEADER_LENGTH = 8;
}

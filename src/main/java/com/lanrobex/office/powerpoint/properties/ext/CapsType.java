package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Caps modes as plain int codes 0 to 2, not an enum.
 */
public final class CapsType {
	/** No special formatting. */
	public static final int NONE = 0;
	/** All letters are converted to uppercase. */
	public static final int ALL = 1;
	/** Lowercase letters are shown as small capitals. */
	public static final int SMALL = 2;
}

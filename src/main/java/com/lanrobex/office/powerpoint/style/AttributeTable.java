/*
 * Subclasses supply lookup by index, and lookupOrNull hands callers a Java null in place of the
 * shared NULL_VALUE marker.
 */
package com.lanrobex.office.powerpoint.style;

public abstract class AttributeTable {
	public abstract StyleValue lookup(int index);

	public final StyleValue lookupOrNull(int index) {
		StyleValue value = lookup(index);
		// The test is by identity, so only the shared NULL_VALUE instance becomes null and any
		// other value, even an equal one, is returned as is.
		if (value == StyleValue.NULL_VALUE) {
			return null;
		} else {
			return value;
		}
	}
}

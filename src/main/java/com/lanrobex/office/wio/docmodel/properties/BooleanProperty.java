/*
 * Boolean property value held in exactly two shared instances, TRUE and FALSE; the constructor is
 * private, so create and clone always return one of these two objects.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class BooleanProperty extends Property {
	private static final long serialVersionUID = -8631325489648723906L;
	public static final BooleanProperty FALSE = new BooleanProperty(false);
	public static final BooleanProperty TRUE = new BooleanProperty(true);

	private boolean value;

	private BooleanProperty(boolean b) {
		value = b;
	}

	public boolean getBooleanValue() {
		return value;
	}

	public static BooleanProperty create(boolean b) {
		return b ? TRUE : FALSE;
	}

	@Override
	public boolean equals(Property property) {
		if (property instanceof BooleanProperty) {
			// Compares the held values rather than identity, though create makes the two coincide.
			return value == ((BooleanProperty) property).value;
		}
		return false;
	}

	@Override
	public String toString() {
		return value ? "TRUE" : "FALSE";
	}

	@Override
	public BooleanProperty clone() throws CloneNotSupportedException {
		return BooleanProperty.create(value);
	}
}

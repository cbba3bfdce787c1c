/*
 * A single shared marker property; the private constructor and getInstance keep it to one
 * instance.
 */
package com.lanrobex.office.wio.docmodel.properties;

/**
 * Prototype for null properties
 */
public final class NullProperty extends Property {
	private static final long serialVersionUID = 5251193742271247079L;
	private static final NullProperty INSTANCE = new NullProperty();

	public static NullProperty getInstance() {
	    return INSTANCE;
	}

	private NullProperty() {
	}

	/**
	 * Equal only to that same instance.
	 */
	@Override
	public boolean equals (Property prop) {
		if (prop == INSTANCE)
			return true;
		return false;
	}
}

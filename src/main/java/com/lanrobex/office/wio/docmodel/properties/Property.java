package com.lanrobex.office.wio.docmodel.properties;

import java.io.Serializable;

/**
 * Base of every value held in element properties. Values compare with equals(Property).
 */
public abstract class Property implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	/**
	 * Marks a property set to nothing; getters report it as absent.
	 */
	public static final Property NULL = NullProperty.getInstance();

	/**
	 * By default only the same object matches.
	 */
	public boolean equals(Property property) {
		return this == property;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Property && equals((Property) o);
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}

	@Override
	public Property clone() throws CloneNotSupportedException {
		return (Property) super.clone();
	}
}

/*
 * A singleton, built only through the private constructor and shared through getInstance, that is
 * equal to nothing but itself.
 */
package com.lanrobex.office.powerpoint.properties;

public final class NoneProperty extends BaseProperty {

	private static final NoneProperty INSTANCE = new NoneProperty();

	private NoneProperty() {
	}

	public static NoneProperty getInstance() {
		return INSTANCE;
	}

	@Override
	public final boolean equalTo(Property property) {
		return this == property;
	}

}

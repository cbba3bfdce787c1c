/*
 * The sole NullProperty comes from getInstance, since the constructor is private; equalTo holds
 * only for that object.
 */
package com.lanrobex.office.powerpoint.properties;

public final class NullProperty extends SpecialProperty {

	private static final NullProperty INSTANCE = new NullProperty();
	
	private NullProperty() {
	}
	
	public static final NullProperty getInstance() {
		return INSTANCE;
	}
	
	public final boolean equalTo(Property property) {
		return property == this;
	}

}

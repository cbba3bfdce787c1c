/*
 * A SpecialProperty marker handed out through getInstance; equalTo holds only for that exact
 * object.
 */
package com.lanrobex.office.powerpoint.properties;

public final class DefaultProperty extends SpecialProperty {

	private static final DefaultProperty INSTANCE = new DefaultProperty();
	
	public static final DefaultProperty getInstance() {
		return INSTANCE;
	}
	
	public final boolean equalTo(Property property) {
		return property == this;
	}

}

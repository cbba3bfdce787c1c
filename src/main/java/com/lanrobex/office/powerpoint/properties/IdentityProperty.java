/*
 * A package-private marker that is equal only to itself and always reports isSpecial as true.
 */
package com.lanrobex.office.powerpoint.properties;

final class IdentityProperty extends SpecialProperty {
	
	public final boolean equalTo(Property property) {
		return property == this;
	}

	@Override
	public final boolean isSpecial() {
		return true;
	}

}

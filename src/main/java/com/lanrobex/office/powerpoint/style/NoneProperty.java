/*
 * Backs BaseProperty.NONE: it reports isNone as true and matches only the very same instance.
 */
package com.lanrobex.office.powerpoint.style;

final class NoneProperty extends BaseProperty {

	@Override
	public final boolean isNone() {
		return true;
	}

	@Override
	public final boolean matches(StyleValue value) {
		return value == this;
	}
}

/*
 * Base for style properties that may carry a scale offset; by default a property is not none and
 * matches nothing, so subclasses override both checks.
 */
package com.lanrobex.office.powerpoint.style;

public abstract class BaseProperty implements StyleValue {
	protected GradientOffset scale;

	public static final BaseProperty NONE = new NoneProperty();

	public final GradientOffset getScale() {
		return scale;
	}

	public boolean isNone() {
		return false;
	}

	@Override
	public boolean matches(StyleValue value) {
		return false;
	}
}

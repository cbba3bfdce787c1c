/*
 * Holds a themed shape fill and resolves it on request, substituting NoLine when there is nothing
 * to resolve. The value can be replaced with a fixed fill through setShape or with any ThemedValue
 * through setValues.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.fonts.FontResolver;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.NoLine;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.ThemedValue;

import java.io.Serializable;

public final class ShapeStyleHolder implements Serializable {

	private PPTContext context;
	private boolean enabled;

	private ThemedValue values;

	public ShapeStyleHolder(PPTContext context, boolean enabled) {
		this.context = context;
		// values is set here so getShape and getKeys can use it without a null check, unless
		// setValues is later given null.
		values = ThemedValue.of((PropertyValue)null);
		this.enabled = enabled;
	}

	public final BaseProperty getShape(FontResolver resolver) {
		BaseProperty p;
		// A null result from resolve returns the shared NoLine instance instead, so this method
		// never returns null.
		if ((p = (BaseProperty) values.resolve(resolver)) != null) {
			return p;
		}
		return NoLine.getInstance();
	}

	public final Color2 getKeys() {
		return values.getColor();
	}

	public final void setShape(BaseProperty shapeFill) {
		values = ThemedValue.of(shapeFill);
	}

	public final void setValues(ThemedValue values) {
		this.values = values;
	}
}

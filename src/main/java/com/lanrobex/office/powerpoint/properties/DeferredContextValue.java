/*
 * Defers a value until a PPTContext is known: resolve asks the stored PropertySource on each call,
 * and equality means sharing the same source object.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.PPTContext;

public class DeferredContextValue implements Property {
	private PropertySource source;

	public DeferredContextValue(PropertySource source) {
		this.source = source;
	}
	
	public static DeferredContextValue of(PropertySource source) {
		return new DeferredContextValue(source);
	}
	
	public final Property resolve(PPTContext context) {
		return source.resolve(context);
	}

	@Override
	public final boolean equalTo(Property property) {
		boolean v = false;
		if (DeferredContextValue.class.isInstance(property)) {
			v = ((DeferredContextValue)property).source == this.source;
		}
		return v;
	}
}

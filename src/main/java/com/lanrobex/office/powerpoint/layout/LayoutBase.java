/*
 * Shared base for layouters: keeps the text property source given at construction and exposes it
 * to subclasses through getContext.
 */
package com.lanrobex.office.powerpoint.layout;

import com.lanrobex.office.powerpoint.elements.TextPropertySource;

public abstract class LayoutBase {
	private TextPropertySource context;

	public LayoutBase(TextPropertySource context) {
		this.context = context;
	}

	protected final TextPropertySource getContext() {
		return this.context;
	}
}

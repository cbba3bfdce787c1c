/*
 * Base for references whose subclasses implement get() to produce a T, using the PPTContext kept
 * in a protected field that setContext can replace.
 */
package com.lanrobex.office.powerpoint.model;

import com.lanrobex.office.powerpoint.PPTContext;

public abstract class InternalResourceReference<T> {

	public InternalResourceReference(PPTContext context) {
		super();
		this.context = context;
	}

	public abstract T get();

	protected PPTContext context;

	public PPTContext getContext() {
		return context;
	}

	public void setContext(PPTContext context) {
		this.context = context;
	}
}

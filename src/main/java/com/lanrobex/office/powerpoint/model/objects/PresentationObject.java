package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Base of the objects of a presentation (sheets, themes, resources): each belongs to the
 * PPTContext of its document.
 */
public abstract class PresentationObject implements Serializable {
	private static final long serialVersionUID = 1L;

	private transient PPTContext context;

	protected PresentationObject(@Nonnull PPTContext context) {
		this.context = context;
	}

	@Nonnull
	public PPTContext getContext() {
		return context;
	}
}

/*
 * Makes a resource's identity its name: equals and hashCode read only resourceName, so the owning
 * context plays no part in comparison or hashing.
 */
package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;

/**
 * A resource held inside the document (picture, sound, embedded font), known by its name.
 */
public abstract class InternalResource extends PresentationObject {
	private static final long serialVersionUID = 1L;

	private String resourceName;

	protected InternalResource(PPTContext context, String resourceName) {
		super(context);
		this.resourceName = resourceName;
	}

	public String getResourceName() {
		return resourceName;
	}

	@Override
	public int hashCode() {
		return resourceName == null ? 0 : resourceName.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// An exact class match is required, so resources of two different subclasses that share a
		// name stay unequal.
		if (obj == null || getClass() != obj.getClass())
			return false;
		final InternalResource other = (InternalResource) obj;
		// Two null names count as equal, which agrees with hashCode returning 0 for null.
		return resourceName == null ? other.resourceName == null : resourceName.equals(other.resourceName);
	}
}

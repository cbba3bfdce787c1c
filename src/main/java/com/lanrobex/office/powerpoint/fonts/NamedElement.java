/*
 * Base for context-bound elements identified by a name, which is fixed at construction and read
 * through getName.
 */
package com.lanrobex.office.powerpoint.fonts;

import com.lanrobex.office.powerpoint.PPTContext;

public abstract class NamedElement extends ContextHolder {

	protected String name;

	protected NamedElement(PPTContext context, String name) {
		super(context);
		this.name = name;
	}

	/**
	 * 获得名称
	 */
	public final String getName() {
		return name;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// With a null name the hash is 31; the context plays no part in hashing or equality.
		int result = 1;
		result = prime * result + (name == null ? 0 : name.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact runtime classes must match, so elements of different subclasses with the same name
		// are never equal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final NamedElement other = (NamedElement) obj;
		if (name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!name.equals(other.name)) {
			return false;
		}
		return true;
	}

}

/*
 * Base for pictures identified by a name given at construction. Equality and hashing use only that
 * name and the exact runtime class, so two instances of the same subclass with equal names, or
 * both null, compare equal.
 */
package com.lanrobex.office.powerpoint.picture;

import com.lanrobex.office.powerpoint.PPTContext;

public abstract class NamedPicture extends PictureBase {

	public final String getName() {
		return name;
	}

	protected String name;

	protected NamedPicture(PPTContext context, String name) {
		super(context);
		this.name = name;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NamedPicture other = (NamedPicture) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}
}

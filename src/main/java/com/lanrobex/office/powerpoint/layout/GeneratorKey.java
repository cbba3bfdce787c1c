/*
 * Value object pairing a class with a name so the two can serve together as one map key; equals
 * and hashCode both cover the two fields and accept nulls.
 */
package com.lanrobex.office.powerpoint.layout;

public final class GeneratorKey {
	private Class type;
	private String name;

	private GeneratorKey(final Class type, final String name) {
		this.type = type;
		this.name = name;
	}

	public static GeneratorKey of(final Class c, final String name) {
		return new GeneratorKey(c, name);
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		final GeneratorKey other = (GeneratorKey) obj;
		if (this.name == null) {
			if (other.name != null)
				return false;
		} else if (!this.name.equals(other.name))
			return false;
		if (this.type == null) {
			if (other.type != null)
				return false;
		} else if (!this.type.equals(other.type))
			return false;
		return true;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		// The usual 31-multiplier combination, with a null field counting as 0, so keys that are
		// equal also hash alike.
		result = prime * result + (this.name == null ? 0 : this.name.hashCode());
		result = prime * result + (this.type == null ? 0 : this.type.hashCode());
		return result;
	}
}

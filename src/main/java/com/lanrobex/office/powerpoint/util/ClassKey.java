/*
 * Pairs a class with a name as an immutable hash key; equality and hash code both combine the two
 * fields, and either field may be null.
 */
package com.lanrobex.office.powerpoint.util;

public final class ClassKey {
	private Class clazz;
	private String name;

	public static ClassKey of(Class clazz, String name) {
		return new ClassKey(clazz, name);
	}

	private ClassKey(Class clazz, String name) {
		this.clazz = clazz;
		this.name = name;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		// The name hash is mixed in first and the class hash second, with multiplier 31, so keys
		// that are equal always hash alike.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((clazz == null) ? 0 : clazz.hashCode());
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ClassKey other = (ClassKey) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (clazz == null) {
			if (other.clazz != null)
				return false;
		} else if (!clazz.equals(other.clazz))
			return false;
		return true;
	}

}

/*
 * Base property set: a map from int id to Property, with a validation hook that subclasses
 * override to bind each id to one value class. setProperty consults the hook, copy builds a
 * separate map holding the same value objects, and toString prints each entry under its registered
 * name when one exists.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.layout.PropertyMap;

public class PropertySet extends ElementProperties {
	protected PropertyMap properties;

	public PropertySet() {
		this.properties = new PropertyMap(5);
	}

	/**
	 * Copies entries by reference, so value objects are shared. Entries already in other under
	 * keys this set lacks are left as they are.
	 */
	public final void copyTo(PropertySet other) {
		int size = this.properties.size();

		for (int i = 0; i < size; ++i) {
			int key = this.properties.keyAt(i);
			Property value = (Property) this.properties.valueAt(i);
			other.properties.put(key, value);
		}

	}

	/**
	 * The base class accepts every value; the typed subclasses replace this with a class-table
	 * lookup.
	 */
	public boolean isValidValue(int key, Property value) {
		return true;
	}

	@Override
	public final ElementProperties copy() {
		PropertySet copy = (PropertySet) super.copy();
		// Replaces whatever map super.copy left, so the copy never shares a map with this set.
		copy.properties = new PropertyMap(this.properties.size());
		this.copyTo(copy);
		return copy;
	}

	@Override
	public final Property getProperty(int key) {
		return (Property) this.properties.get(key);
	}

	public final void setProperty(int key, Property value) {
		// Property.NULL is accepted for any id, even one with no type entry, so an id can be set
		// to null without knowing its class.
		if (Property.NULL.equalTo(value) || this.isValidValue(key, value)) {
			this.properties.put(key, value);
		} else {
			throw new IllegalArgumentException("Wrong property.");
		}
	}

	public final void clear() {
		this.properties.clear();
	}

	@Override
	public Object clone() {
		return copy();
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		int size = this.properties.size();

		for (int i = 0; i < size; ++i) {
			int key = this.properties.keyAt(i);
			Property value = (Property) this.properties.valueAt(i);
			String name = PropertyNameRegistry.getInstance().getName(key);
			if (name == null) {
				b.append(key);
			} else {
				b.append(name);
			}

			b.append("=");
			b.append(value.toString());
			b.append("\n");
		}

		return b.toString();
	}
}

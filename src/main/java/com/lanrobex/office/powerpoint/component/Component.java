/*
 * Stores a component's properties in a fixed-size array of serializable values. Each property is
 * read and written through a typed key whose index selects the slot.
 */
package com.lanrobex.office.powerpoint.component;

import java.io.Serializable;

public class Component<E extends Component<E>> implements Serializable, Cloneable {
	private static final long serialVersionUID = 7163208027005842233L;

	private Serializable[] values;

	protected Component(int propertiesCount) {
		values = new Serializable[propertiesCount];
	}

	@SuppressWarnings("unchecked")
	public <T extends Serializable> T getProperty(PropertyKey<E, T> key) {
		// Returns null for an unset slot, because the key's default is not applied here. An index
		// at or beyond propertiesCount throws ArrayIndexOutOfBoundsException.
		return (T) values[key.getIndex()];
	}

	public <T extends Serializable> void setProperty(PropertyKey<E, T> key,
			T value) {
		values[key.getIndex()] = value;
	}
}

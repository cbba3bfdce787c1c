/*
 * Typed handle to one property slot of a component. The index selects the slot in the Component
 * value array, and the optional default is what ComponentVisitor returns when no level of the
 * connection chain holds a value. Keys are built only through the of factories, and the
 * one-argument form leaves the default null.
 */
package com.lanrobex.office.powerpoint.component;

import java.io.Serializable;

import javax.annotation.Nullable;

public class PropertyKey<E extends Component<E>, T extends Serializable> 
		implements Serializable {
	private static final long serialVersionUID = -6028907314384474943L;

	private int index;
	private T defaultValue;

	/**
	 * 
	 * @param index property index
	 * @return
	 */
	public static <E extends Component<E>, T extends Serializable> 
			PropertyKey<E, T> of(int index) {
		return new PropertyKey<E, T>(index);
	}

	public static <E extends Component<E>, T extends Serializable> 
			PropertyKey<E, T> of(int index, T defaultValue) {
		return new PropertyKey<E, T>(index, defaultValue);
	}

	private PropertyKey(int index) {
		this.index = index;
	}

	private PropertyKey(int index, T defaultValue) {
		this.index = index;
		this.defaultValue = defaultValue;
	}

	public int getIndex() {
		return index;
	}

	@Nullable
	public T getDefault() {
		return defaultValue;
	}
}

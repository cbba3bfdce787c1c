/*
 * Typed key into a Properties value array: index selects the slot, T is the type getProperty casts
 * the slot to and setProperty accepts, and E ties the key to one Properties subclass. Instances
 * come only from the two of factories.
 */
package com.lanrobex.office.powerpoint.property;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * 属性类型。
 * 
 * @param <E>
 *            属性集合类型的泛型参数。
 * @param <T>
 *            属性类型。
 */
public class PropertyKey<E extends Properties<E>, T extends Serializable>
		implements Serializable {

	/** SerialVersion UID. */
	private static final long serialVersionUID = -6028907314384474943L;

	public static <E extends Properties<E>, T extends Serializable> PropertyKey<E, T> of(
			int index) {
		return new PropertyKey<E, T>(index);
	}

	public static <E extends Properties<E>, T extends Serializable> PropertyKey<E, T> of(
			int index, T defaultValue) {
		return new PropertyKey<E, T>(index, defaultValue);
	}

	/**
	 * Must be below the count given to the Properties constructor, or get and set throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private int index;
	private T defaultValue;

	private PropertyKey(int index) {
		this.index = index;
	}

	private PropertyKey(int index, T defaultValue) {
		this.index = index;
		this.defaultValue = defaultValue;
	}

	/**
	 * Gets index
	 * 
	 * @return the index value
	 */
	public int getIndex() {
		return this.index;
	}

	/**
	 * Gets defaultValue
	 * 
	 * @return the defaultValue value
	 */
	@Nullable
	public T getDefault() {
		return this.defaultValue;
	}

}

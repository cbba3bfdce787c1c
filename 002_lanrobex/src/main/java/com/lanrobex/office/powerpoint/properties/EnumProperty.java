package com.lanrobex.office.powerpoint.properties;

public class EnumProperty<E extends Enum<E>> implements Property {

	private static final long serialVersionUID = -4547748102341670800L;

	public static <T extends Enum<T>> EnumProperty<T> create(T value) {
		return new EnumProperty<T>(value);
	}
	
	protected E value;

	public EnumProperty(E value) {
		this.value = value;
	}

	@Override
	public boolean equals(Property property) {
		if (property instanceof EnumProperty) {
			// value must be non-null. Enum.compareTo throws ClassCastException when the other
			// property holds a different enum type.
			return (value.compareTo(((EnumProperty<E>) property).value) == 0) ? true
					: false;
		}
		return false;
	}

	@Override
	public String toString() {
		return value.toString();
	}

	public E getValue() {
		return value;
	}

}

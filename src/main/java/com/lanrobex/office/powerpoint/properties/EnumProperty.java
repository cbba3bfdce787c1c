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
			// Enum constants are singletons, so identity comparison is sufficient and also
			// handles null values and different enum types.
			return value == ((EnumProperty<?>) property).value;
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

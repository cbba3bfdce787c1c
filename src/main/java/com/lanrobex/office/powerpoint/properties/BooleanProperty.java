package com.lanrobex.office.powerpoint.properties;

/**
 * Boolean property. Can be either true or false.
 *
 */
public class BooleanProperty implements Property {
	private static final long serialVersionUID = -6374888759609958314L;
	
	public static final BooleanProperty FALSE = new BooleanProperty(false);
	public static final BooleanProperty TRUE = new BooleanProperty(true);
	
	private boolean value;
	
	private BooleanProperty(boolean init_val) {
		value = init_val;
	}
	
	/**
	 * Factory function for creating a boolean property.
	 * 
	 * @param value
	 * @return BooleanProperty object initialized to specified value.
	 */
	public static BooleanProperty create(boolean value) {
		// Always hands out one of the two shared instances; the constructor is private, so this
		// class creates no others.
		return value ? TRUE : FALSE;
	}
	
	@Override
	public boolean equals(Property property) {
		if (property instanceof BooleanProperty) {
			// Compares the stored flag, not identity, so any two instances holding the same value
			// match.
			if (value == ((BooleanProperty) property).value)
				return true;
			else
				return false;
		} else {
			return false;
		}
	}

	public boolean getBooleanValue() {
		return value;
	}
	
	@Override
	public String toString() {
		return value ? "TRUE":"FALSE";
	}
}

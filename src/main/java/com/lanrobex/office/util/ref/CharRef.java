package com.lanrobex.office.util.ref;

import java.io.Serializable;

/**
 * Mutable char holder for passing a value back through a parameter. The public field has no
 * synchronization.
 */
public final class CharRef implements Serializable {
	private static final long serialVersionUID = -6362535919896031158L;

	public char value;
	
	public static CharRef of(char value) {
		return new CharRef(value);
	}
	
	/**
	 * Default constructor.
	 */
	public CharRef() {}
	
	/**
	 * Initializes a new instance of the {@link CharRef} class.
	 * 
	 * @param value The initial value.
	 */
	public CharRef(char value) {
		this.value = value;
	}
}

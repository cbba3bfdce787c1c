package com.lanrobex.office.util.ref;

import java.io.Serializable;

/**
 * Mutable int holder for passing a value back through a parameter. The public field has no
 * synchronization.
 */
public final class IntRef implements Serializable {
	private static final long serialVersionUID = -2189607346537262551L;

	public int value;

	public static IntRef of(int value) {
		return new IntRef(value);
	}
	
	/**
	 * Default constructor.
	 */
	public IntRef() {}
	
	/**
	 * Initializes a new instance of the {@link IntRef} class.
	 * 
	 * @param value The initial value.
	 */
	public IntRef(int value) {
		this.value = value;
	}
}

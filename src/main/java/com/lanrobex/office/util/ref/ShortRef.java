package com.lanrobex.office.util.ref;

import java.io.Serializable;

/**
 * Mutable short holder for passing a value back through a parameter. The public field has no
 * synchronization.
 */
public final class ShortRef implements Serializable {
	private static final long serialVersionUID = 7089661405487959794L;

	public short value;
	
	public static ShortRef of(short value) {
		return new ShortRef(value);
	}
	
	/**
	 * Default constructor.
	 */
	public ShortRef() {}
	
	/**
	 * Initializes a new instance of the {@link ShortRef} class.
	 * 
	 * @param value The initial value.
	 */
	public ShortRef(short value) {
		this.value = value;
	}
}

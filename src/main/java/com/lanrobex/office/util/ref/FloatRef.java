package com.lanrobex.office.util.ref;

import java.io.Serializable;

/**
 * Mutable float holder for passing a value back through a parameter. The public field has no
 * synchronization.
 */
public final class FloatRef implements Serializable {
	private static final long serialVersionUID = -502965455146016859L;

	public float value;
	
	public static FloatRef of(float value) {
		return new FloatRef(value);
	}
	
	/**
	 * Default constructor.
	 */
	public FloatRef() {}
	
	/**
	 * Initializes a new instance of the {@link FloatRef} class.
	 * 
	 * @param value The initial value.
	 */
	public FloatRef(float value) {
		this.value = value;
	}
}

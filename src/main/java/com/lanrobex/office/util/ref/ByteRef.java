package com.lanrobex.office.util.ref;

import java.io.Serializable;

/**
 * Mutable byte holder for passing a value back through a parameter. The public field has no
 * synchronization.
 */
public final class ByteRef implements Serializable {
	private static final long serialVersionUID = -2670809660253645657L;

	public byte value;
	
	public static ByteRef of(byte value) {
		return new ByteRef(value);
	}

	/**
	 * Default constructor.
	 */
	public ByteRef() {}
	
	/**
	 * Initializes a new instance of the {@link ByteRef} class.
	 * 
	 * @param value The initial value.
	 */
	public ByteRef(byte value) {
		this.value = value;
	}
}

package com.lanrobex.office.util.ref;

import java.io.Serializable;

/**
 * Mutable long holder for passing a value back through a parameter. The public field has no
 * synchronization.
 */
public final class LongRef implements Serializable {
	private static final long serialVersionUID = 699243272134588715L;

	public long value;
	
	public static LongRef of(long value) {
		return new LongRef(value);
	}
	
	/**
	 * Default constructor.
	 */
	public LongRef() {}
	
	/**
	 * Initializes a new instance of the {@link LongRef} class.
	 * 
	 * @param value The initial value.
	 */
	public LongRef(long value) {
		this.value = value;
	}
}

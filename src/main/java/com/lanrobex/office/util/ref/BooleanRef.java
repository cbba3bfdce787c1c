package com.lanrobex.office.util.ref;

import java.io.Serializable;

/**
 * Mutable holder that lets a method hand a boolean back through a parameter. The public field has
 * no synchronization.
 */
public final class BooleanRef implements Serializable {
	private static final long serialVersionUID = 2867152531644056402L;
	
	public boolean value;
	
	public static BooleanRef of(boolean value) {
		return new BooleanRef(value);
	}
	
	/**
	 * Default constructor.
	 */
	public BooleanRef() {}
	
	/**
	 * Initializes a new instance of the {@link BooleanRef} class.
	 * 
	 * @param value The initial value.
	 */
	public BooleanRef(boolean value) {
		this.value = value;
	}
}

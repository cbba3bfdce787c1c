package com.lanrobex.office.util.ref;

import java.io.Serializable;

/**
 * Mutable double holder for passing a value back through a parameter. The public field has no
 * synchronization.
 */
public final class DoubleRef implements Serializable {
	private static final long serialVersionUID = 4563601378429141706L;

	public double value;
	
	public static DoubleRef of(double value) {
		return new DoubleRef(value);
	}
	
	/**
	 * Default constructor.
	 */
	public DoubleRef() {}
	
	/**
	 * Initializes a new instance of the {@link DoubleRef} class.
	 * 
	 * @param value The initial value.
	 */
	public DoubleRef(double value) {
		this.value = value;
	}
}

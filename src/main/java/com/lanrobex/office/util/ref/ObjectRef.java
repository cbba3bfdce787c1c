package com.lanrobex.office.util.ref;

import java.io.Serializable;

/**
 * Mutable reference holder for passing a value back through a parameter. Unlike the primitive
 * holders, it is not final.
 */
public class ObjectRef<T> implements Serializable {
	private static final long serialVersionUID = -8673089294458462752L;

	public T value;
	
	public static <T> ObjectRef<T> of(T value) {
		return new ObjectRef<T>(value);
	}
	
	/**
	 * Default constructor.
	 */
	public ObjectRef() {}
	
	/**
	 * Initializes a new instance of the {@link ObjectRef} class.
	 * 
	 * @param value The initial value.
	 */
	public ObjectRef(T value) {
		this.value = value;
	}
}

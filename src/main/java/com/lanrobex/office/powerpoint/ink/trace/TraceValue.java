/*
 * Base type for one parsed trace value; subclasses supply getValue and nagativeValue, and toString
 * prints whatever getValue returns.
 */
package com.lanrobex.office.powerpoint.ink.trace;

import java.io.Serializable;

public abstract class TraceValue<T> implements Serializable{

	private static final long serialVersionUID = -6754879021811841280L;

	public abstract T getValue();
	
	public abstract void nagativeValue();

	@Override
	public String toString() {
		return getValue().toString();
	}
}

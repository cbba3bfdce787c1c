package com.lanrobex.office.powerpoint.connection;

/**
 * A element's connection.
 */
public interface Connection<F extends Connection<F, T>, T> {
	/**
	 * Source connection
	 * 
	 * @return
	 */
	F getSource();

	/**
	 * Parent object.
	 * 
	 * @return
	 */
	T getParent();
}

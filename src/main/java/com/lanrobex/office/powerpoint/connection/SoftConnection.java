package com.lanrobex.office.powerpoint.connection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Links an element to its parent's connection. getParent returns null at the root.
 */
public interface SoftConnection<E> {
	/**
	 * Parent's soft connection.
	 * 
	 * @return
	 */
	@Nullable
	SoftConnection<E> getParent();

	/**
	 * Get element.
	 * 
	 * @return
	 */
	@Nonnull
	E getElement();
}

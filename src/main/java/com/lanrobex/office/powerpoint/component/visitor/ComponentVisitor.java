/*
 * Wraps a SoftConnection to a component and reads properties with inheritance. A value set on the
 * element wins; otherwise each parent connection is tried in turn, and finally the key's default.
 * Writes go only to the wrapped element, never to parents.
 */
package com.lanrobex.office.powerpoint.component.visitor;

import com.lanrobex.office.powerpoint.component.Component;
import com.lanrobex.office.powerpoint.component.PropertyKey;
import com.lanrobex.office.powerpoint.connection.SoftConnection;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ComponentVisitor<E extends Component<E>> {
	private SoftConnection<E> component;

	public ComponentVisitor(SoftConnection<E> component) {
		this.component = component;
	}

	public SoftConnection<E> getConnection() {
		return component;
	}

	/**
	 * Get property, then parent's property, step by step, until null.
	 * 
	 * @param key
	 * @return
	 */
	@Nullable
	protected <T extends Serializable> T getProperty(@Nonnull PropertyKey<E, T> key) {
		SoftConnection<E> conn = component;

		T result = null;

		// Example: the element's slot is null and the parent's holds 5, so the result is 5. If
		// every slot is null and there is no parent, the key default is returned, which may itself
		// be null.
		do {
			E properties = conn.getElement();
			result = properties.getProperty(key);
		} while (result == null && (conn = conn.getParent()) != null);

		if (result == null) {
			result = key.getDefault();
		}

		return result;
	}

	protected <T extends Serializable> void setProperty(@Nonnull PropertyKey<E, T> key, @Nullable T value) {
		// Setting null clears the local value, so later reads fall back to the parents.
		component.getElement().setProperty(key, value);
	}
}

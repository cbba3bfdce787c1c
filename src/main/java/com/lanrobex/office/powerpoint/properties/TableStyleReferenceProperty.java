package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.PPTContext;

import java.io.Serializable;

/**
 * A table style given directly or by reference to one of the document's table styles; resolved
 * against the context when read.
 */
public abstract class TableStyleReferenceProperty<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	public abstract T getTableStyle(PPTContext ctx);

	public static <T> TableStyleReferenceProperty<T> createDirectRef(final T value) {
		return new TableStyleReferenceProperty<T>() {
			private static final long serialVersionUID = 1L;

			@Override
			public T getTableStyle(PPTContext ctx) {
				return value;
			}
		};
	}
}

package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.model.objects.Theme;

import java.io.Serializable;

import javax.annotation.CheckForNull;

/**
 * A value given either directly or by reference into a theme (a style matrix index); it is
 * resolved against the theme passed when read. The style colour is the colour of the reference,
 * if any.
 */
public abstract class ReferenceProperty<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	@CheckForNull
	public abstract T getProperty(Theme theme);

	@CheckForNull
	public abstract ColorProperty getStyleColor();

	/**
	 * A reference to the value itself, with no style colour.
	 */
	public static <T> ReferenceProperty<T> createDirectRef(final T value) {
		return new ReferenceProperty<T>() {
			private static final long serialVersionUID = 1L;

			@Override
			public T getProperty(Theme theme) {
				return value;
			}

			@Override
			public ColorProperty getStyleColor() {
				return null;
			}
		};
	}
}

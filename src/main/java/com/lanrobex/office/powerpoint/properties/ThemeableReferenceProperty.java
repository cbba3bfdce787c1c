/*
 * Wraps a ReferenceProperty so its value can be resolved against a Theme; getProperty and
 * getStyleColor both delegate to the wrapped reference.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.model.objects.Theme;

public class ThemeableReferenceProperty<T extends Property> implements Property {
	private static final long serialVersionUID = -5502424321291399737L;

	private ReferenceProperty<T> ref;

	public static <T extends Property> ThemeableReferenceProperty<T> create(ReferenceProperty<T> ref){
		return new ThemeableReferenceProperty<T>(ref);
	}

	public ThemeableReferenceProperty(ReferenceProperty<T> ref) {
		this.ref = ref;
	}

	public T getProperty(Theme theme) {
		return ref.getProperty(theme);
	}

	public ColorProperty getStyleColor() {
		return ref.getStyleColor();
	}
	
	@Override
	public boolean equals(Property property) {
		if (!ThemeableReferenceProperty.class.isInstance(property)){
			return false;
		}
		
		ThemeableReferenceProperty<?> other = (ThemeableReferenceProperty<?>) property;
		// Equal only when both wrap the very same reference object, so separately created
		// references to the same target compare unequal.
		return other.ref == ref;
	}
}

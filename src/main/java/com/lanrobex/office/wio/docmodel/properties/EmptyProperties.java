/*
 * Shared property set with no entries: every lookup yields null, so the typed getters return their
 * defaults, and clone hands back the same INSTANCE.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class EmptyProperties extends ElementProperties {
	private static final long serialVersionUID = 1L;

	public static EmptyProperties INSTANCE = new EmptyProperties();

	private EmptyProperties() {
		// Singleton-izes it.
	}

	@Override
	public ElementProperties clone() {
		return INSTANCE;
	}

	@Override
	public void copyPropertiesTo(HashMapElementProperties elementProperties) {
		// Do nothing.
	}

	@Override
	public boolean equals(Object object) {
		// Any EmptyProperties counts as equal, whichever object it is.
		return object instanceof EmptyProperties;
	}

	@Override
	public Property getPropertyImpl(int key) {
		return null;
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

	@Override
	public String toString() {
		return "{no properties}";
	}

	@Override
	public HashMapElementProperties compareTo(HashMapElementProperties elementProperties) {
		// Returns null rather than a property set.
		return null;
	}
}

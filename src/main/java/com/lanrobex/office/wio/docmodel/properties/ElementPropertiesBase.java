/*
 * Lookup layer over getPropertyImpl: getProperty hides Property.NULL, and the typed getters return
 * the caller's default when a key is absent.
 */
package com.lanrobex.office.wio.docmodel.properties;

public abstract class ElementPropertiesBase {

	public abstract Property getPropertyImpl(int key);

	public Property getSpecificProperty(int key){ return getProperty(key); }

	// Property.NULL is reported as absent
	public final Property getProperty(int key) {
		Property p = getPropertyImpl(key);
		return p == Property.NULL ? null : p;
	}

	public final boolean getBooleanProperty(int key, boolean defaultValue) {
		Property p = getProperty(key);
		if (p == null) {
			return defaultValue;
		}
		// Casts without a check, so a stored property of another type throws ClassCastException,
		// e.g. getIntProperty on a key that holds a BooleanProperty.
		return ((BooleanProperty) p).getBooleanValue();
	}

	public final int getIntProperty(int key, int defaultValue) {
		Property p = getProperty(key);
		if (p == null) {
			return defaultValue;
		}
		return ((IntProperty) p).getValue();
	}

	public final String getStringProperty(int key, String defaultValue) {
		Property p = getProperty(key);
		if (p == null) {
			return defaultValue;
		}
		return ((StringProperty) p).getValue();
	}

}

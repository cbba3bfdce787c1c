package com.lanrobex.office.wio.docmodel.properties;

import com.lanrobex.office.util.SerializableSparseArray;

/**
 * The hash map of a properties class. This easy implementation should suit
 * almost every class, but you can extend it to optimize it like the
 * SpanProperties.
 */
public class HashMapElementProperties extends ElementProperties {

	private static final long serialVersionUID = 1969728616862648505L;
	protected SerializableSparseArray _properties = new SerializableSparseArray(5);

	/**
	 * Override this method to decide which properties can not be added to this
	 * properties collection.
	 * 
	 * @param name
	 *            The property name
	 * @param value
	 *            The property value
	 * @return True if the property could added, false otherwise
	 */
	public boolean isValidProperty(int name, Property value) {
		return true;
	}

	/**
	 * Remove all properties.
	 */
	public void removeAll() {
		_properties.clear();
	}

	/**
	 * Set a property to the collection. The property will only set if
	 * isValidProperty returns true on a sub class.
	 * 
	 * @param name
	 *            The property name
	 * @param value
	 *            The property value
	 */
	public void setProperty(int name, Property value) {
		// Property.NULL is stored without asking isValidProperty, so a subclass cannot reject it.
		// Any other rejected value throws IllegalArgumentException.
		if (!Property.NULL.equals(value)) {
			if (isValidProperty(name, value)) {
				_properties.put(name, value);
			} else {
				throw new IllegalArgumentException("Wrong property.");
			}
		} else {
			_properties.put(name, value);
		}
	}

	public final void removeProperty(int name) {
		_properties.delete(name);
	}

	/**
	 * This method should be overwritten if isValidProperty is overwritten too.
	 * <p>
	 * If a property could not added to the collection, the property should not
	 * added to the clone too.
	 */
	@Override
	public ElementProperties clone() {
		// A fresh sparse array gives the copy its own map, so later puts or deletes on either
		// object don't reach the other. The Property values themselves are shared.
		HashMapElementProperties copy = (HashMapElementProperties) super.clone();
		int propsCount = _properties.size();
		copy._properties = new SerializableSparseArray(propsCount);
		copyPropertiesTo(copy);
		return copy;
	}

	@Override
	public void copyPropertiesTo(HashMapElementProperties hashMapProps) {
		int propsCount = _properties.size();
		for (int i = 0; i < propsCount; i++) {
			int k = _properties.keyAt(i);
			Property v = (Property) _properties.valueAt(i);
			// Writes straight into the map, skipping setProperty and so isValidProperty. This is
			// why subclasses that filter must override clone too.
			hashMapProps._properties.put(k, v);
		}
	}

	@Override
	public final Property getPropertyImpl(int name) {
		return (Property) _properties.get(name);
	}

	/**
	 * Set all values which are not set in this collection but set in the
	 * collection <code>props</code>. If a property is not set in this
	 * collection AND in <code>props</code> it will remain not set afterwards.
	 * 
	 * @param props
	 *            The collection of properties which includes more default
	 *            values.
	 */
	public void addNotSet(ElementProperties props, int[] properties) {
		// Only keys listed in properties are looked at. Filling goes through setProperty, so an
		// invalid default throws.
		for (int i : properties) {
			if (getProperty(i) == null) {
				Property prop = props.getProperty(i);
				if (prop != null) {
					setProperty(i, prop);
				}
			}
		}

	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		int propsCount = _properties.size();
		for (int i = 0; i < propsCount; ++i) {
			int k = _properties.keyAt(i);
			Property v = (Property) _properties.valueAt(i);
			String name = PropertyNames.propertyName(k);
			// Keys with no registered name are printed as their number.
			if (name == null) {
				builder.append(k);
			} else {
				builder.append(name);
			}
			builder.append("=").append(v.toString()).append("\n");
		}
		return builder.toString();
	}

	@Override
	public boolean isEmpty() {
		if (_properties.size() == 0) {
			return true;
		}
		return false;
	}

	@Override
	public HashMapElementProperties compareTo(HashMapElementProperties properties) {
		// Builds the difference of the two collections. Keys only in the argument take its value.
		// Keys only here are kept unless they equal SpanProperties.DEFAULTS. For keys in both that
		// differ, the second loop overwrites with this object's value.
		HashMapElementProperties spanProperties = new HashMapElementProperties();
		for (int i = 0; i < properties._properties.size(); i++) {
			int k = properties._properties.keyAt(i);
			if (_properties.get(k) == null) {
				spanProperties.setProperty(k, (Property) properties._properties.get(k));
			} else if (!((Property) properties._properties.get(k)).equals((Property) _properties.get(k))) {
				spanProperties.setProperty(k, (Property) properties._properties.get(k));
			}
		}
		for (int i = 0; i < _properties.size(); i++) {
			int k = _properties.keyAt(i);
			if (properties._properties.get(k) == null) {
				if (!((Property) _properties.get(k)).equals(SpanProperties.DEFAULTS.getProperty(k))) {
					spanProperties.setProperty(k, (Property) _properties.get(k));
				}
			} else if (!((Property) _properties.get(k)).equals((Property) properties._properties.get(k))) {
				spanProperties.setProperty(k, (Property) _properties.get(k));
			}
		}
		return spanProperties;
	}
}

/*
 * Holds exactly one property name and value: a lookup of any other name gives null,
 * copyPropertiesTo writes just that pair into the target, isEmpty is always false and compareTo
 * always gives null.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class SingleElementProperties extends ElementProperties {

	private static final long serialVersionUID = 8513339656266782441L;
	
	int _propertyName;
	/**
	 * Stored and returned as given, so it may be null.
	 */
	Property _value;

	public SingleElementProperties(int propertyName, Property value) {
		super();
		this._propertyName = propertyName;
		this._value = value;
	}

	@Override
	public void copyPropertiesTo(HashMapElementProperties specialProperties) {
		specialProperties.setProperty(_propertyName, _value);
	}

	@Override
	public Property getPropertyImpl(int propertyName) {
		if (propertyName != _propertyName) {
			return null;
		}
		return _value;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public HashMapElementProperties compareTo(HashMapElementProperties overrides) {
		return null;
	}


}

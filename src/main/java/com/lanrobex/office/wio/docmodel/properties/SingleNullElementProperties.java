/*
 * Like SingleElementProperties, but every other name resolves to Property.NULL instead of null,
 * and copying first clears the target so it ends up holding only the one pair.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class SingleNullElementProperties extends SingleElementProperties {

	private static final long serialVersionUID = 1L;

	public SingleNullElementProperties(int propertyName, Property value) {
		super(propertyName, value);
	}

	@Override
	public void copyPropertiesTo(HashMapElementProperties specialProperties) {
		specialProperties.removeAll(); // remove all properties, with NULL override,
										// it doesn't matter anyway
		super.copyPropertiesTo(specialProperties);
	}

	@Override
	public Property getPropertyImpl(int propertyName) {
		// With name 5 held, asking for 7 gets null from super, which becomes Property.NULL.
		Property p = super.getPropertyImpl(propertyName);
		if (p == null) {
			p = Property.NULL;
		}
		return p;
	}

}

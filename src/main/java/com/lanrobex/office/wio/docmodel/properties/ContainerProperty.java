/*
 * Wraps a nested set of element properties as one property value; equals and toString both
 * delegate to the wrapped set.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class ContainerProperty extends Property {
	private static final long serialVersionUID = 322968024329798358L;
	protected ElementProperties _properties;

	public ContainerProperty(ElementProperties newProperties) {
		_properties = newProperties;
	}

	@Override
	public boolean equals(Property property) {
		if (property instanceof ContainerProperty) {
			return _properties.equals(((ContainerProperty) property)._properties);
		}
		return false;
	}

	public ElementProperties getProperties() {
		return _properties;
	}

	@Override
	public String toString() {
		// Brackets mark the nested set, e.g. "[{no properties}]" for EmptyProperties.INSTANCE.
		return "[" + _properties.toString() + "]";
	}
}

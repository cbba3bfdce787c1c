/*
 * Wraps a single ElementProperties set so it can be held as one Property value; both equality and
 * text form come from the wrapped set.
 */
package com.lanrobex.office.powerpoint.properties;

public class ContainerProperty<T extends ElementProperties> implements Property {
	private static final long serialVersionUID = 4042258787873969457L;
	protected T properties;
	
	public static <T extends ElementProperties> ContainerProperty<T> create(T properties) {
		return new ContainerProperty<T>(properties);
	}

	public ContainerProperty(T properties) {
		this.properties = properties;
	}

	public T getProperties() {
		return properties;
	}
	
	 
	@Override
	public boolean equals(Property property) {
		if(property instanceof ContainerProperty){
			// Delegates to the wrapped set's equals(Object), so this container's properties must
			// be non-null here, and toString needs the same.
			return ((ContainerProperty<?>) property).properties.equals(this.properties);
		}
		return false;
	}

	@Override
	public String toString() {
		return new StringBuilder("[").append(properties.toString()).append("]").toString();
	}
}

/*
 * Wraps a TableStyleReferenceProperty so a table style can be resolved later against a PPTContext;
 * getTableStyle simply delegates to the wrapped reference.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.PPTContext;

public class TableStyleableReferenceProperty<T extends Property> implements Property {
	private static final long serialVersionUID = 2542034758962672889L;

	private TableStyleReferenceProperty<T> ref;

	public TableStyleableReferenceProperty(TableStyleReferenceProperty<T> ref) {
		this.ref = ref;
	}
	
	public static <T extends Property> TableStyleableReferenceProperty<T> create(TableStyleReferenceProperty<T> ref){
		return new TableStyleableReferenceProperty<T>(ref);
	}
	
	public T getTableStyle(PPTContext ctx) {
		return ref.getTableStyle(ctx);
	}
	
	@Override
	public boolean equals(Property property) {
		if (!TableStyleableReferenceProperty.class.isInstance(property)){
			return false;
		}
		
		TableStyleableReferenceProperty<?> other = (TableStyleableReferenceProperty<?>) property;
		// Equality is identity of the wrapped reference: two wrappers around the same reference
		// object are equal, while distinct reference objects are not, however alike; a null
		// argument fails isInstance and yields false.
		return other.ref == ref;
	}
}

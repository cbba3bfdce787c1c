/*
 * Wraps a SchemeMapping and maps it against a ShapeContext on demand; equality needs the very same
 * mapping object, so refs over separately built, equivalent mappings differ.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.picture.ShapeContext;

public class SchemeColorRef implements Property {
	private SchemeMapping mapping;

	public SchemeColorRef(SchemeMapping schemeMapping) {
		this.mapping = schemeMapping;
	}
	
	public static SchemeColorRef of(SchemeMapping ref) {
		return new SchemeColorRef(ref);
	}
	
	public final Property map(ShapeContext shapeContext) {
		return mapping.map(shapeContext);
	}

	@Override
	public final boolean equalTo(Property property) {
		boolean v = false;
		if (SchemeColorRef.class.isInstance(property)) {
			v = ((SchemeColorRef)property).mapping == this.mapping;
		}
		return v;
	}
}

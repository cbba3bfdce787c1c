/*
 * Named element whose name is the string value stored under key 1701 of the given property list.
 */
package com.lanrobex.office.powerpoint.fonts;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.style.PropertyList;
import com.lanrobex.office.powerpoint.style.StringValue;

public final class Typeface2 extends NamedElement {

	private PropertyList properties;

	public Typeface2(PPTContext context, PropertyList properties) {
		// Preconditions.checkNotNull throws NullPointerException if that value is null.
		super(context, (String) com.google.common.base.Preconditions.checkNotNull(((StringValue) properties.get(1701)).getValue()));
		this.properties = properties;
	}

	public final String getName2() {
		return super.getName();
	}

}

/*
 * Holds one fill as a PropertyValue, starting from PropertyValue.of with a null Property, and
 * resolves it against a ShapeContext only when getFillShape is called.
 */
package com.lanrobex.office.powerpoint.text.element;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.picture.ShapeContext;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.NullProperty;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.PropertyValue;

import java.io.Serializable;

public final class FillHolder implements Serializable {

	private PPTContext context;
	private PropertyValue fill;
	private boolean visible;

	public FillHolder(final PPTContext context, final boolean visible) {
		this.context = context;
		this.fill = PropertyValue.of((Property) null);
		this.visible = visible;
	}

	public final ColorValue getFillColor() {
		return this.fill.getColor();
	}

	/**
	 * Resolves the stored value in the given context; when that yields null, the shared
	 * NullProperty instance is returned instead, so this method never returns null.
	 */
	public final Fill getFillShape(final ShapeContext context) {
		Fill p = (Fill) this.fill.get(context);
		if (p == null) {
			p = NullProperty.getInstance();
		}
		return p;
	}

	public final void setFill(final PropertyValue fill) {
		this.fill = fill;
	}

	/**
	 * Wraps a bare Fill in a new PropertyValue, replacing whatever the constructor or setFill
	 * stored.
	 */
	public final void setFillShape(final Fill fill2) {
		this.fill = PropertyValue.of(fill2);
	}

}

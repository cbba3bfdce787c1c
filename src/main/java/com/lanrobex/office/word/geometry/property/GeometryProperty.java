/*
 * Abstract base for properties that carry a shape geometry. Each subclass must supply the
 * geometry, its own text form, equality against another Property and a clone typed as
 * GeometryProperty.
 */
package com.lanrobex.office.word.geometry.property;

import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.word.geometry.Geometry;

public abstract class GeometryProperty extends Property {

	public abstract Geometry getGeometry();
	
	@Override
	public abstract String toString();
	
	@Override
	public abstract boolean equals(Property property);

	@Override
	public abstract GeometryProperty clone() throws CloneNotSupportedException; 
}

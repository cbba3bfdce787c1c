/*
 * Wraps a FreeformGeometry as a geometry property and hands equality, cloning and text output to
 * that geometry.
 */
package com.lanrobex.office.word.geometry.property;

import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.word.geometry.freeform.FreeformGeometry;

public class CustomGeometryProperty extends GeometryProperty {

	private static final long serialVersionUID = -4108505002206277638L;

	private FreeformGeometry geometry;

	public CustomGeometryProperty(FreeformGeometry geometry) {
		
		this.geometry = geometry;
	}

	@Override
	public FreeformGeometry getGeometry() {
		return geometry;
	}

	@Override
	public boolean equals(Property property) {
		
		if(property instanceof CustomGeometryProperty){
			CustomGeometryProperty other = (CustomGeometryProperty)property;
			// Two properties are equal only when both are CustomGeometryProperty and their
			// geometries are equal by FreeformGeometry.equals; any other Property type returns
			// false.
			return geometry.equals(other.geometry);
		}
		return false;
	}

	@Override
	public CustomGeometryProperty clone() throws CloneNotSupportedException {
		
		// The copy holds the geometry's clone rather than the same object; a null geometry stays
		// null.
		return new CustomGeometryProperty(geometry == null ? null : geometry.clone());
	}

	@Override
	public String toString() {
		return new StringBuilder("CustomGeometryProperty: [geometry=").append(geometry).append("]").toString();
	}

}

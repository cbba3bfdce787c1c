package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.word.geometry.property.GeometryProperty;

/**
 * Makes the geometry property of a shape.
 */
public interface IGeometryPropertyFactory {
	GeometryProperty getGeometryProperty();
}

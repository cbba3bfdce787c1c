package com.lanrobex.office.wio.docmodel.geometry;

/**
 * Makes the geometry property of a shape.
 */
public interface IGeometryPropertyFactory {
	GeometryProperty getGeometryProperty();
}

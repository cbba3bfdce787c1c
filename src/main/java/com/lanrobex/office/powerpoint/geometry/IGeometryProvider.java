package com.lanrobex.office.powerpoint.geometry;

/**
 * Gives a shape its geometry (preset, compat or freeform).
 */
public interface IGeometryProvider {
	Geometry getGeometry();
}

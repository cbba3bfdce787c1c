package com.lanrobex.office.word.geometry;

/**
 * Gives a shape its geometry (preset, compat or freeform).
 */
public interface IGeometryProvider {
	Geometry getGeometry();
}

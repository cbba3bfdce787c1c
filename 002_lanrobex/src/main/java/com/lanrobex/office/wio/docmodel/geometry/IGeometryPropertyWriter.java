package com.lanrobex.office.wio.docmodel.geometry;

/**
 * Writes the geometry of a shape.
 */
public interface IGeometryPropertyWriter {
	void writeContent() throws Exception;
}

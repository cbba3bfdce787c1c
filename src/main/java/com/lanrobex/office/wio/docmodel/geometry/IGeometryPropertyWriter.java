package com.lanrobex.office.wio.docmodel.geometry;

import java.io.IOException;

/**
 * Writes the geometry of a shape.
 */
public interface IGeometryPropertyWriter {
	void writeContent() throws IOException;
}

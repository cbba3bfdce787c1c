package com.lanrobex.office.wio.docmodel.geometry;

import java.io.IOException;

/**
 * Writes the fill of a shape.
 */
public interface IFillPropertyWriter {
	void writeBasic() throws IOException;

	void writeContent() throws IOException;
}

package com.lanrobex.office.wio.docmodel.geometry;

import java.io.IOException;

/**
 * Writes the outline of a shape.
 */
public interface ILinePropertyWriter {
	void writeBasic() throws IOException;

	void writeContent() throws IOException;
}

package com.lanrobex.office.wio.docmodel.geometry;

import java.io.IOException;

/**
 * Writes the position and size of a shape.
 */
public interface ITransformPropertyWriter {
	void writeBasic() throws IOException;

	void writeContent() throws IOException;
}

package com.lanrobex.office.wio.docmodel.geometry;

/**
 * Writes the outline of a shape.
 */
public interface ILinePropertyWriter {
	void writeBasic() throws Exception;

	void writeContent() throws Exception;
}

package com.lanrobex.office.wio.docmodel.geometry;

/**
 * Writes the position and size of a shape.
 */
public interface ITransformPropertyWriter {
	void writeBasic() throws Exception;

	void writeContent() throws Exception;
}

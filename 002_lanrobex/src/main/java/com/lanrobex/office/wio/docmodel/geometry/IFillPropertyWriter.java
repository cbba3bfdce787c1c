package com.lanrobex.office.wio.docmodel.geometry;

/**
 * Writes the fill of a shape.
 */
public interface IFillPropertyWriter {
	void writeBasic() throws Exception;

	void writeContent() throws Exception;
}

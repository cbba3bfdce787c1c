package com.lanrobex.office.wio.docmodel.geometry;

/**
 * Writes how text wraps around a shape.
 */
public interface IWrapPropertyWriter {
	void writeContent() throws Exception;
}

package com.lanrobex.office.wio.docmodel.geometry;

/**
 * Writes the lock properties of a shape.
 */
public interface ILockPropertyWriter {
	void writeContent() throws Exception;
}

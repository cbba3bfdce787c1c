package com.lanrobex.office.wio.docmodel.geometry;

import java.io.IOException;

/**
 * Writes the lock properties of a shape.
 */
public interface ILockPropertyWriter {
	void writeContent() throws IOException;
}

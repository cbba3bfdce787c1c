package com.lanrobex.office.wio.docmodel.geometry;

/**
 * Imports the text box content of a shape.
 */
public interface IShapeTextImporter {
	void getTxbxContent() throws Exception;
}

package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.word.content.Shape;

import java.io.IOException;

/**
 * Converts a shape of the file into the document model.
 */
public interface IShapeConvertor {
	Shape convert() throws IOException;
}

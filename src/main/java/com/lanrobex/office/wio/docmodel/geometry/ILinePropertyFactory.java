package com.lanrobex.office.wio.docmodel.geometry;

/**
 * Makes the line property of a shape.
 */
public interface ILinePropertyFactory {
	LineProperty getLineProperty();
}

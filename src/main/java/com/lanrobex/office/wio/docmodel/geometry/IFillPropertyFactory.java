package com.lanrobex.office.wio.docmodel.geometry;

/**
 * Makes the fill property of a shape.
 */
public interface IFillPropertyFactory {
	FillProperty getFillProperty();
}

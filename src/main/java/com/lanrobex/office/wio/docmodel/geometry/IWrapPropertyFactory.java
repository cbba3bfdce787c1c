package com.lanrobex.office.wio.docmodel.geometry;

/**
 * Makes the wrap property of a shape.
 */
public interface IWrapPropertyFactory {
	WrapProperty getWrapProperty();
}

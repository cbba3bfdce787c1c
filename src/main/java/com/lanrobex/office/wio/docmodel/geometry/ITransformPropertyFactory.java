package com.lanrobex.office.wio.docmodel.geometry;

/**
 * Makes the transform property of a shape.
 */
public interface ITransformPropertyFactory {
	TransformProperty getTransformProperty();
}

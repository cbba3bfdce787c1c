package com.lanrobex.office.word.rendering;

/**
 * The scale a shape group applies to the shapes in it.
 */
public interface IGroupScaleProvider {

	double getGroupXScale();

	double getGroupYScale();
}

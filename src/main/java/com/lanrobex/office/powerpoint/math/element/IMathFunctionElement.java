package com.lanrobex.office.powerpoint.math.element;

/**
 * A math element that is a function (accent, fraction, ...) of its arguments.
 */
public interface IMathFunctionElement {

}

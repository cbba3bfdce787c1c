package com.lanrobex.office.powerpoint.math;

/**
 * An argument of a math function element.
 */
public interface IMathArgument {

}

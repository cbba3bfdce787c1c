package com.lanrobex.office.powerpoint.math;

/**
 * Control properties of a math function element (the run properties of its control characters).
 */
public interface IControlProperties {

}

package com.lanrobex.office.powerpoint.model.animation;

/**
 * The interval between the iterations of an animation, as a time or a percentage.
 */
public interface IIterateInterval {
}

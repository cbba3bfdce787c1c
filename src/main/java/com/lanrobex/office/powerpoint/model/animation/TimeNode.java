package com.lanrobex.office.powerpoint.model.animation;

/**
 * Base of the animation time nodes.
 */
public class TimeNode {
}

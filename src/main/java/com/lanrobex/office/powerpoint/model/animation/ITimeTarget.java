package com.lanrobex.office.powerpoint.model.animation;

/**
 * What a time condition aims at (a shape, a sound, a time node).
 */
public interface ITimeTarget {
}

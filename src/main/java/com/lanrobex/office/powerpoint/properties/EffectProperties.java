package com.lanrobex.office.powerpoint.properties;

/**
 * Properties of shape effects (shadow, glow, soft edge, reflection) of a shape.
 */
public class EffectProperties extends HashMapElementProperties {
	private static final long serialVersionUID = 1L;
}

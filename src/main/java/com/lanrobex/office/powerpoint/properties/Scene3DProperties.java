package com.lanrobex.office.powerpoint.properties;

/**
 * Properties of the 3-D scene (camera and light rig) of a shape.
 */
public class Scene3DProperties extends HashMapElementProperties {
	private static final long serialVersionUID = 1L;
}

/*
 * Shape base type that adds one flag, locked2, which FlaggedShapeBuilder.build sets after the
 * shape is created.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.util.Key;

public abstract class FlaggedShape extends Shape {

	boolean locked2;

	public FlaggedShape(PPTContext context, Key shapeId, String name) {
		super(context, shapeId, name);
	}


}

/*
 * Adds one boolean, held as locked3 and copied into the shape's locked2, on top of ShapeBuilder;
 * newShape stays abstract, so a subclass picks the concrete FlaggedShape.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.util.Key;

public abstract class FlaggedShapeBuilder extends ShapeBuilder {

	private boolean locked3;

	public FlaggedShapeBuilder(Key shapeId, String name) {
		super(shapeId, name);
		locked3 = false;
	}



	public final FlaggedShapeBuilder setLocked2(boolean locked) {
		this.locked3 = locked;
		return this;
	}

	@SuppressWarnings({"unchecked", "cast", "RedundantCast"})
	public FlaggedShape build(PPTContext context) {
		// Uses ShapeBuilder's createShape explicitly, since this class's own createShape override
		// calls build and would loop.
		FlaggedShape s = (FlaggedShape) super.createShape(context);
		s.locked2 = locked3;
		return s;
	}


	@Override
	public Shape createShape(PPTContext context) {
		return build(context);
	}
}

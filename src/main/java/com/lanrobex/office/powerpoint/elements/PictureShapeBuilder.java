/*
 * Builds PictureShape objects: the picture blip is required when the shape is created, and the
 * picture's locked and visible flags are copied in after the shared properties. Visibility
 * defaults to true and the lock to false.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.style.ShapeStyleProperty;
import com.lanrobex.office.powerpoint.util.Key;

/**
 * @see PictureShape
 */
public final class PictureShapeBuilder extends PropertiedShapeBuilder {
	/**
	 * Set through setLocked3 and stored on the shape as pictureLocked.
	 */
	private boolean locked4;
	private boolean visible;
	/**
	 * Must be set before build: newShape throws a RuntimeException while it is null.
	 */
	private ShapeStyleProperty blip;

	public PictureShapeBuilder(Key shapeId, String name) {
		super(shapeId, name);
		this.locked4 = false;
		this.visible = true;
	}

	@SuppressWarnings({"unchecked", "cast", "RedundantCast"})
	public final PictureShape build(PPTContext context) {
		// Calls the parent's buildShape directly because this class's buildShape and createShape
		// both route back to build.
		PictureShape s = (PictureShape) super.buildShape(context);
		s.pictureLocked = locked4;
		s.pictureVisible = visible;
		return s;
	}


	@SuppressWarnings({"unchecked", "cast", "RedundantCast"})
	public final PictureShapeBuilder setLocked3(boolean isLocked3) {
		this.locked4 = isLocked3;
		return this;
	}

	public final PictureShapeBuilder setBlip(ShapeStyleProperty blip) {
		this.blip = blip;
		return this;
	}

	public final PictureShapeBuilder setVisible(boolean visible) {
		this.visible = visible;
		return this;
	}


	@Override
	public final PropertiedShape buildShape(PPTContext context) {
		return build(context);
	}


	@Override
	public final PropertiedShapeBuilder setGrouped(boolean grouped) {
		throw new UnsupportedOperationException();
	}

	@Override
	protected final Shape newShape(PPTContext context, Key shapeId,
			String name) {
		if (blip == null) throw new RuntimeException("Must have picture blip");
		return new PictureShape(context, shapeId, name, blip);
	}

	@Override
	public final Shape createShape(PPTContext context) {
		return build(context);
	}
}

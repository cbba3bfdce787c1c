/*
 * Builds PictureShape instances and requires a blip to be set first. build, buildStyled and
 * createShape(PPTContext) all end in StyledShapeBuilder.buildStyled, which reaches the
 * three-argument createShape here. The picture's own hidden and locked flags are applied after
 * that. Pictures start locked.
 */
package com.lanrobex.office.powerpoint.text.element;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.properties.TwoPartProperty;

public final class PictureShapeBuilder extends StyledShapeBuilder {

	private boolean hidden5;
	private TwoPartProperty blip;
	private boolean locked3;

	public PictureShapeBuilder(final Key id, final String name) {
		super(id, name);
		// Pictures default to locked, while the lock flags in the base builders start false.
		this.locked3 = true;
		this.hidden5 = false;
	}

	public final PictureShape createShape(final PPTContext context) {
		final PictureShape shape = (PictureShape) super.buildStyled(context);
		// These assignments run after ShapeBuilder.build has copied its flags, so they override
		// the hidden and locked values it set.
		shape.hidden = this.hidden5;
		shape.locked = this.locked3;
		return shape;
	}

	public final PictureShapeBuilder setHidden(final boolean hidden) {
		this.hidden5 = hidden;
		return this;
	}

	public final PictureShapeBuilder setBlip(final TwoPartProperty blip) {
		this.blip = blip;
		return this;
	}

	public final PictureShapeBuilder setLocked2(boolean locked) {
		this.locked3 = locked;
		return this;
	}

	@Override
	protected final Shape createShape(final PPTContext context,
			final Key shapeid, final String name) {
		// Checked at build time, not in setBlip, so setBlip(null) is accepted and the later build
		// fails with a RuntimeException.
		if (this.blip == null) {
			throw new RuntimeException("Must have picture blip");
		}
		return new PictureShape(context, shapeid, name, this.blip);
	}

	@Override
	public final StyledShape buildStyled(final PPTContext context) {
		return createShape(context);
	}

	@Override
	public final Shape build(final PPTContext context) {
		return createShape(context);
	}

	@Override
	public final StyledShapeBuilder setRotated2(final boolean rotated) {
		throw new UnsupportedOperationException();
	}
}

/*
 * Base for builders that collect a shape's identifier, name, flags, tags and geometry reference.
 * In build, the subclass's createShape makes a fresh Shape and these values are copied onto it.
 * Setters return this for chaining. Tags start as an empty GeometryPropertyTable rather than null.
 */
package com.lanrobex.office.powerpoint.text.element;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.properties.GeometryPropertyTable;
import com.lanrobex.office.powerpoint.properties.MediaProperties;

public abstract class ShapeBuilder {

	private Key id;

	private String name;
	private boolean locked;
	private boolean flipped;
	private boolean rotated;
	private boolean hidden;

	private boolean fixed;
	private boolean placeholder;
	private GeometryPropertyTable tags;
	private MediaProperties fillRef;

	public ShapeBuilder(final Key id, final String name) {
		this.id = id;
		this.name = name;
		this.locked = false;
		this.flipped = false;
		this.rotated = false;
		this.hidden = false;
		this.placeholder = false;
		this.fixed = false;
		this.tags = new GeometryPropertyTable();
	}

	/**
	 * Not final: GroupShapeBuilder overrides it so that setting geometry on a group throws.
	 */
	public ShapeBuilder setGeometry(final MediaProperties fillRef) {
		this.fillRef = fillRef;
		return this;
	}

	/**
	 * Called once per build with this builder's id and name; it must return a new Shape, because
	 * build writes fields onto the returned object.
	 */
	protected abstract Shape createShape(PPTContext context, Key id,
			String name);

	public final ShapeBuilder setTags(final GeometryPropertyTable tags) {
		this.tags = tags;
		return this;
	}

	/**
	 * Each call makes a new shape, but the tags table and geometry reference objects are shared by
	 * every shape this builder builds, so changing one changes all of them.
	 */
	public Shape build(final PPTContext context) {
		final Shape shape = createShape(context, this.id, this.name);
		shape.tags = this.tags;
		shape.fillRef = this.fillRef;
		shape.locked = this.locked;
		shape.flipped = this.flipped;
		shape.rotated = this.rotated;
		shape.hidden = this.hidden;
		shape.textHidden = this.fixed;
		shape.fixed = this.placeholder;
		return shape;
	}

	public final ShapeBuilder markPlaceholder() {
		this.placeholder = true;
		return this;
	}

	public final ShapeBuilder setFlipped(final boolean flipped) {
		this.flipped = flipped;
		return this;
	}

	public final ShapeBuilder setRotated(final boolean rotated) {
		this.rotated = rotated;
		return this;
	}

	public final ShapeBuilder setRotatedFlag(final boolean rotated2) {
		this.rotated = rotated2;
		return this;
	}

	public final ShapeBuilder setFixed(final boolean hidden) {
		this.fixed = hidden;
		return this;
	}

	public final ShapeBuilder setHiddenText(final boolean hiddenText) {
		this.hidden = hiddenText;
		return this;
	}
}

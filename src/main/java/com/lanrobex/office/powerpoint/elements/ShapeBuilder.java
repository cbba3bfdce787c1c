/*
 * Base of the builder hierarchy: setters record id, name, text properties, style and flags, and
 * createShape asks the subclass's newShape for the concrete shape before copying these values into
 * it. The subclasses here override createShape to add their own fields and reach this method
 * through explicit super calls. Every setter returns the builder so calls can be chained.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.style.ShapeStyle;
import com.lanrobex.office.powerpoint.style.TextRegistry;
import com.lanrobex.office.powerpoint.util.Key;

public abstract class ShapeBuilder {

	private Key shapeId;
	private String name;

	private TextRegistry properties;
	private ShapeStyle style;

	private boolean hidden;
	private boolean locked;
	private boolean deleted;
	private boolean rotated;
	private boolean topLevel;
	private boolean anchored;

	public ShapeBuilder(Key shapeId, String name) {
		this.shapeId = shapeId;
		this.name = name;

		hidden = false;
		locked = false;
		deleted = false;
		rotated = false;
		topLevel = false;
		anchored = false;

		// A fresh registry per builder; every shape built from the same builder shares this one
		// object unless setProperties replaces it.
		properties = new TextRegistry();
	}


	public final ShapeBuilder setProperties(TextRegistry properties) {
		this.properties = properties;
		return this;
	}

	/**
	 * Not final so builders for shapes that cannot be placeholders can override it to throw.
	 */
	public ShapeBuilder setStyle(ShapeStyle style) {
		this.style = style;
		return this;
	}


	public final ShapeBuilder setHidden(boolean hidden) {
		this.hidden = hidden;
		return this;
	}

	public final ShapeBuilder setLocked(boolean locked) {
		this.locked = locked;
		return this;
	}


	public final ShapeBuilder setFixedSize(boolean fixedSize) {
		this.locked = fixedSize;
		return (ShapeBuilder) this;
	}

	public final ShapeBuilder setRotated(boolean rotated) {
		this.rotated = rotated;
		return this;
	}

	/**
	 * No setter clears this flag again on the same builder.
	 */
	public final ShapeBuilder setTopLevel() {
		topLevel = true;
		return this;
	}


	public final ShapeBuilder setAnchored(boolean anchored) {
		this.anchored = anchored;
		return (ShapeBuilder) this;
	}



	protected abstract Shape newShape(PPTContext context, Key shapeId, String name);

	public Shape createShape(PPTContext context) {
		Shape shape = newShape(context, shapeId, name);
		shape.properties = properties;
		shape.style = style;
		shape.hidden = hidden;
		shape.locked = locked;
		shape.deleted = deleted;
		shape.noFill = rotated;
		shape.rotated = topLevel;
		shape.anchored = anchored;
		return shape;
	}
}

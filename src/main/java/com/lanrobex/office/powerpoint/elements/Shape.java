/*
 * Base type of the shape hierarchy: it holds the context, id and name given at construction, a
 * text property registry, an optional style and a set of flags. Builders in the same package write
 * the registry, style and flags directly after constructing the shape.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.style.ShapeStyle;
import com.lanrobex.office.powerpoint.style.TextRegistry;
import com.lanrobex.office.powerpoint.properties.HyperlinkGetter;
import com.lanrobex.office.powerpoint.util.Key;

public abstract class Shape {

	protected PPTContext context;

	private Key shapeId;
	private String name;

	TextRegistry properties;
	ShapeStyle style;

	boolean hidden;
	boolean locked;
	boolean deleted;
	boolean noFill;
	boolean rotated;
	boolean anchored;

	protected Shape(PPTContext context, Key shapeId, String name) {
		this.context = context;
		this.shapeId = shapeId;
		this.name = name;

		hidden = false;
		locked = false;
		deleted = false;
		anchored = false;
	}

	public final Key getShapeId() {
		return shapeId;
	}

	public final String getName() {
		return name;
	}

	public boolean hasStyle() {
		return style != null;
	}

	public final HyperlinkGetter getStyleRef() {
		// Guava's checkNotNull throws NullPointerException when no style is set, so callers should
		// test hasStyle first.
		return new HyperlinkGetter((ShapeStyle) com.google.common.base.Preconditions.checkNotNull(style));
	}


	public final TextRegistry getProperties() {
		return properties;
	}

	@Override
	public String toString() {
		return "Shape [ID=" + shapeId + ", name=" + name + "]";
	}
}

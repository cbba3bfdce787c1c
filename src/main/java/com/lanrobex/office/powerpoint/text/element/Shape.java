/*
 * Base for every slide shape: it keeps an identifier, a name, per-shape flags, tags and an
 * optional geometry reference. ShapeBuilder.build sets the package-private fields right after
 * construction.
 */
package com.lanrobex.office.powerpoint.text.element;

import com.google.common.base.Preconditions;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.properties.GeometryPropertyTable;
import com.lanrobex.office.powerpoint.properties.MediaProperties;
import com.lanrobex.office.powerpoint.tablestyle.BulletProperties;

public abstract class Shape {

	private Key id;

	private String name;
	boolean locked;
	boolean flipped;
	boolean rotated;
	boolean hidden;

	boolean textHidden;
	boolean fixed;
	GeometryPropertyTable tags;
	MediaProperties fillRef;
	protected PPTContext context;

	protected Shape(final PPTContext context, final Key id, final String name) {
		this.context = context;
		this.id = id;
		this.name = name;
		this.locked = false;
		this.flipped = false;
		this.rotated = false;
		this.textHidden = false;
	}

	/**
	 * A shape counts as a placeholder exactly when a geometry reference is present; GroupShapeNode
	 * overrides this to false.
	 */
	public boolean isPlaceholder() {
		return this.fillRef != null;
	}

	public final Key getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	/**
	 * Throws NullPointerException through Guava's checkNotNull when no geometry reference was set,
	 * so check isPlaceholder first; each call wraps the reference in a new BulletProperties.
	 */
	public final BulletProperties getGeometry() {
		return new BulletProperties(Preconditions
				.checkNotNull(this.fillRef));
	}

	public final GeometryPropertyTable getTags() {
		return this.tags;
	}

	@Override
	public String toString() {
		return "Shape [ID=" + this.id + ", name=" + this.name + "]";
	}
}

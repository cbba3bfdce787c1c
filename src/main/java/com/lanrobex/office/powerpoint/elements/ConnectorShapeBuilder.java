/*
 * Builds ConnectorShape objects: the inherited shape and text settings are applied first, then the
 * start and end connection sites are attached. build, buildShape and createShape all route to
 * build, which reaches the parent builders through explicit super calls so the overrides do not
 * loop. Connectors reject placeholder styling, so setStyle and placeholder always throw.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.style.ShapeStyle;
import com.lanrobex.office.powerpoint.util.Key;

/**
 * @see PropertiedShape
 */
public final class ConnectorShapeBuilder extends PropertiedShapeBuilder {

	/**
	 * Null until setStartSite is called; build copies it as is, so an unset site stays null on the
	 * shape, and the same holds for endSite.
	 */
	private ConnectionSite startSite;
	private ConnectionSite endSite;

	public ConnectorShapeBuilder(Key shapeId, String name) {
		super(shapeId, name);
	}

	public final ConnectorShapeBuilder setStartSite(Key site, int siteIndex) {
		startSite = new ConnectionSite(site, siteIndex);
		return (ConnectorShapeBuilder) this;
	}

	public final ConnectorShapeBuilder setEndSite(Key site, int siteIndex) {
		endSite = new ConnectionSite(site, siteIndex);
		return (ConnectorShapeBuilder) this;
	}


	@SuppressWarnings({"unchecked", "cast", "RedundantCast"})
	public final ConnectorShape build(PPTContext context) {
		// Calls the parent's buildShape directly; calling this.buildShape would re-enter build and
		// recurse without end.
		ConnectorShape s = (ConnectorShape) super.buildShape(context);
		s.startSite = startSite;
		s.endSite = endSite;
		return s;
	}

	/**
	 * Connection shapes cannot be placeholders; always throws.
	 */
	public static ConnectorShapeBuilder placeholder() {
		throw new IllegalStateException("ConnetionShape is a placeholder?");
	}

	@Override
	public final PropertiedShape buildShape(PPTContext context) {
		return build(context);
	}

	@Override
	protected final Shape newShape(PPTContext context, Key id, String name) {
		return new ConnectorShape(context, id, name);
	}



	@Override
	public final Shape createShape(PPTContext context) {
		return build(context);
	}


	/**
	 * Connectors cannot be a placeholder, so setting a style always throws.
	 */
	@Override
	public final ShapeBuilder setStyle(ShapeStyle style) {
		return placeholder();
	}


}

/*
 * Base for shapes that hold a color map, an optional fill holder and a name. Each shape is exposed
 * through a ShapeWrapper built lazily around a peer that the subclass supplies from createPeer.
 * Model and style lookups are left to subclasses.
 */
package com.lanrobex.office.powerpoint.picture;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.ParagraphProperties;
import com.lanrobex.office.powerpoint.model.ShapeDelegate;
import com.lanrobex.office.powerpoint.model.ShapeWrapper;
import com.lanrobex.office.powerpoint.text.element.ColorMap;
import com.lanrobex.office.powerpoint.text.element.FillHolder;
import com.lanrobex.office.powerpoint.properties.ChartProperties;

public abstract class ShapeBase extends PictureBase implements ShapeDelegate {
	@Override
	public final ParagraphProperties getAdapter() {
		// The wrapper is built on the first request and cached, so later calls return the same
		// wrapper without calling createPeer again; getDelegate shares this cache.
		if (properties == null)
			properties = new ShapeWrapper(createPeer());
		return properties;
	}

	protected ShapeBase(PPTContext context, ColorMap cpv) {
		super(context);
		this.info = cpv;
	}

	protected ShapeBase(PPTContext context, String name, ColorMap cpv) {
		this(context, cpv);
		// The name is assigned after chaining, so it stays null when the two-argument constructor
		// is used.
		this.name = name;
	}

	public final void setFormat(FillHolder format) {
		this.format = format;
	}

	public final FillHolder getFormat() {
		return format;
	}

	public abstract ElementProperties getModel();

	public final ShapeWrapper getDelegate() {
		if (properties == null)
			properties = new ShapeWrapper(createPeer());
		return properties;
	}

	protected abstract ShapeDelegate createPeer();

	public final ColorMap getInfo() {
		return info;
	}

	private ShapeWrapper properties;
	protected String name;
	protected FillHolder format;
	protected ColorMap info;

	public abstract ChartProperties getTextStyle();

	public abstract ChartProperties getLineStyle();

	public abstract ChartProperties getFillStyle();
}

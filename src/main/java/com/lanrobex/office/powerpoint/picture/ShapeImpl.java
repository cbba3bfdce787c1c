/*
 * Concrete shape whose model and text, line and fill styles come from a layout slide. That slide
 * is looked up in the document by the primary key on every call, with nothing cached here. The
 * shape also keeps locked, hidden and grouped flags and uses a ShapePeer built from itself as its
 * delegate peer.
 */
package com.lanrobex.office.powerpoint.picture;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.model.ShapeDelegate;
import com.lanrobex.office.powerpoint.text.element.ColorMap;
import com.lanrobex.office.powerpoint.properties.ChartProperties;

public class ShapeImpl extends ShapeBase {
	/**
	 * The enter key becomes the primary key that getContainer uses to find the layout; the
	 * title-body key is kept as the secondary key.
	 */
	public ShapeImpl(PPTContext context, ColorMap color, Key enterKey, Key titleBodyKey) {
		super(context, color);
		this.primary = enterKey;
		this.secondary = titleBodyKey;
	}

	public final void setLocked(boolean locked) {
		this.locked = locked;
	}

	public final void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public final ElementProperties getModel() {
		return getContainer().getModel();
	}

	public final void setGrouped(boolean grouped) {
		this.grouped = grouped;
	}

	@Override
	protected final ShapeDelegate createPeer() {
		return new ShapePeer(this);
	}

	@Override
	public final ChartProperties getTextStyle() {
		return getContainer().getStyleSource().getTextStyle();
	}

	@Override
	public final ChartProperties getLineStyle() {
		return getContainer().getStyleSource().getLineStyle();
	}

	@Override
	public final ChartProperties getFillStyle() {
		return getContainer().getStyleSource().getFillStyle();
	}

	// resolves the layout registered under the primary key
	public final LayoutSlide getContainer() {
		return getDocument().getLayout(primary);
	}

	public final boolean isLocked() {
		return locked;
	}

	private boolean locked;
	private boolean hidden;
	private boolean grouped;
	private Key primary;
	private Key secondary;
}

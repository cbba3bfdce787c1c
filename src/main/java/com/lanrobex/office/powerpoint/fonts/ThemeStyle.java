/*
 * Style reached through two lookups: its key finds a StyleItem via the context's getLayout, and
 * that item's key in turn finds the StyleRecord that holds the data. The font resolver and the
 * outlines are resolved through this chain on each call. Enabled, hidden and flagged are plain
 * fields that start false.
 */
package com.lanrobex.office.powerpoint.fonts;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.FontSource;
import com.lanrobex.office.powerpoint.elements.ThemeRef;
import com.lanrobex.office.powerpoint.style.Outline;
import com.lanrobex.office.powerpoint.util.Key;

public class ThemeStyle extends ShapeStyle {

	private Key owner;
	private Key key;

	private boolean enabled;
	private boolean hidden;
	private boolean flagged;

	public ThemeStyle(PPTContext context, ThemeRef ref, Key id, Key owner) {
		super(context, ref);
		this.key = id;
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.office.powerpoint.fonts.ShapeStyle#createResolver()
	 */
	@Override
	protected final FontSource createResolver() {
		// The resolver wraps this style, and ShapeStyle caches it on first use.
		return new ThemeResolver(this);
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.office.powerpoint.fonts.ShapeStyle#getStyle()
	 */
	@Override
	public final FontResolver getStyle() {
		return getItem().getStyle();
	}

	public final StyleItem getItem() {
		return this.getContext().getLayout(key);
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public final void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	@Override
	public Outline getHeadPart() {
		// Two hops per call: the layout lookup, then the notes lookup, then the record's outline.
		return getItem().getItem().getHeadPart();
	}

	@Override
	public Outline getBodyPart() {
		return getItem().getItem().getBodyPart();
	}

	@Override
	public Outline getTailPart() {
		return getItem().getItem().getTailPart();
	}
}

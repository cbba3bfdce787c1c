/*
 * Style that refers to a StyleRecord by key instead of holding style data itself. Its font
 * resolver and its head, body and tail outlines are all looked up through the context's getNotes
 * on each call. They therefore follow whatever record the key maps to at that moment. The
 * remaining fields carry display state, with defaults set in init.
 */
package com.lanrobex.office.powerpoint.fonts;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.FontSource;
import com.lanrobex.office.powerpoint.elements.ThemeRef;
import com.lanrobex.office.powerpoint.style.Outline;
import com.lanrobex.office.powerpoint.util.Key;

public class StyleItem extends StyleBase {

	private Key key;

	private boolean visible;
	private boolean locked;
	private String label;
	private StyleKind kind;

	private boolean hiddenFlag;
	private boolean flaggedFlag;

	public StyleItem(PPTContext context, ThemeRef source, Key key) {
		super(context, source);
		init(key);
	}

	public StyleItem(PPTContext context, String name, ThemeRef source, Key key) {
		super(context, name, source);
		init(key);
	}

	private void init(Key key) {
		// Both constructors share these defaults: visible and locked are true, the label is empty,
		// the kind is Custom and both flags are false.
		this.key = key;
		this.visible = true;
		this.locked = true;
		this.label = "";
		this.kind = StyleKind.Custom;
		this.hiddenFlag = false;
		this.flaggedFlag = false;
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.office.powerpoint.fonts.ShapeStyle#createResolver()
	 */
	@Override
	protected final FontSource createResolver() {
		// Gives the resolver this item, so the cache built from it resolves through this item.
		return new StyleItemResolver(this);
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.office.powerpoint.fonts.ShapeStyle#getStyle()
	 */
	@Override
	public final FontResolver getStyle() {
		return getItem().getStyle();
	}

	public final StyleRecord getItem() {
		// Not cached: every call repeats the lookup, so the getters below always reflect the
		// record currently stored for the key.
		return this.getContext().getNotes(key);
	}

	public final boolean isVisible() {
		return visible;
	}

	/**
	 * @param visible the visible to set
	 */
	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * @param locked the locked to set
	 */
	public final void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * @param label the label to set
	 */
	public final void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @param kind the kind to set
	 */
	public final void setKind(StyleKind kind) {
		this.kind = kind;
	}

	/**
	 * @param hidden the hiddenFlag to set
	 */
	public final void setHidden(boolean hidden) {
		this.hiddenFlag = hidden;
	}

	/**
	 * @param flagged the flaggedFlag to set
	 */
	public final void setFlagged(boolean flagged) {
		this.flaggedFlag = flagged;
	}

	@Override
	public Outline getHeadPart() {
		return getItem().getHeadPart();
	}

	@Override
	public Outline getBodyPart() {
		return getItem().getBodyPart();
	}

	@Override
	public Outline getTailPart() {
		return getItem().getTailPart();
	}
}

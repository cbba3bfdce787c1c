/*
 * Collects a text property table, styles and an enabled flag, then builds a TextContentCache
 * through the inherited build path and copies those three values onto it; build and build2 both
 * end in createShape.
 */
package com.lanrobex.office.powerpoint.text.element;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.properties.ChartProperties;
import com.lanrobex.office.powerpoint.properties.TextPropertyTable;

public final class TextContentCacheBuilder extends StyledShapeBuilder {
	private TextPropertyTable textProperties = new TextPropertyTable();
	private ChartProperties styles = new ChartProperties();
	private boolean enabled = true;

	public TextContentCacheBuilder(Key key, String name) {
		super(key, name);
	}

	public final TextContentCacheBuilder setTextProperties(
			TextPropertyTable property) {
		this.textProperties = property;
		return this;
	}

	@Override
	protected final Shape createElement(PPTContext context, Key key,
			String name) {
		return new TextContentCache(context, key, name);
	}

	public final TextContentCache createShape(PPTContext context) {
		// This calls the superclass build2 directly rather than this class's override, so it does
		// not recurse back into createShape; the cast holds only when that call returns the object
		// made by createElement.
		TextContentCache sh = (TextContentCache) super.build2(context);
		sh.enabled = this.enabled;
		// The table and the styles object are assigned by reference, so every shape built from
		// this builder shares them.
		sh.textProperties = this.textProperties;
		sh.styles = this.styles;
		return sh;
	}

	@Override
	public final StyledShape build2(PPTContext context) {
		return createShape(context);
	}

	@Override
	public final Shape build(PPTContext context) {
		return createShape(context);
	}

	public final TextContentCacheBuilder setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

}

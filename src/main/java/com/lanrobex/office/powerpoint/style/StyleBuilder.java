/*
 * Base builder for ShapeFill results. Items, codes and kind are gathered through chained setters.
 * build asks the subclass for a fresh result through createResult and then assigns these three
 * fields to it.
 */
package com.lanrobex.office.powerpoint.style;

import java.util.ArrayList;
import java.util.List;

public abstract class StyleBuilder {

	protected List items = new ArrayList<Color2>();
	protected List codes = new ArrayList<Integer>();
	protected EnumValue2 kind;

	public final StyleBuilder addItem(Color2 item) {
		items.add(item);
		return this;
	}

	public final StyleBuilder addCode(int code) {
		codes.add(code);
		return this;
	}

	public final StyleBuilder setKind(EnumValue2 kind) {
		this.kind = kind;
		return this;
	}

	protected abstract ShapeFill createResult();

	public ShapeFill build() {
		ShapeFill style = createResult();
		// The lists are assigned and not copied, so the result shares them with this builder;
		// items or codes added after build also show up in results already built.
		style.items = items;
		style.codes = codes;
		style.kind = kind;
		return style;
	}
}

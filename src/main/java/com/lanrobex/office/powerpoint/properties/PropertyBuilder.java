/*
 * Collects colour items, integer indices and an attributes enum through chained setters, then
 * build gets a FillBase from the subclass's create and hands it all three.
 */
package com.lanrobex.office.powerpoint.properties;

import java.util.ArrayList;
import java.util.List;

public abstract class PropertyBuilder {

	protected EnumProperty attributes;
	protected List items;
	protected List indices;

	public PropertyBuilder() {
		this.items = new ArrayList();
		this.indices = new ArrayList();
	}

	protected abstract FillBase create();

	public final PropertyBuilder addItem(ColorValue item) {
		items.add(item);
		return this;
	}

	public final PropertyBuilder addIndex(int index) {
		indices.add(Integer.valueOf(index));
		return this;
	}

	public final PropertyBuilder setAttributes(EnumProperty attributes) {
		this.attributes = attributes;
		return this;
	}

	public FillBase build() {
		FillBase base = create();
		// The lists are assigned, not copied, so later addItem or addIndex calls change the built
		// FillBase too; attributes stays null if it was never set.
		base.items = this.items;
		base.indices = this.indices;
		base.attributes = this.attributes;
		return base;
	}

}

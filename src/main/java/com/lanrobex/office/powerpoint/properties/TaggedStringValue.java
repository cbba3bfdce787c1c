/*
 * Property naming a string with an optional map attached. Equality looks only at the name, so
 * values with the same name but different maps are equal, and subclasses also pass the isInstance
 * test.
 */
package com.lanrobex.office.powerpoint.properties;

import java.util.Map;

public class TaggedStringValue implements Property {
	private String name;
	private Map map;

	public TaggedStringValue(String name) {
		this.name = name;
	}

	public TaggedStringValue(String name, Map map) {
		this.name = name;
		this.map = map;
	}

	public final Map getMap() {
		return map;
	}

	@Override
	public final boolean equals(Property other) {
		if (!TaggedStringValue.class.isInstance(other))
			return false;
		TaggedStringValue tv = (TaggedStringValue) other;
		return name.equals(tv.name);
	}

	public final String getName() {
		return name;
	}
}

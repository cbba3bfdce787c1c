package com.lanrobex.office.powerpoint.properties;

public abstract class PropertyLookup {

	public final Property getOrNull(int id) {
		Property property = find(id);
		// Turns the Property.NULL sentinel from find into null; every other result passes through
		// unchanged.
		return property == Property.NULL ? null : property;
	}
	
	public abstract Property find(int id);
}

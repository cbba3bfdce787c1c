/*
 * Holds a spacing value as two integers, a percentage and a point figure, both derived from one
 * raw input by integer division. DEFAULT is built from zero. Equality compares both derived
 * fields.
 */
package com.lanrobex.office.powerpoint.properties.ext;

import com.lanrobex.office.powerpoint.properties.Property;

public class Space implements Property {
	public static final Space DEFAULT = new Space(0);

	public int spacingPercent;
	public int spacingPoints;

	public Space() {
	}

	/**
	 * Integer division truncates, so 250000 gives spacingPercent 250 and spacingPoints 2500, and
	 * 99 gives 0 for both.
	 */
	public Space(int val) {
		spacingPercent = val / 1000;
		spacingPoints = val / 100;
	}

	@Override
	public boolean equals(Property to) {
		if(to instanceof Space){
			if (this.spacingPercent != ((Space)to).spacingPercent
					|| this.spacingPoints != ((Space)to).spacingPoints){
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Applies the same derivation as the int constructor to an existing instance, replacing both
	 * fields.
	 */
	public void create(int value) {
		spacingPercent = value / 1000;
		spacingPoints = value / 100;
	}
}

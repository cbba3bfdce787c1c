/*
 * Keeps a ColorSource only for equality and printing: resolve ignores it and returns the value of
 * ColorValue.black, 0, which is fully transparent black.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.ColorSource;
import com.lanrobex.office.powerpoint.model.ParagraphProperties;

class SystemColor extends ColorValue {
	private ColorSource system;

	public SystemColor(ColorSource system) {
		this.system = system;
	}

	@Override
	public final int resolve(ParagraphProperties paragraphProperties) {
		return black.resolve(paragraphProperties);
	}

	@Override
	public final boolean equalTo(Property property) {
		boolean eq = false;
		if (property instanceof SystemColor) {

			// Sources are compared by reference.
			eq = this.system == ((SystemColor) property).system;
		}
		return eq;
	}
	
	@Override
	public String toString() {
		// Prints as SysColor(...) around the source's own toString.
		return new StringBuilder("SysColor(").append(system).append(")").toString();
	}

}

/*
 * Holds a theme style reference and its index, narrowed to int, for a cell fill in
 * RecordListBuilder. getColor converts the stored reference through ColorConverter. resolve looks
 * up a font face by that index in whichever FontResolver the caller passes in later.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.drawingml.StyleReference;
import com.lanrobex.office.powerpoint.fonts.FontResolver;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.ValueSource;

final class BulletIndexRef extends ValueSource {

	final RecordListBuilder owner;
	final int index;

	/**
	 * The reference the color is built from on every getColor call. It is kept as is, so a caller
	 * can read it again later.
	 */
	final StyleReference source;

	BulletIndexRef(RecordListBuilder owner, int index, StyleReference source) {
		this.owner = owner;
		this.index = index;
		this.source = source;
	}

	@Override
	public final Color2 getColor() {
		return ColorConverter.toColor(source);
	}

	@Override
	public final PropertyValue resolve(FontResolver resolver) {
		// The index is passed through unchanged, so its meaning depends on how the given resolver
		// numbers its font faces.
		return resolver.getFontFace(index);
	}

}

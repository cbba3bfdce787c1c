/*
 * Wraps a TextStyle background reference and its narrowed index, as created in
 * TextStyle.applyFrom. getColor converts the reference through ColorConverter on each call.
 * resolve fetches the font face at that index from the resolver it is given.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.drawingml.StyleReference;
import com.lanrobex.office.powerpoint.fonts.FontResolver;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.ValueSource;

final class TextStyleValue extends ValueSource {
	
	final TextStyle owner;
	final int index;
	/**
	 * Held unchanged from the slide background and converted again on each getColor call.
	 */
	final StyleReference source;
	
	TextStyleValue(TextStyle owner, int index, StyleReference source) {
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
		// The result depends only on the index and the resolver passed in.
		return resolver.getFontFace(index);
	}

}

/*
 * A color binding that takes its color from a FontReference and, on resolve, asks the FontResolver
 * for the font face at its index.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.model.ooxml.drawingml.FontReference;
import com.lanrobex.office.powerpoint.fonts.FontResolver;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.ColorBinding;
import com.lanrobex.office.powerpoint.style.PropertyValue;

final class ColorSlotBinding extends ColorBinding {
	final BindingOwner owner;
	final int index;
	final FontReference ref;

	ColorSlotBinding(BindingOwner owner, int index, FontReference ref) {
		this.owner = owner;
		this.index = index;
		this.ref = ref;
	}

	@Override
	public Color2 getColor() {
		return ColorConverter.convert(ref);
	}

	@Override
	public PropertyValue resolve(FontResolver resolver) {
		// Returns the resolver's value directly, unlike IndexedColorBinding, which wraps getEntry
		// in a PropertyValue2.
		return resolver.getFontFace(index);
	}
}

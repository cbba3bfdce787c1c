/*
 * A color binding built like ColorSlotBinding: the color still comes from the FontReference, but
 * resolve looks up the resolver's entry at index.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.model.ooxml.drawingml.FontReference;
import com.lanrobex.office.powerpoint.fonts.FontResolver;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.ColorBinding;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.PropertyValue2;

final class IndexedColorBinding extends ColorBinding {
	final BindingOwner owner;
	final int index;
	final FontReference ref;

	IndexedColorBinding(BindingOwner owner, int index, FontReference ref) {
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
		// Unlike ColorSlotBinding, the entry is wrapped in a new PropertyValue2 on every call, so
		// callers receive a fresh wrapper each time.
		return new PropertyValue2(resolver.getEntry(index));
	}
}

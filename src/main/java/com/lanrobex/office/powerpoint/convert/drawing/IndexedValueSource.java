/*
 * A ValueSource that fetches a style entry from the shape context at a fixed index and wraps it as
 * a Property, while its color comes from converting the stored style reference.
 */
package com.lanrobex.office.powerpoint.convert.drawing;

import com.lanrobex.office.powerpoint.model.ooxml.drawingml.ColorElement;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ValueSource;
import com.lanrobex.office.powerpoint.properties.ValueWrapper;
import com.lanrobex.office.powerpoint.picture.ShapeContext;

final class IndexedValueSource extends ValueSource {

	final StyleResolver resolver;
	final int index;
	final ColorElement styleRef;

	IndexedValueSource(StyleResolver resolver, int index, ColorElement styleRef) {
		this.resolver = resolver;
		this.index = index;
		this.styleRef = styleRef;
	}

	/**
	 * DirectValueSource returns getStyleProperty unwrapped, whereas here the result of
	 * getStyleEntry is wrapped in a ValueWrapper.
	 */
	@Override
	public final Property resolve(ShapeContext shapeContext) {
		return new ValueWrapper(shapeContext.getStyleEntry(index));
	}

	@Override
	public final ColorValue getColor() {
		return ColorConverter.toColor(this.styleRef);
	}
}

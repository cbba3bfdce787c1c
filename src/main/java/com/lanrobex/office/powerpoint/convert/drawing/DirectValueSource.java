/*
 * A ValueSource whose value is whatever property the shape context holds at a fixed style index,
 * and whose color is the stored style reference converted by ColorConverter.
 */
package com.lanrobex.office.powerpoint.convert.drawing;

import com.lanrobex.office.powerpoint.model.ooxml.drawingml.ColorElement;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ValueSource;
import com.lanrobex.office.powerpoint.picture.ShapeContext;

final class DirectValueSource extends ValueSource {

	final StyleResolver resolver;
	final int index;
	final ColorElement styleRef;

	DirectValueSource(StyleResolver resolver, int index, ColorElement styleRef) {
		this.resolver = resolver;
		this.index = index;
		this.styleRef = styleRef;
	}

	/**
	 * Returns the context's property unchanged, with no ValueWrapper around it.
	 */
	@Override
	public final Property resolve(ShapeContext shapeContext) {
		return shapeContext.getStyleProperty(index);
	}

	@Override
	public final ColorValue getColor() {
		return ColorConverter.toColor(this.styleRef);
	}
}

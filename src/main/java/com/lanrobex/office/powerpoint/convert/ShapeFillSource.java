/*
 * Pairs an index into a FontResolver's entries with a color and exposes both as a PropertySource.
 * The color is converted from its ColorData on each getColor call, and the value is looked up in
 * whichever resolver is passed to getValue.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.xml.dml.elements.ColorData;
import com.lanrobex.office.powerpoint.property.ColorValue;
import com.lanrobex.office.powerpoint.property.PropertySource;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.property.PropertyValues;
import com.lanrobex.office.powerpoint.fonts.FontResolver;

/**
 * 按索引引用主题中的样式，并附带一个颜色的{@link PropertySource}。
 **/
final class ShapeFillSource extends PropertySource{
	final int index;
	final ColorData colorData;
	final RecordListBuilder owner;

	ShapeFillSource(RecordListBuilder owner, int index, ColorData colorData) {
		this.owner = owner;
		this.index = index;
		this.colorData = colorData;
	}

	@Override
	public final ColorValue getColor() {
		// Converts on every call; no result is kept between calls.
		return ColorConverter.convert(colorData);
	}

	@Override
	public final PropertyValue getValue(FontResolver fontResolver) {
		// The index is applied only here, so the same source can give different entries for
		// resolvers built from different themes.
		return PropertyValues.of(fontResolver.getEntry(index));
	}
}

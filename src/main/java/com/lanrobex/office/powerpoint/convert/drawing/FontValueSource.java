/*
 * Supplies the font and the color of a font reference. resolve maps the typeface tag to the
 * theme's minor or major font through the shape context. getColor turns whichever color child of
 * the reference is set into a ColorValue. The two methods are independent and share no state.
 */
package com.lanrobex.office.powerpoint.convert.drawing;

import com.lanrobex.office.powerpoint.ColorSource;
import com.lanrobex.office.powerpoint.model.ooxml.drawingml.FontReferenceElement;
import com.lanrobex.office.powerpoint.properties.BulletProperty;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ValueSource;
import com.lanrobex.office.powerpoint.properties.ValueWrapper;
import com.lanrobex.office.powerpoint.theme.font.ScriptType;
import com.lanrobex.office.powerpoint.picture.ShapeContext;

import java.util.Locale;

final class FontValueSource extends ValueSource {

	final StyleResolver resolver;
	final String typeface;
	final FontReferenceElement reference;

	FontValueSource(StyleResolver resolver, String typeface, FontReferenceElement fontRef) {
		this.resolver = resolver;
		this.typeface = typeface;
		this.reference = fontRef;
	}

	/**
	 * Only the exact strings "minor" and "major" select a font, each looked up for the JVM default
	 * locale and the East Asian script. Any other tag, including null, gives a ValueWrapper around
	 * a null style.
	 */
	@Override
	public final Property resolve(ShapeContext shapeContext) {
		final BulletProperty style;
		if ("minor".equals(this.typeface)) {
			style = shapeContext.getMinorFont(Locale.getDefault(), ScriptType.EAST_ASIAN);
		} else if ("major".equals(this.typeface)) {
			style = shapeContext.getMajorFont(Locale.getDefault(), ScriptType.EAST_ASIAN);
		} else {
			style = null;
		}
		return new ValueWrapper(style);
	}

	@Override
	public final ColorValue getColor() {
		ColorValue result = null;
		final FontReferenceElement fontRef = this.reference;
		// Scaled RGB is checked first. Otherwise the children are tried in order: sRGB, HSL,
		// system, scheme, then preset. If none is set, null is returned.
		if (fontRef.scRgbColor != null) {
			result = ColorValue.fromScaledRgb(fontRef.scRgbColor.red, fontRef.scRgbColor.green,
					fontRef.scRgbColor.blue);
		} else {
			if (fontRef.srgbColor != null) {
				// Parses the stored text as base 16, so "FF0000" gives 16711680. Non-hex text, or
				// a value above 7FFFFFFF, makes valueOf throw NumberFormatException.
				int argb = Integer.valueOf(new String(fontRef.srgbColor.value), 16).intValue();
				return ColorValue.fromRgb(argb);
			}
			if (fontRef.hslColor != null) {
				return ColorValue.fromHsl(fontRef.hslColor.hue, fontRef.hslColor.saturation,
						fontRef.hslColor.luminance);
			}
			if (fontRef.systemColor != null) {
				// An empty last color falls back to the Stub system source instead of being
				// parsed.
				if (fontRef.systemColor.lastColor.length != 0) {
					return ColorValue.fromRgb(Integer.valueOf(new String(
							fontRef.systemColor.lastColor), 16).intValue());
				}
				return ColorValue.ofSystem(ColorSource.Stub);
			}
			if (fontRef.schemeColor != null) {
				return ColorValue.ofScheme(
						ValueParsers.parseThemeColor(fontRef.schemeColor.value));
			}
			if (fontRef.presetColor != null) {
				return ColorValue.ofSystem(
						ValueParsers.parseColorName(fontRef.presetColor.value));
			}
		}
		return result;
	}
}

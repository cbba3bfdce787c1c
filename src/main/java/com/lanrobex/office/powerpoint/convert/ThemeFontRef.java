/*
 * A value source for a font reference, with two jobs. getColor builds a Color2 from the first
 * color kind that is set in the reference. resolve asks the given FontResolver for font properties
 * chosen by the theme name "minor" or "major". Modifiers are converted into an immutable list only
 * when there are some. Otherwise the plain factory is used.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.SchemeColor;
import com.lanrobex.office.powerpoint.drawingml.FontReference;
import com.lanrobex.office.powerpoint.fonts.FontResolver;
import com.lanrobex.office.powerpoint.model.textstyle.FontCategory;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.PropertyList;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.PropertyValue2;
import com.lanrobex.office.powerpoint.style.ValueSource;

import java.util.List;
import java.util.Locale;

final class ThemeFontRef extends ValueSource {

	final ElementConverter owner;
	final String themeName;
	final FontReference source;

	ThemeFontRef(ElementConverter owner, String name, FontReference source) {
		this.owner = owner;
		this.themeName = name;
		this.source = source;
	}

	/**
	 * The kinds are checked in a fixed order: scRgb, srgb, hsl, system, preset, then scheme. Only
	 * the first one that is non-null counts. Each kind's modifiers list must be non-null, or
	 * size() throws.
	 */
	@Override
	public final Color2 getColor() {
		final Color2 color;
		FontReference ref = source;
		if(ref.scRgbColor != null) {
			List mods;
			if((mods = ref.scRgbColor.modifiers).size() != 0) {
				com.google.common.collect.ImmutableList  f = com.google.common.collect.ImmutableList.copyOf(ColorConverter.convertModifiers(mods));
				color = Color2.fromRgbScaled(ref.scRgbColor.red, ref.scRgbColor.green, ref.scRgbColor.blue, f);
			} else {
				color = Color2.fromRgbScaled(ref.scRgbColor.red, ref.scRgbColor.green, ref.scRgbColor.blue);
			}
		} else if(ref.srgbColor != null) {
			// the rgb value is stored as hex text
			byte[] bytes = ref.srgbColor.value;
			// new String uses the platform default charset. Integer.valueOf then reads the text as
			// base 16, for example "FF8000" gives 16744448. Text that is not valid hex throws
			// NumberFormatException.
			String text = new String(bytes);
			List modifiers;
			if((modifiers = ref.srgbColor.modifiers).size() != 0) {
				com.google.common.collect.ImmutableList  mods = com.google.common.collect.ImmutableList.copyOf(ColorConverter.convertModifiers(modifiers));
				color = Color2.fromRgb(Integer.valueOf(text, 16).intValue(), mods);
			} else {
				color = Color2.fromRgb(Integer.valueOf(text, 16).intValue());
			}
		} else if(ref.hslColor != null) {
			List mods;
			if((mods = ref.hslColor.modifiers).size() != 0) {
				com.google.common.collect.ImmutableList  f = com.google.common.collect.ImmutableList.copyOf(ColorConverter.convertModifiers(mods));
				color = Color2.fromHsl(ref.hslColor.hue, ref.hslColor.saturation, ref.hslColor.luminance, f);
			} else {
				color = Color2.fromHsl(ref.hslColor.hue, ref.hslColor.saturation, ref.hslColor.luminance);
			}
		} else if(ref.systemColor != null) {
			// A non-empty lastColor is parsed as hex, the same way as srgb. lastColor must be
			// non-null, or length throws.
			if(ref.systemColor.lastColor.length != 0) {
				byte[] bytes = ref.systemColor.lastColor;
				String text = new String(bytes);
				List modifiers;
				if((modifiers = ref.systemColor.modifiers).size() != 0) {
					com.google.common.collect.ImmutableList  mods = com.google.common.collect.ImmutableList.copyOf(ColorConverter.convertModifiers(modifiers));
					color = Color2.fromRgb(Integer.valueOf(text, 16).intValue(), mods);
				} else {
					color = Color2.fromRgb(Integer.valueOf(text, 16).intValue());
				}
			} else {
				// An empty lastColor falls back to SchemeColor.Stub, with or without modifiers.
				List modifiers;
				if((modifiers = ref.systemColor.modifiers).size() != 0) {
					com.google.common.collect.ImmutableList  mods = com.google.common.collect.ImmutableList.copyOf(ColorConverter.convertModifiers(modifiers));
					color = Color2.fromSchemeColor(SchemeColor.Stub, mods);
				} else {
					color = Color2.fromSchemeColor(SchemeColor.Stub);
				}
			}
		} else if(ref.presetColor != null) {
			List modifiers;
			if((modifiers = ref.presetColor.modifiers).size() != 0) {
				com.google.common.collect.ImmutableList  mods = com.google.common.collect.ImmutableList.copyOf(ColorConverter.convertModifiers(modifiers));
				color = Color2.fromPreset(EnumConverter.toPresetColor(ref.presetColor.value), mods);
			} else {
				color = Color2.fromPreset(EnumConverter.toPresetColor(ref.presetColor.value));
			}
		} else if(ref.schemeColor != null) {
			List modifiers;
			if((modifiers = ref.schemeColor.modifiers).size() != 0) {
				com.google.common.collect.ImmutableList  mods = com.google.common.collect.ImmutableList.copyOf(ColorConverter.convertModifiers(modifiers));
				color = Color2.fromSchemeColor(EnumConverter.toSchemeColor(ref.schemeColor.value), mods);
			} else {
				color = Color2.fromSchemeColor(EnumConverter.toSchemeColor(ref.schemeColor.value));
			}
		} else {
			// No color kind was set, so the caller receives null.
			color = null;
		}
		return color;
	}
	
	@Override
	public final PropertyValue resolve(FontResolver resolver) {
		// Both branches pass Locale.getDefault(), so the result depends on the JVM's default
		// locale. Both also pass FontCategory.EAST_ASIAN.
		PropertyList props = null;
		if("minor".equals(themeName)) {
			props = resolver.buildMinorProperties(Locale.getDefault(),
					FontCategory.EAST_ASIAN);
		} else if("major".equals(themeName)) {
			props = resolver.buildLatinProperties(Locale.getDefault(),
					FontCategory.EAST_ASIAN);
		}
		// Any theme name other than "minor" or "major" leaves props null, which is still wrapped
		// and returned.
		return new PropertyValue2(props);
	}

}

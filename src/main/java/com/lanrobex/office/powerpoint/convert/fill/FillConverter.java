/*
 * Converts the DrawingML color held by one of five model types (plain color, gradient stop, solid
 * fill, style matrix reference, table text style) into a ColorValue. Every overload checks the
 * same slots in a fixed order: scRGB, sRGB, HSL, system, scheme, preset. It returns the value
 * built from the first non-null slot, or null when none is set. Hex values held as arrays are
 * parsed base 16, and scheme and preset names go through ValueParsers. Only the style-reference
 * overload reads attached effects. The methods are static and share no state.
 */
package com.lanrobex.office.powerpoint.convert.fill;

import com.lanrobex.office.powerpoint.ColorSource;
import com.lanrobex.office.powerpoint.drawingml.model.Color2;
import com.lanrobex.office.powerpoint.drawingml.model.ColorPercentEffect;
import com.lanrobex.office.powerpoint.drawingml.model.GradientStop;
import com.lanrobex.office.powerpoint.drawingml.model.SolidFill;
import com.lanrobex.office.powerpoint.drawingml.model.StyleMatrixReference;
import com.lanrobex.office.powerpoint.drawingml.model.TableStyleTextStyle;
import com.lanrobex.office.powerpoint.properties.ColorValue;

public final class FillConverter {
	/**
	 * If several slots are set, the earlier one in the order wins. A null color argument throws
	 * NullPointerException on the first field read.
	 */
	public static ColorValue convert(Color2 color) {
		ColorValue result = null;
		if (color.scrgbColor != null) {
			return ColorValue.fromScaledRgb(color.scrgbColor.red,
					color.scrgbColor.green, color.scrgbColor.blue);
		}
		if (color.srgbColor != null) {
			// The array becomes text and is read as base 16, so "FF8000" gives 16744448. Text that
			// is not hex makes Integer.valueOf throw NumberFormatException.
			String value4 = new String(color.srgbColor.value);
			return ColorValue.fromRgb(Integer.valueOf(value4, 16));
		}
		if (color.hslColor != null) {
			return ColorValue.fromHsl(color.hslColor.hue,
					color.hslColor.saturation, color.hslColor.luminance);
		}
		if (color.sysColor != null) {
			// Checking the length first avoids Integer.valueOf("", 16), which would throw. An
			// empty system value falls back to ColorValue.ofSystem(ColorSource.Stub) instead.
			if (color.sysColor.value.length != 0) {
				final String value5 = new String(color.sysColor.value);
				return ColorValue.fromRgb(Integer.valueOf(value5, 16));
			}
			return ColorValue.ofSystem(ColorSource.Stub);
		} else {
			// This is reached only when sysColor is null, because both system branches return.
			if (color.schemeColor != null) {
				return ColorValue.ofScheme(ValueParsers.parseThemeColor(color.schemeColor.value));
			}
			// Preset names are also wrapped with ofScheme, but they are resolved by parseColorName
			// rather than parseThemeColor.
			if (color.presetColor != null) {
				return ColorValue.ofScheme(ValueParsers
						.parseColorName(color.presetColor.value));
			}
		}
		return result;
	}

	/**
	 * This follows the same slot order and fallbacks as the Color2 overload, read through this
	 * model's shorter field names.
	 */
	public static ColorValue convert(GradientStop gradientStop) {
		ColorValue result = null;
		if (gradientStop.scrgbClr != null) {
			return ColorValue.fromScaledRgb(gradientStop.scrgbClr.red,
					gradientStop.scrgbClr.green, gradientStop.scrgbClr.blue);
		}
		if (gradientStop.srgbClr != null) {
			String value4 = new String(gradientStop.srgbClr.value);
			return ColorValue.fromRgb(Integer.valueOf(value4, 16));
		}
		if (gradientStop.hslClr != null) {
			return ColorValue.fromHsl(gradientStop.hslClr.hue,
					gradientStop.hslClr.saturation, gradientStop.hslClr.luminance);
		}
		if (gradientStop.sysClr != null) {
			if (gradientStop.sysClr.value.length != 0) {
				final String value5 = new String(gradientStop.sysClr.value);
				return ColorValue.fromRgb(Integer.valueOf(value5, 16));
			}
			return ColorValue.ofSystem(ColorSource.Stub);
		} else {
			if (gradientStop.schemeClr != null) {
				return ColorValue.ofScheme(ValueParsers.parseThemeColor(gradientStop.schemeClr.value));
			}
			
			if (gradientStop.prstClr != null) {
				return ColorValue.ofScheme(ValueParsers
						.parseColorName(gradientStop.prstClr.value));
			}
		}
		return result;
	}

	/**
	 * This has the same order, parsing and null result as the Color2 overload.
	 */
	public static ColorValue convert(SolidFill solidFill) {
		ColorValue result = null;
		if (solidFill.scrgbColor != null) {
			return ColorValue.fromScaledRgb(solidFill.scrgbColor.red,
					solidFill.scrgbColor.green, solidFill.scrgbColor.blue);
		}
		if (solidFill.srgbColor != null) 
		{
			String value4 = new String(solidFill.srgbColor.value);
			return ColorValue.fromRgb(Integer.valueOf(value4, 16));
		}
		if (solidFill.hslColor != null) {
			return ColorValue.fromHsl(solidFill.hslColor.hue,
					solidFill.hslColor.saturation, solidFill.hslColor.luminance);
		}
		if (solidFill.sysColor != null) {
			if (solidFill.sysColor.value.length != 0) {
				final String value5 = new String(solidFill.sysColor.value);
				return ColorValue.fromRgb(Integer.valueOf(value5, 16));
			}
			return ColorValue.ofSystem(ColorSource.Stub);
		} else {
			if (solidFill.schemeColor != null) {
				return ColorValue.ofScheme(ValueParsers.parseThemeColor(solidFill.schemeColor.value));
			}
			if (solidFill.presetColor != null) {
				return ColorValue.ofScheme(ValueParsers
						.parseColorName(solidFill.presetColor.value));
			}			
		}
		return result;
	}
	
	public static ColorValue convert(StyleMatrixReference styleRef) {
		ColorValue result = null;
		if (styleRef.scrgbColor != null) {
			// With no effects, only the channels are used. Otherwise the first effect is cast to
			// ColorPercentEffect and its value becomes the alpha argument. Any other effect type
			// at index 0 throws ClassCastException, and later effects are ignored.
			if (styleRef.scrgbColor.effects.isEmpty()) {
				return ColorValue.fromScaledRgb(styleRef.scrgbColor.red, 
						styleRef.scrgbColor.green, styleRef.scrgbColor.blue);
			}
			else {
				return (ColorValue.fromScaledArgb(
						((ColorPercentEffect) styleRef.scrgbColor.effects.get(0)).value,
						styleRef.scrgbColor.red,
						styleRef.scrgbColor.green,
						styleRef.scrgbColor.blue));
			}
		}
		if (styleRef.srgbColor != null) {
			// The hex text is parsed in both branches below. Only the presence of effects decides
			// between fromArgb and fromRgb.
			String value = new String(styleRef.srgbColor.value);
			if (!styleRef.srgbColor.effects.isEmpty()) {
				return (ColorValue.fromArgb(((ColorPercentEffect) styleRef.srgbColor.effects.get(0)).value, Integer.valueOf(value, 16)));
			}
			return ColorValue.fromRgb(Integer.valueOf(value, 16));
		}
		// HSL colors take no effect into account here, unlike the scRGB, sRGB and system slots.
		if (styleRef.hslColor != null) {
			return ColorValue.fromHsl(styleRef.hslColor.hue,
					styleRef.hslColor.saturation, styleRef.hslColor.luminance);
		}
		if (styleRef.sysColor != null) {
			if (styleRef.sysColor.value.length != 0) {
				final String value5 = new String(styleRef.sysColor.value);
				// This uses the same first-effect alpha rule as sRGB. An empty system value still
				// goes to the Stub fallback below, whatever effects it carries.
				if (!styleRef.sysColor.effects.isEmpty()) {
					return ColorValue.fromArgb(((ColorPercentEffect) styleRef.sysColor.effects.get(0)).value, Integer.valueOf(value5, 16));
				}
				return ColorValue.fromRgb(Integer.valueOf(value5, 16));
			}
			return ColorValue.ofSystem(ColorSource.Stub);
		} else {
			if (styleRef.schemeColor != null) {
				return ColorValue.ofScheme(ValueParsers.parseThemeColor(styleRef.schemeColor.value));
			}
			if (styleRef.prstColor != null) {
				return ColorValue.ofScheme(ValueParsers
						.parseColorName(styleRef.prstColor.value));
			}
		}
		return result;
	}

	/**
	 * This mirrors the Color2 overload exactly, with no effect handling.
	 */
	public static ColorValue convert(TableStyleTextStyle textStyle) {
		ColorValue result = null;
		if (textStyle.scrgbColor != null) {
			return ColorValue.fromScaledRgb(textStyle.scrgbColor.red,
					textStyle.scrgbColor.green, textStyle.scrgbColor.blue);
		}
		if (textStyle.srgbColor != null) {
			String value4 = new String(textStyle.srgbColor.value);
			return ColorValue.fromRgb(Integer.valueOf(value4, 16));
		}
		if (textStyle.hslColor != null) {
			return ColorValue.fromHsl(textStyle.hslColor.hue,
					textStyle.hslColor.saturation, textStyle.hslColor.luminance);
		}
		if (textStyle.sysColor != null) {
			if (textStyle.sysColor.value.length != 0) {
				final String value5 = new String(textStyle.sysColor.value);
				return ColorValue.fromRgb(Integer.valueOf(value5, 16));
			}
			return ColorValue.ofSystem(ColorSource.Stub);
		} else {
			if (textStyle.schemeColor != null) {
				return ColorValue.ofScheme(ValueParsers.parseThemeColor(textStyle.schemeColor.value));
			}
			if (textStyle.prstColor != null) {
				return ColorValue.ofScheme(ValueParsers
						.parseColorName(textStyle.prstColor.value));
			}
		}
		// Null means no color slot was set, so callers must handle a null result.
		return result;
	}
}

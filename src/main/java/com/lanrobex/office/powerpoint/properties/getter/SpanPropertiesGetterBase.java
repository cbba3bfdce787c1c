/*
 * Converts span properties, looked up by integer key, into typed text formatting values.
 * Subclasses supply getProperty, and each getter casts the result unchecked to the class it
 * expects. Fill properties are reduced to a single ARGB int through a ColorScheme, falling back to
 * transparent or to the scheme's dark color depending on the getter. Only the font-name getters
 * tolerate a missing property; the others dereference it directly.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.ColorSchemeTextColorOverride;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.StringProperty;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.SpanStyle;

import com.google.common.base.Preconditions;

import javax.annotation.CheckForNull;

public abstract class SpanPropertiesGetterBase {

	protected abstract Property getProperty(int name);

	/**
	 * Used for font size and character spacing. checkArgument throws IllegalArgumentException
	 * unless the value is stored in points.
	 */
	private int getWidthPoint(int name) {
		WidthProperty p = getPropertyByName(name);
		Preconditions.checkArgument(p.getType() == WidthProperty.POINT);
		return p.getValue();
	}

	@SuppressWarnings("unchecked")
	private <T extends Property> T getPropertyByName(int name) {
		return (T) getProperty(name);
	}

	/**
	 * Any BooleanProperty not equal to BooleanProperty.TRUE counts as false, and a missing
	 * property throws NullPointerException.
	 */
	private boolean getBoolean(int name) {
		BooleanProperty p = getPropertyByName(name);
		return p.equals(BooleanProperty.TRUE);
	}

	public int getFontSize() {
		return getWidthPoint(SpanProperties.FontSize);
	}

	public boolean isBold() {
		return getBoolean(SpanProperties.Bold);
	}

	public boolean isItalic() {
		return getBoolean(SpanProperties.Italic);
	}

	/**
	 * Pattern fills are checked first and render transparent. Then come no fill, which is also
	 * transparent, and solid fill, which uses its color. Any other fill kind falls back to the
	 * scheme's dark color.
	 */
	public int getTextColor(ColorScheme colorScheme) {
		FillProperty fill = getPropertyByName(SpanProperties.TextFill);
		if (FillProperty.PatternFill.class.isInstance(fill)) {
			return ColorProperty.TRANSPARENT.getARGB(colorScheme);
		} else if (fill.equals(FillProperty.NoFill.getInstance())) {
			return ColorProperty.TRANSPARENT.getARGB(colorScheme);
		} else if (FillProperty.SolidFill.class.isInstance(fill)) {
			ColorProperty c = ((FillProperty.SolidFill) fill).getFillColor();
			return c.getARGB(colorScheme);
		} else {
			return ColorProperty.DARK.getARGB(colorScheme);
		}
	}

	public SpanStyle.UnderlineType getUnderlineType() {
		EnumProperty<SpanStyle.UnderlineType> e = getPropertyByName(SpanProperties.Underline);
		return e.getValue();
	}

	public int getUnderlineColor(ColorScheme colorScheme) {
		FillProperty fill = getPropertyByName(SpanProperties.UnderlineFill);
		// the scheme's text color is replaced by this span's text color
		colorScheme = new ColorSchemeTextColorOverride(colorScheme, ColorProperty.formARGBBase(getTextColor(colorScheme)));
		// The override makes the TextColor scheme slot resolve to this span's text color. A
		// follow-text underline therefore gets the same ARGB as getTextColor, and so does a solid
		// fill that refers to the text color slot.
		if(fill.isFollowText()) {
			return colorScheme.getSchemeColor(ColorScheme.ColorSchemeEnum.TextColor).getARGB(colorScheme);
		}
		if (fill.equals(FillProperty.NoFill.getInstance())) {
			return ColorProperty.TRANSPARENT.getARGB(colorScheme);
		} else if (FillProperty.SolidFill.class.isInstance(fill)) {
			ColorProperty c = ((FillProperty.SolidFill) fill).getFillColor();
			return c.getARGB(colorScheme);
		} else {
			return ColorProperty.DARK.getARGB(colorScheme);
		}
	}

	public SpanStyle.StrikeThroughType getStrikeThroughType() {
		EnumProperty<SpanStyle.StrikeThroughType> e = getPropertyByName(SpanProperties.StrikeThrough);
		return e.getValue();
	}

	/**
	 * Unlike the text color, an unrecognised fill kind gives transparent here rather than the dark
	 * color.
	 */
	public int getHightlight(ColorScheme colorScheme) {
		FillProperty fill = getPropertyByName(SpanProperties.Hightlight);
		if (fill.equals(FillProperty.NoFill.getInstance())) {
			return ColorProperty.TRANSPARENT.getARGB(colorScheme);
		} else if (FillProperty.SolidFill.class.isInstance(fill)) {
			ColorProperty c = ((FillProperty.SolidFill) fill).getFillColor();
			return c.getARGB(colorScheme);
		} else {
			return ColorProperty.TRANSPARENT.getARGB(colorScheme);
		}
	}

	public SpanStyle.CapsType getCapsType() {
		EnumProperty<SpanStyle.CapsType> e = getPropertyByName(SpanProperties.Caps);
		return e.getValue();
	}

	public int getCharacterSpacing() {
		return getWidthPoint(SpanProperties.CharacterSpacing);
	}

	public boolean isNormalizeHeights() {
		return getBoolean(SpanProperties.NormalizeHeights);
	}

	public int getBaseline() {
		WidthProperty baseline = getPropertyByName(SpanProperties.Baseline);
		// Requires per-mille units. This is a state check, so it throws IllegalStateException,
		// whereas getWidthPoint throws IllegalArgumentException.
		Preconditions.checkState(baseline.getType() == WidthProperty.PROMILS);
		return baseline.getValue();
	}

	@CheckForNull
	private String getFontName(int name) {
		@SuppressWarnings("unchecked")
		ContainerProperty<FontProperties> p = (ContainerProperty<FontProperties>) getPropertyByName(name);
		if (p != null && p.getProperties() != null) {
			StringProperty s = (StringProperty) p.getProperties().getProperty(FontProperties.TypefaceTypeface);
			if (s != null) {
				return s.getValue();
			}
		}
		return null;

	}

	@CheckForNull
	public String getLatinFontName() {
		return getFontName(SpanProperties.LatinFontName);
	}

	@CheckForNull
	public String getEastAsianFontName() {
		return getFontName(SpanProperties.EastAsianFontName);
	}

	@CheckForNull
	public String getComplexScriptFontName() {
		return getFontName(SpanProperties.ComplexScriptFontName);
	}

	@CheckForNull
	public String getSymbolFontName() {
		return getFontName(SpanProperties.SymbolFontName);
	}

	@Override
	public String toString() {
		// Calls every getter, so it throws whenever a required property is missing or stored in
		// the wrong units.
		return "SpanPropertiesGetterBase [getFontSize()=" + getFontSize() + ", isBold()=" + isBold() + ", isItalic()="
				+ isItalic() + ", getUnderlineType()=" + getUnderlineType() + ", getStrikeThroughType()="
				+ getStrikeThroughType() + ", getCapsType()=" + getCapsType() + ", getCharacterSpacing()="
				+ getCharacterSpacing() + ", isNormalizeHeights()=" + isNormalizeHeights() + ", getBaseline()="
				+ getBaseline() + ", getLatinFontName()=" + getLatinFontName() + ", getEastAsianFontName()="
				+ getEastAsianFontName() + ", getComplexScriptFontName()=" + getComplexScriptFontName()
				+ ", getSymbolFontName()=" + getSymbolFontName() + "]";
	}

}

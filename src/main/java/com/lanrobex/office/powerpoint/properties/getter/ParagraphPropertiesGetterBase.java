/*
 * Turns paragraph properties, looked up by integer key through the subclass's getProperty, into
 * typed values for layout. Each public getter fetches one property, casts it unchecked to the
 * class it expects, and unwraps it. Margins, first-line indent and default tab space must be
 * stored in EMUs, or a state check throws. List level falls back to 0 when absent, and the bullet
 * typeface, default span and end-paragraph accessors tolerate missing nested containers. Most
 * other getters dereference the property directly, so a subclass must supply those keys.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.StringProperty;
import com.lanrobex.office.powerpoint.properties.TabsProperty;
import com.lanrobex.office.powerpoint.properties.TextBulletProperty;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.ParagraphStyle;

import com.google.common.base.Preconditions;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ParagraphPropertiesGetterBase {

	/**
	 * Of the getters below, only getListLevel, getDefaultSpanProperties and
	 * getEndParagraphProperties check this result for null; the others dereference it or return it
	 * as is.
	 */
	@Nullable
	protected abstract Property getProperty(int name);

	/**
	 * The unchecked cast lets each getter assign to the property class it expects. A wrong stored
	 * type therefore surfaces as a ClassCastException at the caller's assignment, not inside this
	 * method.
	 */
	@SuppressWarnings("unchecked")
	private <T extends Property> T getPropertyByName(int name) {
		return (T) getProperty(name);
	}

	@Nonnull
	public int getLeftMargin() {
		WidthProperty p = getPropertyByName(ParagraphProperties.LeftMargin);
		// checkState throws IllegalStateException for any unit other than EMUs, so callers always
		// receive EMUs.
		Preconditions.checkState(p.getType() == WidthProperty.EMUS);
		return p.getValue();
	}

	@Nonnull
	public int getRightMargin() {
		WidthProperty p = getPropertyByName(ParagraphProperties.RightMargin);
		Preconditions.checkState(p.getType() == WidthProperty.EMUS);
		return p.getValue();
	}

	@Nonnull
	public int getListLevel() {
		IntProperty p = getPropertyByName(ParagraphProperties.ListLevel);
		// A paragraph with no list level property is treated as level 0.
		return p == null ? 0 : p.getValue();
	}

	@Nonnull
	public int getFirstLineIndent() {
		WidthProperty p = getPropertyByName(ParagraphProperties.FirstLineIndent);
		Preconditions.checkState(p.getType() == WidthProperty.EMUS);
		return p.getValue();
	}

	@Nonnull
	public ParagraphStyle.Alignment getAlignment() {
		EnumProperty<ParagraphStyle.Alignment> p = getPropertyByName(ParagraphProperties.Alignment_2);
		return p.getValue();
	}

	@Nonnull
	public int getDefaultTabSpace() {
		WidthProperty p = getPropertyByName(ParagraphProperties.DefaultTabSpace);
		Preconditions.checkState(p.getType() == WidthProperty.EMUS);
		return p.getValue();
	}

	@Nonnull
	public boolean isRightToLeft() {
		BooleanProperty p = getPropertyByName(ParagraphProperties.RightToLeft);
		return p.getBooleanValue();
	}

	@Nonnull
	public boolean isEastAsianLineBreak() {
		BooleanProperty p = getPropertyByName(ParagraphProperties.EastAsianLineBreak);
		return p.getBooleanValue();
	}

	@Nonnull
	public ParagraphStyle.TextAlignment getFontAlignment() {
		EnumProperty<ParagraphStyle.TextAlignment> p = getPropertyByName(ParagraphProperties.FontAlignment);
		return p.getValue();
	}

	@Nonnull
	public boolean isLatinLineBreak() {
		BooleanProperty p = getPropertyByName(ParagraphProperties.LatinLineBreak);
		return p.getBooleanValue();
	}

	@Nonnull
	public boolean isHangingPunctuation() {
		BooleanProperty p = getPropertyByName(ParagraphProperties.HangingPunctuation);
		return p.getBooleanValue();
	}

	/**
	 * Unlike the margins, the spacing values are not unit-checked. The type and the value come
	 * from the same WidthProperty, so a caller reads the matching type getter to know how to
	 * interpret the value; the same applies to SpaceBefore and SpaceAfter.
	 */
	@Nonnull
	public int getLineSpacingType() {
		WidthProperty p = getPropertyByName(ParagraphProperties.LineSpacing);
		return p.getType();
	}

	@Nonnull
	public int getLineSpacing() {
		WidthProperty p = getPropertyByName(ParagraphProperties.LineSpacing);
		return p.getValue();
	}

	@Nonnull
	public int getSpaceBeforeType() {
		WidthProperty p = getPropertyByName(ParagraphProperties.SpaceBefore);
		return p.getType();
	}

	@Nonnull
	public int getSpaceBefore() {
		WidthProperty p = getPropertyByName(ParagraphProperties.SpaceBefore);
		return p.getValue();
	}

	@Nonnull
	public int getSpaceAfterType() {
		WidthProperty p = getPropertyByName(ParagraphProperties.SpaceAfter);
		return p.getType();
	}

	@Nonnull
	public int getSpaceAfter() {
		WidthProperty p = getPropertyByName(ParagraphProperties.SpaceAfter);
		return p.getValue();
	}

	@Nonnull
	public int getTextBulletColor(ColorScheme scheme) {
		ColorProperty p = getPropertyByName(ParagraphProperties.TextBulletColor);
		// The bullet color may refer to scheme slots, so the same property yields different ARGB
		// values under different schemes.
		return p.getARGB(scheme);
	}

	@Nonnull
	public boolean isTextBulletSizeFollowText() {
		WidthProperty p = getPropertyByName(ParagraphProperties.TextBulletSize);
		return p.isFollowText();
	}

	@Nonnull
	public int getTextBulletSizeType() {
		WidthProperty p = getPropertyByName(ParagraphProperties.TextBulletSize);
		return p.getType();
	}

	@Nonnull
	public int getTextBulletSize() {
		WidthProperty p = getPropertyByName(ParagraphProperties.TextBulletSize);
		return p.getValue();
	}

	@Nonnull
	public boolean isTextBulletTypefaceFollowText() {
		// The container itself must be present. If it holds no FontProperties, the bullet is
		// reported as not following the text font.
		@SuppressWarnings("unchecked")
		ContainerProperty<FontProperties> p = (ContainerProperty<FontProperties>) getPropertyByName(ParagraphProperties.TextBulletTypeface);
		FontProperties fontProperties = p.getProperties();
		if (fontProperties != null) {
			return fontProperties.isFollowText();
		} else {
			return false;
		}

	}

	@CheckForNull
	public String getTextBulletTypeface() {
		@SuppressWarnings("unchecked")
		ContainerProperty<FontProperties> p = (ContainerProperty<FontProperties>) getPropertyByName(ParagraphProperties.TextBulletTypeface);
		FontProperties fontProperties = p.getProperties();
		// Returns null when either the nested FontProperties or its typeface string is missing.
		StringProperty s = fontProperties != null ? (StringProperty) fontProperties.getProperty(FontProperties.TypefaceTypeface) : null;
		if (s != null) {
			return s.getValue();
		} else {
			return null;
		}
	}

	@Nonnull
	public TextBulletProperty getTextBullet() {
		// Passed through without a null check, so an absent bullet property reaches the caller as
		// null.
		return getPropertyByName(ParagraphProperties.TextBullet);
	}

	@Nonnull
	public TabsProperty getTabList() {
		return getPropertyByName(ParagraphProperties.TabList);
	}

	@SuppressWarnings("unchecked")
	@CheckForNull
	public SpanProperties getDefaultSpanProperties() {
		// Returns null both when the property is absent and when the container holds no
		// properties.
		ContainerProperty<SpanProperties> p = (ContainerProperty<SpanProperties>) getPropertyByName(ParagraphProperties.DefaultSpanProperties);
		if (p != null) {
			return p.getProperties();
		} else {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	@CheckForNull
	public ParagraphProperties getEndParagraphProperties() {
		ContainerProperty<ParagraphProperties> p = (ContainerProperty<ParagraphProperties>) getPropertyByName(ParagraphProperties.EndParagraphProperties);
		if (p != null) {
			return p.getProperties();
		} else {
			return null;
		}
	}

}

package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.properties.EffectProperties;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.LineProperties;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * A theme: its colour scheme, major and minor fonts, and the style matrix (fill, line, effect
 * and background fill styles) that shape style references index.
 */
public class Theme extends PresentationObject implements ColorScheme.ColorSchemeReference {
	private static final long serialVersionUID = 1L;

	private String name;
	private ColorScheme colorScheme;
	private FontProperties majorFont;
	private FontProperties minorFont;
	private final List<FillProperty> fillStyles = new ArrayList<FillProperty>();
	private final List<FillProperty> backgroundFillStyles = new ArrayList<FillProperty>();
	private final List<LineProperties> lineStyles = new ArrayList<LineProperties>();
	private final List<EffectProperties> effectStyles = new ArrayList<EffectProperties>();

	public Theme(@Nonnull PPTContext context, String name, @Nonnull ColorScheme colorScheme) {
		super(context);
		this.name = name;
		this.colorScheme = colorScheme;
	}

	public String getName() {
		return name;
	}

	@Override
	@Nonnull
	public ColorScheme getColorScheme() {
		return colorScheme;
	}

	/**
	 * A style matrix fill: index 0 is no fill, 1 to 999 the fill styles, from 1001 on the
	 * background fill styles. Null when the index is past the lists.
	 */
	@CheckForNull
	public FillProperty getFillPropertyById(int index) {
		if (index == 0) {
			return FillProperty.NoFill.getInstance();
		}
		if (index >= 1001) {
			return get(backgroundFillStyles, index - 1001);
		}
		return get(fillStyles, index - 1);
	}

	/**
	 * A style matrix line, index 1 to 3; null for 0 or past the list.
	 */
	@CheckForNull
	public LineProperties getLinePropertyById(int index) {
		return get(lineStyles, index - 1);
	}

	@CheckForNull
	public EffectProperties getEffectPropertyById(int index) {
		return get(effectStyles, index - 1);
	}

	@CheckForNull
	public FontProperties getMajorFont() {
		return majorFont;
	}

	@CheckForNull
	public FontProperties getMinorFont() {
		return minorFont;
	}

	public void setMajorFont(FontProperties majorFont) {
		this.majorFont = majorFont;
	}

	public void setMinorFont(FontProperties minorFont) {
		this.minorFont = minorFont;
	}

	public List<FillProperty> getFillStyles() {
		return fillStyles;
	}

	public List<FillProperty> getBackgroundFillStyles() {
		return backgroundFillStyles;
	}

	public List<LineProperties> getLineStyles() {
		return lineStyles;
	}

	public List<EffectProperties> getEffectStyles() {
		return effectStyles;
	}

	private static <T> T get(List<T> list, int i) {
		return i >= 0 && i < list.size() ? list.get(i) : null;
	}
}

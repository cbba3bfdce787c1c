/*
 * Stores twelve theme colors in fields filled through setters and resolves a ColorSchemeEnum index
 * to one of them. An unset field, or an index with no matching case, falls back to
 * ColorProperty.TRANSPARENT after a warning, and StyleColor or TextColor give ColorProperty.DARK.
 * When this scheme is wrapped by ColorSchemeStyleColorOverride or ColorSchemeTextColorOverride,
 * the wrapper answers those two indices before the lookup reaches this class.
 */
package com.lanrobex.office.powerpoint.model;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.powerpoint.properties.ColorProperty;

import javax.annotation.CheckForNull;

/**
 * {@link ColorScheme} implementation, which own all colors directly.
 */
public class ColorSchemeImpl implements ColorScheme {
	private String schemeName;

	public ColorSchemeImpl() {
	}

	public ColorSchemeImpl(String name) {
		this.schemeName = name;
	}

	@CheckForNull
	public String getSchemeName() {
		return schemeName;
	}

	private ColorProperty dark1, dark2, light1, light2;
	private ColorProperty accent1, accent2, accent3, accent4, accent5, accent6;
	private ColorProperty hyperlink, hyperlinkFollowed;

	/**
	 * A null colorIndex makes the switch throw a NullPointerException. Example: with only accent1
	 * set, Accent1 returns it, Accent2 returns TRANSPARENT, and an index such as Text1, which has
	 * no case here, also returns TRANSPARENT.
	 */
	@Override
	public ColorProperty getSchemeColor(ColorSchemeEnum colorIndex) {
		ColorProperty result = null;
		switch (colorIndex) {
			case Accent1:
				result = accent1;
				break;
			case Accent2:
				result = accent2;
				break;
			case Accent3:
				result = accent3;
				break;
			case Accent4:
				result = accent4;
				break;
			case Accent5:
				result = accent5;
				break;
			case Accent6:
				result = accent6;
				break;
			case Light1:
				result = light1;
				break;
			case Light2:
				result = light2;
				break;
			case Dark1:
				result = dark1;
				break;
			case Dark2:
				result = dark2;
				break;
			case HyperlinkFollowed:
				result = hyperlinkFollowed;
				break;
			case Hyperlink:
				result = hyperlink;
				break;
			// No field backs these two indices, so ColorProperty.DARK is returned and a warning is
			// logged on every such call.
			case StyleColor:
			case TextColor:
				result = ColorProperty.DARK;
				DebugConfig.w("Set " + colorIndex.name()+ "!!!");
				break;
			default:
				break;
		}
		if (result == null) {
			DebugConfig.w("Can not find color " + colorIndex + ". Use transparent color instead.");
			result = ColorProperty.TRANSPARENT;
		}
		return result;
	}

	public void setDark1(ColorProperty dark1) {
		this.dark1 = dark1;
	}

	public void setDark2(ColorProperty dark2) {
		this.dark2 = dark2;
	}

	public void setLight1(ColorProperty light1) {
		this.light1 = light1;
	}

	public void setLight2(ColorProperty light2) {
		this.light2 = light2;
	}

	public void setAccent1(ColorProperty accent1) {
		this.accent1 = accent1;
	}

	public void setAccent2(ColorProperty accent2) {
		this.accent2 = accent2;
	}

	public void setAccent3(ColorProperty accent3) {
		this.accent3 = accent3;
	}

	public void setAccent4(ColorProperty accent4) {
		this.accent4 = accent4;
	}

	public void setAccent5(ColorProperty accent5) {
		this.accent5 = accent5;
	}

	public void setAccent6(ColorProperty accent6) {
		this.accent6 = accent6;
	}

	public void setHyperlink(ColorProperty hyperlink) {
		this.hyperlink = hyperlink;
	}

	public void setHyperlinkFollowed(ColorProperty hyperlinkFollowed) {
		this.hyperlinkFollowed = hyperlinkFollowed;
	}
}

/*
 * Remaps twelve color indices before looking them up in the scheme behind a ColorSchemeReference.
 * Each index starts mapped to itself, so a fresh instance passes every request straight through. A
 * setter redirects one index to another, and any index outside the twelve is forwarded unchanged.
 * The referenced scheme is resolved again on each lookup.
 */
package com.lanrobex.office.powerpoint.model;

import com.lanrobex.office.powerpoint.properties.ColorProperty;

/**
 * A {@link ColorScheme}, which can override some colors of the underlying {@link ColorScheme}.
 */
public class ColorSchemeOverride implements ColorScheme {
	/**
	 * Resolved on every getSchemeColor call rather than cached here.
	 */
	private ColorSchemeReference colorSchemeRef;

	private ColorSchemeEnum overrideAccent1;
	private ColorSchemeEnum overrideAccent2;
	private ColorSchemeEnum overrideAccent3;
	private ColorSchemeEnum overrideAccent4;
	private ColorSchemeEnum overrideAccent5;
	private ColorSchemeEnum overrideAccent6;
	private ColorSchemeEnum overrideText1;
	private ColorSchemeEnum overrideText2;
	private ColorSchemeEnum overrideBackground1;
	private ColorSchemeEnum overrideBackground2;
	private ColorSchemeEnum overrideHyperlink;
	private ColorSchemeEnum overrideHyperlinkFollowed;

	/**
	 * Identity mapping: each override field is set to its own index, so no lookup changes until a
	 * setter is called.
	 */
	public ColorSchemeOverride(ColorSchemeReference colorSchemeRef) {
		this.colorSchemeRef = colorSchemeRef;
		this.overrideAccent1 = ColorSchemeEnum.Accent1;
		this.overrideAccent2 = ColorSchemeEnum.Accent2;
		this.overrideAccent3 = ColorSchemeEnum.Accent3;
		this.overrideAccent4 = ColorSchemeEnum.Accent4;
		this.overrideAccent5 = ColorSchemeEnum.Accent5;
		this.overrideAccent6 = ColorSchemeEnum.Accent6;
		this.overrideText1 = ColorSchemeEnum.Text1;
		this.overrideText2 = ColorSchemeEnum.Text2;
		this.overrideBackground1 = ColorSchemeEnum.Background1;
		this.overrideBackground2 = ColorSchemeEnum.Background2;
		this.overrideHyperlink = ColorSchemeEnum.Hyperlink;
		this.overrideHyperlinkFollowed = ColorSchemeEnum.HyperlinkFollowed;
	}

	/**
	 * Example: after setOverrideAccent1(Accent2), a request for Accent1 becomes a request for
	 * Accent2 on the underlying scheme. The target is not remapped again through this object, so
	 * also calling setOverrideAccent2(Accent3) does not make Accent1 resolve to Accent3, and a
	 * swap of Accent1 and Accent2 works without looping.
	 */
	@Override
	public ColorProperty getSchemeColor(ColorSchemeEnum colorIndex) {
		ColorSchemeEnum targetColorIndex = null;
		switch (colorIndex) {
			case Accent1:
				targetColorIndex = overrideAccent1;
				break;
			case Accent2:
				targetColorIndex = overrideAccent2;
				break;
			case Accent3:
				targetColorIndex = overrideAccent3;
				break;
			case Accent4:
				targetColorIndex = overrideAccent4;
				break;
			case Accent5:
				targetColorIndex = overrideAccent5;
				break;
			case Accent6:
				targetColorIndex = overrideAccent6;
				break;
			case Text1:
				targetColorIndex = overrideText1;
				break;
			case Text2:
				targetColorIndex = overrideText2;
				break;
			case Background1:
				targetColorIndex = overrideBackground1;
				break;
			case Background2:
				targetColorIndex = overrideBackground2;
				break;
			case HyperlinkFollowed:
				targetColorIndex = overrideHyperlinkFollowed;
				break;
			case Hyperlink:
				targetColorIndex = overrideHyperlink;
				break;
			// Indices such as Light1, Dark1, StyleColor or TextColor have no override field and
			// reach the underlying scheme as given.
			default:
				targetColorIndex = colorIndex;
				break;
		}
		// A null stored through a setter is passed on as the target index, and the underlying
		// scheme decides how to handle it.
		return colorSchemeRef.getColorScheme().getSchemeColor(targetColorIndex);
	}

	/**
	 * Redirects lookups of Accent1 to the given index; the other eleven setters work the same way
	 * for their own indices.
	 */
	public void setOverrideAccent1(ColorSchemeEnum overrideAccent1) {
		this.overrideAccent1 = overrideAccent1;
	}

	public void setOverrideAccent2(ColorSchemeEnum overrideAccent2) {
		this.overrideAccent2 = overrideAccent2;
	}

	public void setOverrideAccent3(ColorSchemeEnum overrideAccent3) {
		this.overrideAccent3 = overrideAccent3;
	}

	public void setOverrideAccent4(ColorSchemeEnum overrideAccent4) {
		this.overrideAccent4 = overrideAccent4;
	}

	public void setOverrideAccent5(ColorSchemeEnum overrideAccent5) {
		this.overrideAccent5 = overrideAccent5;
	}

	public void setOverrideAccent6(ColorSchemeEnum overrideAccent6) {
		this.overrideAccent6 = overrideAccent6;
	}

	public void setOverrideText1(ColorSchemeEnum overrideText1) {
		this.overrideText1 = overrideText1;
	}

	public void setOverrideText2(ColorSchemeEnum overrideText2) {
		this.overrideText2 = overrideText2;
	}

	public void setOverrideBackground1(ColorSchemeEnum overrideBackground1) {
		this.overrideBackground1 = overrideBackground1;
	}

	public void setOverrideBackground2(ColorSchemeEnum overrideBackground2) {
		this.overrideBackground2 = overrideBackground2;
	}

	public void setOverrideHyperlink(ColorSchemeEnum overrideHyperlink) {
		this.overrideHyperlink = overrideHyperlink;
	}

	public void setOverrideHyperlinkFollowed(ColorSchemeEnum overrideHyperlinkFollowed) {
		this.overrideHyperlinkFollowed = overrideHyperlinkFollowed;
	}
}

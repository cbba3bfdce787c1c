/*
 * Remaps twelve theme slots (six accents, two text, two background, hyperlink and followed
 * hyperlink) to other slots before looking the color up in a referenced scheme. Each slot starts
 * mapped to itself, so a new instance behaves like the referenced scheme until a setter changes a
 * mapping. The reference is resolved on every lookup rather than cached. StyleColor, TextColor and
 * any other slot pass through unmapped.
 */
package com.lanrobex.office.wio.docmodel.color;

import java.io.Serializable;

/**
 * 使用此配置可以建立主题与其他主题色的关系
 * 
 * Accent1-6、Text1-2、Background1-2、Hyperlink、HyperlinkFollowed 先按映射转换为目标方案色，
 * 再从引用的配色方案中取色；其他方案色直接使用原值。
 *
 */
public class ColorSchemeOverride implements ColorScheme, Serializable {
	private static final long serialVersionUID = -3452618454758735773L;
	private ColorSchemeReference colorSchemeRef;
	/**
	 * Target slot used when Accent1 is requested; each following field does the same for its own
	 * slot.
	 */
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
	 * Starts with the identity mapping for all twelve slots, so overrides left unset change
	 * nothing.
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

	@Override
	public ColorPropertyExt getSchemeColor(ColorSchemeEnum colorIndex) {
		ColorSchemeEnum targetColorIndex = null;
		// colorIndex must not be null, since switching on a null enum reference throws
		// NullPointerException.
		switch (colorIndex) {
		case Accent1:
			targetColorIndex = this.overrideAccent1;
			break;
		case Accent2:
			targetColorIndex = this.overrideAccent2;
			break;
		case Accent3:
			targetColorIndex = this.overrideAccent3;
			break;
		case Accent4:
			targetColorIndex = this.overrideAccent4;
			break;
		case Accent5:
			targetColorIndex = this.overrideAccent5;
			break;
		case Accent6:
			targetColorIndex = this.overrideAccent6;
			break;
		case Text1:
			targetColorIndex = this.overrideText1;
			break;
		case Text2:
			targetColorIndex = this.overrideText2;
			break;
		case Background1:
			targetColorIndex = this.overrideBackground1;
			break;
		case Background2:
			targetColorIndex = this.overrideBackground2;
			break;
		// Hyperlink and HyperlinkFollowed each read their own field; case order does not matter
		// because every case ends in break.
		case HyperlinkFollowed:
			targetColorIndex = this.overrideHyperlinkFollowed;
			break;
		case Hyperlink:
			targetColorIndex = this.overrideHyperlink;
			break;
		case StyleColor:
		case TextColor:
		default:
			targetColorIndex = colorIndex;
			break;
		}
		// Example: after setOverrideAccent1(Accent2), a request for Accent1 returns the referenced
		// scheme's Accent2 color, while Accent2 still returns Accent2 unless it too was remapped.
		return this.colorSchemeRef.getColorScheme().getSchemeColor(targetColorIndex);
	}

	/**
	 * Mappings are independent: two slots may point at the same target, and setting a slot back to
	 * itself undoes its override.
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

	public void setOverrideHyperlinkFollowed(
			ColorSchemeEnum overrideHyperlinkFollowed) {
		this.overrideHyperlinkFollowed = overrideHyperlinkFollowed;
	}

}

/*
 * Holds a named presentation color scheme as twelve individually settable slots and resolves a
 * scheme color request to one of them. Slots start null. getColor substitutes transparent for any
 * missing entry and logs a warning rather than returning null.
 */
package com.lanrobex.office.powerpoint.model;

import android.util.Log;

import com.lanrobex.office.powerpoint.style.Color2;

/**
 * The color scheme of ppt
 */
public final class ColorScheme2 implements ColorScheme {
	private String name;
	private Color2 dark1;
	private Color2 dark2;
	private Color2 light1;
	private Color2 light2;
	private Color2 accent1;
	private Color2 accent2;
	private Color2 accent3;
	private Color2 accent4;
	private Color2 accent5;
	private Color2 accent6;
	private Color2 hyperlink;
	private Color2 hyperlinkFollowed;

	public ColorScheme2() {

	}

	public ColorScheme2(String name) {
		this.name = name;
	}

	@Override
	public final Color2 getColor(SchemeColor color) {
		Color2 value = null;
		// A null argument makes the switch throw NullPointerException. An enum value with no case
		// here leaves value null and ends up transparent.
		switch (color) {
		case Dark1:
			value = dark1;
			break;
		case Dark2:
			value = dark2;
			break;
		case Light1:
			value = light1;
			break;
		case Light2:
			value = light2;
			break;
		case Accent1:
			value = accent1;
			break;
		case Accent2:
			value = accent2;
			break;
		case Accent3:
			value = accent3;
			break;
		case Accent4:
			value = accent4;
			break;
		case Accent5:
			value = accent5;
			break;
		case Accent6:
			value = accent6;
			break;
		case Hyperlink:
			value = hyperlink;
			break;
		case HyperlinkFollowed:
			value = hyperlinkFollowed;
			break;
		case StyleColor:
			// StyleColor maps to a fixed Color2 constant instead of a slot, so it needs no setter.
			value = Color2.STYLE_COLOR;
			break;
		}
		if (value == null) {
			// For example, if setAccent4 was never called, a request for Accent4 logs this warning
			// under the SlideViewer tag and resolves to transparent.
			Log.w("SlideViewer", "Can not find color " + color + ". Use transparent color instead.");
			value = Color2.TRANSPARENT;
		}
		return value;
	}

	public final void setDark1(Color2 dark1) {
		this.dark1 = dark1;
	}

	public final void setDark2(Color2 dark2) {
		this.dark2 = dark2;
	}

	public final void setLight1(Color2 light1) {
		this.light1 = light1;
	}

	public final void setLight2(Color2 light2) {
		this.light2 = light2;
	}

	public final void setAccent1(Color2 accent1) {
		this.accent1 = accent1;
	}

	public final void setAccent2(Color2 accent2) {
		this.accent2 = accent2;
	}

	public final void setAccent3(Color2 accent3) {
		this.accent3 = accent3;
	}

	public final void setAccent4(Color2 accent4) {
		this.accent4 = accent4;
	}

	public final void setAccent5(Color2 accent5) {
		this.accent5 = accent5;
	}

	public final void setAccent6(Color2 accent6) {
		this.accent6 = accent6;
	}

	public final void setHyperlink(Color2 hyperlink) {
		this.hyperlink = hyperlink;
	}

	public final void setHyperlinkFollowed(Color2 hyperlinkFollowed) {
		this.hyperlinkFollowed = hyperlinkFollowed;
	}

}

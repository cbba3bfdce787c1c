/*
 * Builds colour properties from RGB, ARGB, scaled, HSL, system, theme and scheme inputs, each
 * factory returning one of the package's ColorValue subclasses. RGB inputs become an RgbColor
 * holding an Android ARGB int. System, theme and scheme inputs stay symbolic and become an int
 * only when resolve is called with paragraph properties.
 */
package com.lanrobex.office.powerpoint.properties;

import android.graphics.Color;

import com.lanrobex.office.powerpoint.ColorSource;
import com.lanrobex.office.powerpoint.model.ColorSlot;
import com.lanrobex.office.powerpoint.model.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.types.SchemeType;

/**
 * A color, this class is immutable.
 * 
 */
public abstract class ColorValue implements Property {

	/**
	 * Splits a 0xRRGGBB int into bytes and forces alpha to 0xFF, so 0x336699 becomes 0xFF336699;
	 * bits above the low 24 are dropped.
	 */
	public static ColorValue fromRgb(int rgb) {
		return new RgbColor(Color.rgb((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF,
				rgb & 0xFF));
	}

	public static ColorValue fromArgb(int a, int rgb) {
		return new RgbColor(Color.argb(a, (rgb >> 16) & 0xFF,
				(rgb >> 8) & 0xFF, rgb & 0xFF));
	}

	public static ColorValue fromScaledRgb(int r, int g, int b) {
		// Each channel is divided by 1000000 with integer division, so 255000000 becomes 255 and
		// 127999999 becomes 127.
		return new RgbColor(Color.rgb(r / 1000000, g / 1000000, b / 1000000));
	}

	public static ColorValue fromScaledArgb(int a, int r, int g, int b) {
		return new RgbColor(Color.argb(a, r / 1000000, g / 1000000, b / 1000000));
	}

	public static ColorValue ofSystem(ColorSource system) {
		return new SystemColor(system);
	}

	public static ColorValue ofTheme(ColorSlot color) {
		return new ThemeColor(color);
	}

	public static ColorValue ofScheme(SchemeType color) {
		return new SchemeColor(color);
	}

	/**
	 * Converts HSL to RGB; the hue is given in 1/60000 degree, saturation
	 * and luminance in 1/1000 percent.
	 */
	public static ColorValue fromHsl(int h, int s, int l) {

		// Zero saturation gives a grey from luminance alone: l = 50000 yields 50 / 100 * 256 =
		// 128, and l = 100000 would give 256, which Math.min caps at 255.
		if(s == 0)
		{
			int r = Math.min(255, (int)((float) (l / 1000) / 100f * 256));
			return new RgbColor(Color.rgb(r, r, r));
		}
			

		// Integer division runs before the float conversion, so hue keeps whole degrees and
		// luminance and saturation keep whole percent.
		float h1 = h / 60000;
		float lv = (float) (l / 1000) / 100f;
		float sv = (float) (s / 1000) / 100f;

		float m2 = 0.0f;
		if (lv < 0.5f) {
			m2 = (lv * (1.0f + sv));
		} else {
			m2 = (lv + sv - lv * sv);
		}
		float m1 = 2.0f * lv - m2;

		// Hue becomes a fraction of a turn; each channel samples it a third of a turn apart,
		// wrapped back into 0 to 1.
		h1 = h1 / 360f;

		float h2r = h1 + 1.0f / 3.0f;
		float h2g = h1;
		float h2b = h1 - 1.0f / 3.0f;

		if (h2r < 0.0f) {
			h2r = h2r + 1.0f;
		}
		if (h2g < 0.0f) {
			h2g = h2g + 1.0f;
		}
		if (h2b < 0.0f) {
			h2b = h2b + 1.0f;
		}
		if (h2r > 1.0f) {
			h2r = h2r - 1.0f;
		}
		if (h2g > 1.0f) {
			h2g = h2g - 1.0f;
		}
		if (h2b > 1.0f) {
			h2b = h2b - 1.0f;
		}

		float r = 0.0f;
		float g = 0.0f;
		float b = 0.0f;

		if (h2r < 1.0f / 6.0f) {
			r = m1 + (m2 - m1) * 6.0f * h2r;
		} else if (h2r >= 1.0f / 6.0f && h2r <= 1.0f / 2.0f) {
			r = m2;
		} else if (1.0f / 2.0f < h2r && h2r < 2.0f / 3.0f) {
			r = m1 + (m2 - m1) * 6.0f * (2.0f / 3.0f - h2r);
		} else {
			r = m1;
		}
		if (h2g < 1.0f / 6.0f) {
			g = m1 + (m2 - m1) * 6.0f * h2g;
		} else if (h2g >= 1.0f / 6.0f && h2g <= 1.0f / 2.0f) {
			g = m2;
		} else if (1.0f / 2.0f < h2g && h2g < 2.0f / 3.0f) {
			g = m1 + (m2 - m1) * 6.0f * (2.0f / 3.0f - h2g);
		} else {
			g = m1;
		}
		if (h2b < 1.0f / 6.0f) {
			b = m1 + (m2 - m1) * 6.0f * h2b;
		} else if (h2b >= 1.0f / 6.0f && h2b <= 1.0f / 2.0f) {
			b = m2;
		} else if (1.0f / 2.0f < h2b && h2b < 2.0f / 3.0f) {
			b = m1 + (m2 - m1) * 6.0f * (2.0f / 3.0f - h2b);
		} else {
			b = m1;
		}

		// Worked case: h = 0, s = 100000 and l = 50000 give m2 = 1 and m1 = 0; red falls in the m2
		// band while green and blue come out 0, giving opaque 255, 0, 0.
		return new RgbColor(Color.rgb((int) (r * 255), (int) (g * 255), (int) (b * 255)));
	}

	/**
	 * Black with alpha set to transparent.
	 */
	public final static ColorValue black = new RgbColor(0x0);
	/**
	 * Black with alpha set but 0xff.
	 */
	public final static ColorValue opaqueBlack = new RgbColor(0xff000000);
	public final static ColorValue red = new RgbColor(0xffff0000);
	public final static ColorValue white = new RgbColor(0xffffffff);
	public final static ColorValue autoValue = new AutoColor();
	public final static ColorValue styleColor = new StyleColorMarker();

	/**
	 * Resolves the color.
	 * 
	 * @return an ARGB color
	 */
	public abstract int resolve(ParagraphProperties paragraphProperties);

	public boolean isAuto() {
		return false;
	}
}

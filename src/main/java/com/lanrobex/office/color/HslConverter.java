/*
 * Converts between RgbColor and HslColor, with saturation and luminance on a 0..255 scale and hue
 * in degrees 0..360; both methods return null for null input. rgbToHsl derives luminance from the
 * channel extremes and hue from per-channel offsets. hslToRgb rebuilds the channels from two
 * lightness bounds through hueToChannel, then clamps and rounds them to 0..255.
 */
package com.lanrobex.office.color;

/**
 * Conversions between RGB and HSL colors.
 */
public final class HslConverter {

	public static HslColor rgbToHsl(RgbColor rgb) {
		if (rgb == null)
			return null;
		float L;
		float h, s;
		float minr, maxr, r, mr, b, g;

		r = rgb.red;
		g = rgb.green;
		b = rgb.blue;

		minr = r < b ? (r < g ? r : g) : (b < g ? b : g);
		maxr = (r > b ? r : b) > g ? (r > b ? r : b) : g;
		mr = maxr - minr;
		L = (maxr + minr) / 2;

		// A gray, where max equals min, gets zero hue and saturation; e.g. (100,100,100) gives
		// luminance 100.
		if (mr == 0) {
			h = 0;
			s = 0f;
		} else {
			if (L < 128)
				s = (256 * mr / (maxr + minr));
			else
				s = (256 * mr / (512 - maxr - minr));
			float hr = (360 * (maxr - r)/6 + 360 * mr/2 )/ mr; //red
			float hg = (360 * (maxr - g)/6 + 360 * mr/2 )/ mr; //green
			float hb = (360 * (maxr - b)/6 + 360 * mr/2 )/ mr; //blue
			// The hue is taken relative to whichever channel is largest, with red checked first on
			// ties; the next lines wrap it once into 0..360.
			h = r == maxr ? hb - hg : (g == maxr ? 120 + hr - hb : 240 + hg - hr);
			h = h < 0 ? h + 360 : h;
			h = h >= 360 ? h - 360 : h;
			L = L >= 256 ? 255 : L;
			s = s >= 256 ? 255 : s;
		}
		return new HslColor(h, s, L);
	}
	/**
	 * A piecewise-linear ramp: it rises from lp to lm over 0..60, holds at lm up to 180, falls
	 * back to lp by 240 and then stays at lp. The hue is first shifted by one turn at most.
	 */
	private static float hueToChannel(float lp, float lm, float fh){
		if (fh < 0) {
			fh += 360;
		}
		if (fh >= 360) {
			fh -= 360;
		}
		if (fh < 60) {
			return lp + ((lm - lp) * fh / 60);
		} else if (fh < 180) {
			return lm;
		} else if (fh < 240) {
			return lp + (lm - lp) * (240 - fh) / 60;
		} else {
			return lp;
		}
	}
	public static RgbColor hslToRgb(HslColor hsl) {
		if (hsl == null)
			return null;
		float fh, fl, fs;
		float r, g, b, lm, lp;
		float clip;

		fh = hsl.getHue();
		fs = hsl.getSaturation();
		fl = hsl.getLuminance();

		if (fs == 0) {
			r = g = b = fl;
		} else {
			// lm is the upper channel bound and lp = 2*fl - lm the lower, so the two average to
			// the luminance.
			if (fl < 128) {
				lm = fl * (256 + fs) / 256;
			} else {
				lm = fl + fs - (fl * fs / 256);
			}
			if (lm > 255)
				lm = Math.round(lm);
			// Values just above 254 snap to 255, so lp, and with it the darkest channel, follows
			// from a full upper bound.
			if (lm > 254)
				lm = 255;
			lp = 2 * fl - lm;
			r = hueToChannel(lp, lm, fh + 120);
			g = hueToChannel(lp, lm, fh);
			b = hueToChannel(lp, lm, fh - 120);
		}
		// truncate values
		clip = r < 0 ? 0 : r;
		r = clip > 255 ? 255 : clip;
		clip = g < 0 ? 0 : g;
		g = clip > 255 ? 255 : clip;
		clip = b < 0 ? 0 : b;
		b = clip > 255 ? 255 : clip;
		return new RgbColor(Math.round(r), Math.round(g), Math.round(b));
	}

}

/*
 * Converts between RGB and HSL, with hue in degrees [0,360) and saturation and lightness on a
 * 0–255 scale. RGB2HSL takes lightness as the mean of the largest and smallest channels and
 * derives hue from per-channel deltas. HSL2RGB builds a lower and an upper bound from L and S,
 * then calls RGBFromHue at hue offsets +120, 0 and -120. Null input returns null.
 */
package com.lanrobex.office.powerpoint.color;

public class ColorUtils {
	public static HSL RGB2HSL(RGB rgb) {
		if (rgb == null)
			return null;

		float delta;

		float min = Math.min(rgb.red, Math.min(rgb.blue, rgb.green));
		float max = Math.max(rgb.red, Math.max(rgb.blue, rgb.green));

		delta = max - min;

		float l = ((max + min) / 2);

		float s, h;
		// Equal channels give delta 0, so the color is grey: (128,128,128) gives HSL (0,0,128).
		if (delta == 0) {
			s = 0;
			h = 0;
		} else {
			// Example red (255,0,0): l is 127.5, below 128, so s = 256*255/255 = 256, which is
			// later capped to 255.
			if (l < 128)
				s = 256 * delta / (max + min);
			else
				s = 256 * delta / (512 - max - min);

			float Rdelta = ((360 * (max - rgb.red) / 6.0f) + ((360 * delta) / 2)) / delta;
			float Gdelta = ((360 * (max - rgb.green) / 6.0f) + ((360 * delta) / 2)) / delta;
			float Bdelta = ((360 * (max - rgb.blue) / 6.0f) + ((360 * delta) / 2)) / delta;

			// For red, Rdelta is 180 while Gdelta and Bdelta are both 240, so h = 0.
			if (rgb.red == max)
				h = Bdelta - Gdelta;
			else if (rgb.green == max)
				h = 120 + Rdelta - Bdelta;
			else if (rgb.blue == max)
				h = 240 + Gdelta - Rdelta;
			else
				h = 0;

			if (h < 0)
				h += 360;

			if (h >= 360)
				h -= 360;

			if (l >= 256)
				l = 255;

			if (s >= 256)
				s = 255;
		}
		return new HSL(h, s, l);
	}

	public static RGB HSL2RGB(HSL hsl) {
		if (hsl == null)
			return null;

		float H = hsl.getH();
		float S = hsl.getS();
		float L = hsl.getL();

		float R, G, B;
		if (S == 0) {
			R = L;
			G = L;
			B = L;
		} else {
			float fM2;

			// Example H 0, S 255, L 128: fM2 = 128+255-127.5 = 255.5, which rounds to 256 and is
			// capped to 255, so fM1 = 1.
			if (L < 128)
				fM2 = L * (256 + S) / 256;
			else
				fM2 = L + S - S * L / 256;

			if (fM2 > 255)
				fM2 = Math.round(fM2);

			if (fM2 > 254)
				fM2 = 255;

			float fM1 = 2 * L - fM2;

			// Continuing the example: R at hue 120 gives 255, while G at hue 0 and B at -120
			// (which wraps to 240) both give 1, so the result is (255,1,1).
			R = RGBFromHue(fM1, fM2, H + 120);
			G = RGBFromHue(fM1, fM2, H);
			B = RGBFromHue(fM1, fM2, H - 120);

		}

		R = R < 0 ? 0 : R;
		R = R > 255 ? 255 : R;
		G = G < 0 ? 0 : G;
		G = G > 255 ? 255 : G;
		B = B < 0 ? 0 : B;
		B = B > 255 ? 255 : B;

		return new RGB(Math.round(R), Math.round(G), Math.round(B));
	}

	/**
	 * The value rises from a to b over 0–60, holds at b up to 180, falls back to a by 240 and
	 * stays at a after that. Only one wrap is applied, so h must lie in [-360,720).
	 */
	public static float RGBFromHue(float a, float b, float h) {
		if (h < 0)
			h += 360;

		if (h >= 360)
			h -= 360;

		if (h < 60)
			return a + (b - a) * h / 60;
		else if (h < 180)
			return b;
		else if (h < 240)
			return a + (b - a) * (240 - h) / 60;
		else
			return a;
	}
}

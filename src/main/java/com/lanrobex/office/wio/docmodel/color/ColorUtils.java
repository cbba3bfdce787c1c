/*
 * Converts colors between RGB and HSL, with hue in degrees and saturation and lightness on a 0–255
 * scale whose midpoint test is 128. HSL2RGB evaluates each channel through RGBFromHue at a hue
 * shifted by 120 degrees.
 */
package com.lanrobex.office.wio.docmodel.color;

/**
 * 常用颜色转换算法集合
 * 
 * 
 */
public class ColorUtils {
	/**
	 * 从 RGB 颜色构造HSL 参数 当且仅当是灰度色( R = G = B )的时候，是没有 色度和饱和度的， 此时色度和饱和度为 0 .
	 */
	public static HSL RGB2HSL(RGB rgb) {
		if (rgb == null)
			return null;

		// Example: RGB(255,0,0) gives min 0, max 255, L 127.5; since L < 128, S = 256·255/255 =
		// 256, clamped to 255; delG = delB = 240 and red is max, so H = 0, giving HSL(0, 255,
		// 127.5).
		double H = 0.0, S = 0.0, L = 0.0;

		double varRGB_R = rgb.red;
		double varRGB_G = rgb.green;
		double varRGB_B = rgb.blue;
		double varMin = Math.min(varRGB_R, Math.min(varRGB_B, varRGB_G));
		double varMax = Math.max(varRGB_R, Math.max(varRGB_B, varRGB_G));

		double delMax = varMax - varMin;

		L = (varMax + varMin) / 2.0d;

		if (delMax == 0.0d) {

			H = S = 0.0d;

		} else {
			// 饱和度
			if (L < 128) {
				S = (256d * delMax) / (varMax + varMin);
			} else {
				S = (256d * delMax) / (512 - varMax - varMin);
			}

			double delR, delG, delB;
			// Each del term equals 60·(max − channel)/delMax + 180; the 180 cancels in the
			// differences below.
			delR = (((360d / 6d) * (varMax - varRGB_R)) + ((360d * delMax) / 2d))
					/ delMax;
			delG = (((360d / 6d) * (varMax - varRGB_G)) + ((360d * delMax) / 2d))
					/ delMax;
			delB = (((360d / 6d) * (varMax - varRGB_B)) + ((360d * delMax) / 2d))
					/ delMax;

			if (varRGB_R == varMax) {
				H = delB - delG;
			} else if (varRGB_G == varMax) {
				H = 120 + delR - delB;
			} else if (varRGB_B == varMax) {
				H = 240 + delG - delR;
			}

			if (H < 0.0d) {
				H += 360.0d;
			}

			if (H >= 360.0d) {
				H -= 360.0d;
			}
			
			if (L >= 256) {
				L = 255d;
			}

			if (S >= 256d) {
				S = 255;
			}
		}
		return new HSL(H, S, L);
	}

	public static RGB HSL2RGB(HSL hsl) {
		if (hsl == null) {
			return null;
		}
		// 色度H
		double H = hsl.getH();
		// 饱和度S
		double S = hsl.getS();
		// 亮度L
		double L = hsl.getL();

		double R = 0.0d, G = 0.0d, B = 0.0d;
		if (S == 0) {
			R = L;
			G = L;
			B = L;
		} else {
			double q, p;

			if (L < 128) {
				q = (L * (256 + S) / 256);
			} else {
				q = (L + S - (L * S) / 256);
			}

			// q is forced to 255 once above 254, so for HSL(0,255,127.5) q ≈ 254.5 becomes 255, p
			// = 0, and the channels come out as RGB(255,0,0).
			if(q > 255) {
				q = Math.round(q);
			}
			if (q > 254) {
				q = 255d;
			}

			p = 2 * L - q;

			R = RGBFromHue(p, q, H + 120);
			G = RGBFromHue(p, q, H);
			B = RGBFromHue(p, q, H - 120);
		}
		R = R < 0 ? 0 : R;
		R = R > 255 ? 255 : R;
		
		G = G < 0 ? 0 : G;
		G = G > 255 ? 255 : G;
		
		B = B < 0 ? 0 : B;
		B = B > 255 ? 255 : B;

		RGB rgb = new RGB((int)Math.round(R), (int)Math.round(G), (int)Math.round(B));
		return rgb;

	}

	public static double RGBFromHue (double p, double q, double hue) 
	{
		// A single wrap each way suffices because callers pass H ± 120 with H held within 0–360.
		if (hue < 0) {
			hue += 360;
		}

		if (hue >= 360) {
			hue -= 360;
		}

		if (hue < 60) {
			return p + (((q - p) * hue) / 60);
		}
						
		if (hue < 180) {
			return q;
		}

		if (hue < 240) {
			return p + (((q - p) * (240 - hue)) / 60);
		}

		return p;
	}
}

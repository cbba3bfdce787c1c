/*
 * Colour arithmetic for spreadsheet themes, done in integers with every HLS component scaled to
 * 0-255. rgbtoHLS packs hue, luminance and saturation into one int as 0xHHLLSS, and hlstoRGB turns
 * such components back into an opaque ARGB colour with hueToRGB supplying each channel. tintToRGB
 * uses that round trip to lighten or darken a colour by a signed tint, and getRealXlsChartColor
 * boosts saturation and then adjusts colours dominated by red, green or blue, chosen by isR, isG
 * and isB.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

public class ColorMagic {

	public static int getMax(int r, int g, int b) {
		if (r <= g) {
			if (g <= b) {
				return b;
			}
			return g;
		}
		if (r <= b) {
			return b;
		}
		return r;
	}

	protected static int max(int a, int b) {

		return (a > b) ? a : b;
	}

	protected static int min(int a, int b) {

		return (a < b) ? a : b;
	}

	/**
	 * Zero saturation gives grey at the luminance; otherwise m2 and m1 bound the channel range,
	 * and hues a third of the circle apart (85 of 255) produce red, green and blue.
	 */
	public static int hlstoRGB(int h, int l, int s) {
		int r = 0;
		int g = 0;
		int b = 0;
		if (0 != s) {
			int m1 = 0;
			int m2 = 0;
			if (l > 127) {
				m2 = (l + s - (l * s + 127) / 255);
			} else {
				m2 = ((l * (255 + s) + 127) / 255);

			}
			m1 = 2 * (l) - m2;

			r = hueToRGB(m1, m2, h + 85);
			g = hueToRGB(m1, m2, h);
			b = hueToRGB(m1, m2, h - 85);

		} else {
			r = l;
			g = l;
			b = l;

		}
		return 0xff000000 | (r << 16 | g << 8 | b);

	}

	/**
	 * The hue is wrapped once into range, then the channel ramps from n1 to n2 over 0-41, holds n2
	 * until 126, ramps back down until 169 and stays n1 after that; adding 21 rounds the division
	 * by 42.
	 */
	protected static int hueToRGB(int n1, int n2, int hue) {
		if (hue < 0)
			hue = hue + 255;
		if (hue > 255)
			hue = hue - 255;
		if (hue < 42) {
			return (n1 + ((((n2 - n1) * hue) + 21) / 42));
		}

		if (hue < 127) {
			return n2;
		}

		if (hue < 170) {
			return (n1 + (((n2 - n1) * (170 - hue) + 21) / 42));
		}

		return n1;

	}

	/**
	 * Alpha is ignored. Example: pure red 0xff0000 gives cMax 255, cMin 0, l 127, s 255 and h 0,
	 * packed as 0x007fff.
	 */
	public static int rgbtoHLS(int color) {
		int h = 0;
		int l = 0;
		int s = 0;
		// 输入的RGB空间的r,g,b取值范围为[0,255].
		int r = (color & 0xff0000) >> 16;
		int g = (color & 0xff00) >> 8;
		int b = (color & 0xff);

		int cMax = ColorMagic.max(ColorMagic.max(r, g), b);
		int cMin = ColorMagic.min(ColorMagic.min(r, g), b);

		// Luminance - HSL空间中的L： l=0-255
		l = (cMax + cMin) / 2;

		if (cMax == cMin) { // r=g=b --> achromatic case
			s = 0; // saturation
			h = 0; // hue
		} else { // chromatic case

			// Saturation - HSL空间中的S： saturation=0-255
			if (l > 127)
				s = (255 * (cMax - cMin) + (510 - cMax - cMin) / 2)
						/ (510 - cMax - cMin);
			else
				s = (255 * (cMax - cMin) + ((cMax + cMin) / 2)) / (cMax + cMin);

			// Hue - HSL空间中的H:hue=0-255
			/* saturation非0 */
			int delCR = ((cMax - r) * 42 + (cMax - cMin) / 2) / (cMax - cMin);
			int delCG = ((cMax - g) * 42 + (cMax - cMin) / 2) / (cMax - cMin);
			int delCB = ((cMax - b) * 42 + (cMax - cMin) / 2) / (cMax - cMin);
			if (r == cMax) { // 颜色在黄色和品红之间
				h = delCB - delCG;
			} else if (g == cMax) { // 颜色在青色和黄色之间
				h = 85 + delCR - delCB;
			} else {
				// 颜色在品红和青色之间
				h = 170 + delCG - delCR;
			}
			if (h < 0)
				h += 255;
			if (h > 255)
				h -= 255;
		}

		// h,l,s为int类型，且取值在[0,255] 之间
		return ((h << 16) | (l << 8) | s);
	}

	/**
	 * A positive tint moves luminance toward 255 as l*(1-tint)+255*tint, a negative one scales it
	 * by (1+tint), clamped to 0-255, while hue and saturation are kept; e.g. l 100 with tint 0.5
	 * becomes 177. A zero tint returns the input unchanged.
	 */
	public static int tintToRGB(double tint, int rgb) {

		int realRgb = 0;
		if (0.0 != tint) {
			final double maxShade = 255;

			int hls = ColorMagic.rgbtoHLS(rgb);
			int h = (hls & 0xff0000) >> 16;
			int l = (hls & 0xff00) >> 8;
			int s = (hls & 0xff);

			if (tint >= 0.0) {
				l = (int) (l * (1 - tint) + (maxShade - maxShade * (1 - tint)));

			} else {
				l = (int) ((l * (1 + tint)));

			}

			if (l > 255.0) {
				l = 255;
			}
			if (l < 0.0) {
				l = 0;
			}
			realRgb = ColorMagic.hlstoRGB(h, l, s);
		} else {
			realRgb = rgb;
		}
		return realRgb;

	}
	
	/**
	 * Adjusts a theme color to the color used for xls charts.
	 */
	public static int getRealXlsChartColor(int color ) {
		
		int r = (color & 0xff0000) >> 16;
		int g = (color & 0xff00) >> 8;
		int b = (color & 0xff);
		
		// Green is raised by 30% only when it lies between red and blue, then capped at 255.
		if( (g <= r) && (g >= b))
		{
			g = g * 130/100;
		}

		if( g > 255 )
			g = 255;
		
		color = ( 0xff000000 |( r<< 16 ) | (g << 8) | ( b ));
		
		
		int hls = ColorMagic.rgbtoHLS(color);
		
		int h = (hls & 0xff0000) >> 16;
		int l = (hls & 0xff00) >> 8;
		int s = (hls & 0xff) + 1;
		
		
		// Colours whose saturation plus one exceeds 180 are returned as they are; the rest have
		// that value multiplied by 80 and capped at 255, e.g. a raw saturation of 10 becomes 880,
		// then 255.
		if( s > 180)
			return color;


		s = 80 * s;
		if( s > 255 )
		{
			 s = 255;
		}
		
		color = (ColorMagic.hlstoRGB(h, l, s));
		
		 r = (color & 0xff0000) >> 16;
		 g = (color & 0xff00) >> 8;
		 b = (color & 0xff);
		
		 hls = ColorMagic.rgbtoHLS(color);
		
		 h = (hls & 0xff0000) >> 16;
		 l = (hls & 0xff00) >> 8;
		 s = (hls & 0xff);

		
		// Hue, luminance and saturation are then scaled by fixed percentages chosen by the
		// dominant channel; green is tested first, so a colour passing several tests takes the
		// green branch.
		if( isG( r , g , b ) ){
			h =  h * 89 / 100;
				
				
			l =  l* 96/100;
				
			s = s * 40/100;
			
			l = l* 90/100;

			color = (ColorMagic.hlstoRGB(h, l, s));
			
			
		}
		else if( isR( r , g , b ) )
		{
			h =  h * 118 / 100;
			
			if( h > 255)
			{
				h = 255;
			}
				
			s = s * 60/100;
			
			l =  l* 167/100;
			if( l > 230 )
			{
				l = 230;
			}

			l = l* 90/100;

			color = (ColorMagic.hlstoRGB(h, l, s));

		}
		else if(	isB( r , g , b ) 	)
		{
			h =  h * 92 / 100;
				
			s = s * 42/100;
			
			l = l* 90/100;
			
			color = (ColorMagic.hlstoRGB(h, l, s));
			
			
		}
			
		return color;
	}
	
	/**
	 * A channel dominates when it is at least 1.5 times each of the other two, e.g. (200, 120, 50)
	 * counts as red since 200 >= 180 and 200 >= 75.
	 */
	protected static boolean isR( int r, int g, int b)
	{
		g = g  * 150/100;
		b = b  * 150/100;

		if( r < g )
			return false;
		if( r < b )
			return false;
		
		return true;
		
	}
	
	protected static boolean isG( int r, int g, int b)
	{
		r = r  * 150/100;
		b = b  * 150/100;
		
		if( g < r )
			return false;
		if( g < b )
			return false;
		
		return true;
		
	}
	
	protected static boolean isB( int r, int g, int b)
	{
		r = r  * 150/100;
		g = g  * 150/100;

		
		if( b < r )
			return false;
		if( b < g )
			return false;
		
		return true;
		
	}

}

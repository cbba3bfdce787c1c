/*
 * Converts between Color and a three-int array ordered hue, saturation, lightness, reordering to
 * and from ColorMagic's hue, lightness, saturation order.
 */
package com.lanrobex.office.awt;

public class ColorConverter
{
	public static Color HSLtoRGB(int[] hsl)
	{
		// hsl[2] goes in as lightness and hsl[1] as saturation.
		int r = ColorMagic.HLStoRGB(hsl[0], hsl[2], hsl[1]);
		return new Color(r, false);
	}

	public static int[] RGBtoHSL(Color color)
	{
		int argb = color.getRGB();
		// The packed value holds hue in bits 16-23, lightness in 8-15 and saturation in 0-7.
		int hls = ColorMagic.RGBtoHLS(argb);
		int[] hsl = new int[3];
		hsl[0] = (hls >> 16) & 0xff;
		hsl[1] = hls & 0xff;
		hsl[2] = (hls >> 8) & 0xff;
		return hsl;
	}
	
}

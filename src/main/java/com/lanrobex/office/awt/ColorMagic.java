/*
 * Integer color helpers over hue, lightness and saturation values. The dominance tests IsR, IsB
 * and IsG each ask whether one component reaches 150 percent of both others, truncating the scaled
 * values by integer division.
 */
package com.lanrobex.office.awt;

public class ColorMagic
{
	public static int GetRealXlsChartColor(int index)
	{
		return -1;
	}

	public static int TintToRGB(double tint, int rgb)
	{
		return -1;
	}

	public static int RGBtoHLS(int rgba)
	{
		return -1;
	}

	public static int HLStoRGB(int h, int l, int s)
	{
		return -1;
	}

	protected static int min(int a, int b)
	{
		return (a < b) ? a : b;
	}

	protected static int max(int a, int b)
	{
		return (a > b) ? a : b;
	}

	/**
	 * Returns the largest of the three values; when h <= l it reduces to max(l, s), which is at
	 * least h.
	 */
	public static int GetMax(int h, int l, int s)
	{
		if (h > l)
		{
			if (h >= s)
				return h;
			if (l <= s)
				return s;
			return l;
		}
		return max(l, s);
	}

	protected static int HueToRGB(int rm1, int rm2, int rh)
	{
		return -1;
	}

	/**
	 * True only when h is at least 1.5 times both l and s. For example, h = 90, l = 60, s = 50
	 * gives limits 90 and 75, so the result is true.
	 */
	protected static boolean IsR(int h, int l, int s)
	{
		int r1 = (l * 150) / 100;
		int r2 = (s * 150) / 100;
		if (h < r1)
			return false;
		return ((h < r2) ? false : true);
	}

	/**
	 * Same test with s as the component that must reach 1.5 times h and l.
	 */
	protected static boolean IsB(int h, int l, int s)
	{
		int r1 = (h * 150) / 100;
		int r2 = (l * 150) / 100;
		if (s < r1)
			return false;
		return ((s < r2) ? false : true);
	}

	/**
	 * Same test for l against 1.5 times h and s.
	 */
	protected static boolean IsG(int h, int l, int s)
	{
		int r1 = (h * 150) / 100;
		int r2 = (s * 150) / 100;
		if (r1 > l)
			return false;
		return ((r2 > l) ? false : true);
	}
}

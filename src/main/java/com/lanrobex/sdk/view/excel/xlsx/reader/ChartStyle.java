/*
 * Holds the colours for drawing a chart: background, grid, axis lines, text, and a six-entry
 * palette for data series. The constructor sets fixed defaults; init, given a style number from 1
 * to 48 and a theme parser, replaces them with theme colours through the protected setters, while
 * an out-of-range number or a null parser leaves the defaults. getColor then hands out palette
 * entries by series index, reusing the six colours with a per-channel offset once the index passes
 * the end of the palette.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import android.graphics.Color;

public class ChartStyle {
	public int chartColor;

	public int gridColor;

	public int lineColor;

	public int textColor;

	/**
	 * Series palette of six opaque colours; getColor's wrap-around depends on its length.
	 */
	protected int[] arrCol;

	public ChartStyle() {
		chartColor = Color.WHITE;
		gridColor = 0xffe7e7e7;
		lineColor = Color.BLACK;
		textColor = Color.BLACK;

		arrCol = new int[6];

		arrCol[0] = 0xff4f81bd;
		arrCol[1] = 0xffc0504d;
		arrCol[2] = 0xff9bbb59;
		arrCol[3] = 0xff71588f;
		arrCol[4] = 0xff4198af;
		arrCol[5] = 0xffdb843d;
	}

	/**
	 * Indexes past the sixth entry wrap around and add pos/6 to each channel, e.g. pos 8 gives
	 * arrCol[2] shifted by 1; a negative pos returns the first entry.
	 */
	public int getColor(int pos) {

		int realPos = 0;
		int color = 0;
		int length = 0;
		if (pos >= 0) {
			length = arrCol.length;
			realPos = pos % length;
			int shiftNumber = pos / length;

			color = arrCol[realPos];

			if (0 != shiftNumber) {
				color = shiftColor(color, shiftNumber);

			}

		} else {
			color = arrCol[0];
		}
		return color;
	}

	public void init(int flag, XlsxThemeParser themeParser) {

		// The setters assume a non-null parser and a style from 1 to 48, so anything else returns
		// early and keeps the current colours.
		if (flag < 1 || flag > 48 || null == themeParser) {
			return;
		}
		setChartColor(flag, themeParser);

		setGridColor(flag, themeParser);

		setLineColor(flag, themeParser);

		setTextColor(flag, themeParser);
		
		setPointColor(flag, themeParser);
	

	}

	protected void setChartColor(int flag, XlsxThemeParser themeParser) {
		// Styles 41 and up use theme colour dk1 for the chart background, lower ones lt1; OR-ing
		// with 0xff000000 makes the colour fully opaque.
		if (flag >= 41) {
			chartColor = themeParser.getColor("dk1");
			chartColor |= 0xff000000;
		} else {
			chartColor = themeParser.getColor("lt1");
			chartColor |= 0xff000000;
		}

	}

	protected void setGridColor(int flag, XlsxThemeParser themeParser) {
		int accentPos;
		// Four bands: 1-32 use plain lt1; 33-34 lighten dk1 by tint 0.88; 35-40 lighten accent1 to
		// accent6 by 0.93, e.g. style 37 uses accent3; 41 and up lighten dk1 by 0.3.
		if (flag >= 33) {
			if (flag >= 35) {
				if (flag >= 35 && flag < 41) {
					accentPos = flag - 34;

					gridColor = themeParser.getColor("accent" + accentPos);
					gridColor = ColorMagic.tintToRGB(0.93, gridColor);

					gridColor |= 0xff000000;
				} else {
					gridColor = themeParser.getColor("dk1");
					gridColor |= 0xff000000;
					gridColor = ColorMagic.tintToRGB(0.3, gridColor);
				}

			} else {
				gridColor = themeParser.getColor("dk1");
				gridColor |= 0xff000000;
				gridColor = ColorMagic.tintToRGB(0.88, gridColor);

			}

		} else {
			gridColor = themeParser.getColor("lt1");
			gridColor |= 0xff000000;

		}
	}

	protected void setLineColor(int flag, XlsxThemeParser themeParser) {

		// Lines darken tx1, by 30% on styles 41 and up and by 50% otherwise; a negative tint
		// scales luminance down in tintToRGB.
		if (flag >= 41) {
			lineColor = themeParser.getColor("tx1");
			lineColor |= 0xff000000;
			lineColor = ColorMagic.tintToRGB(-0.3, lineColor);
		} else {
			lineColor = themeParser.getColor("tx1");
			lineColor |= 0xff000000;
			lineColor = ColorMagic.tintToRGB(-0.5, lineColor);
		}

	}

	protected void setPointColor(int flag, XlsxThemeParser themeParser) {
		// The style number modulo 8 picks the palette: remainder 2 takes accent1 to accent6
		// unchanged, 1 takes six tints of dk1, and every other remainder spreads one accent (3 to
		// 7 give accent1 to accent5, 0 gives accent6) from darker (-0.3) to much lighter (0.88);
		// e.g. style 12 has remainder 4 and uses accent2.
		switch (flag % 8) {
		case 0: {
			int realRgb = themeParser.getColor("accent6");
			realRgb |= 0xff000000;
			arrCol[0] = ColorMagic.tintToRGB(-0.3, realRgb);
			arrCol[1] = ColorMagic.tintToRGB(0.05, realRgb);
			arrCol[2] = ColorMagic.tintToRGB(0.3, realRgb);
			arrCol[3] = ColorMagic.tintToRGB(0.55, realRgb);
			arrCol[4] = ColorMagic.tintToRGB(0.73, realRgb);
			arrCol[5] = ColorMagic.tintToRGB(0.88, realRgb);

		}
			break;

		case 1: {
			int realRgb = themeParser.getColor("dk1");
			realRgb |= 0xff000000;
			arrCol[0] = ColorMagic.tintToRGB(0.93, realRgb);
			arrCol[1] = ColorMagic.tintToRGB(0.78, realRgb);
			arrCol[2] = ColorMagic.tintToRGB(0.55, realRgb);
			arrCol[3] = ColorMagic.tintToRGB(0.88, realRgb);
			arrCol[4] = ColorMagic.tintToRGB(0.70, realRgb);
			arrCol[5] = ColorMagic.tintToRGB(0.30, realRgb);

		}
			break;
		case 2: {
			int realRgb = themeParser.getColor("accent1");
			realRgb |= 0xff000000;
			arrCol[0] = realRgb;

			realRgb = themeParser.getColor("accent2");
			realRgb |= 0xff000000;
			arrCol[1] = realRgb;

			realRgb = themeParser.getColor("accent3");
			realRgb |= 0xff000000;
			arrCol[2] = realRgb;

			realRgb = themeParser.getColor("accent4");
			realRgb |= 0xff000000;
			arrCol[3] = realRgb;

			realRgb = themeParser.getColor("accent5");
			realRgb |= 0xff000000;
			arrCol[4] = realRgb;

			realRgb = themeParser.getColor("accent6");
			realRgb |= 0xff000000;
			arrCol[5] = realRgb;
		}

			break;
		case 3: {
			int realRgb = themeParser.getColor("accent1");
			realRgb |= 0xff000000;
			arrCol[0] = ColorMagic.tintToRGB(-0.3, realRgb);
			arrCol[1] = ColorMagic.tintToRGB(0.05, realRgb);
			arrCol[2] = ColorMagic.tintToRGB(0.3, realRgb);
			arrCol[3] = ColorMagic.tintToRGB(0.55, realRgb);
			arrCol[4] = ColorMagic.tintToRGB(0.73, realRgb);
			arrCol[5] = ColorMagic.tintToRGB(0.88, realRgb);
		}

			break;
		case 4: {
			int realRgb = themeParser.getColor("accent2");
			realRgb |= 0xff000000;
			arrCol[0] = ColorMagic.tintToRGB(-0.3, realRgb);
			arrCol[1] = ColorMagic.tintToRGB(0.05, realRgb);
			arrCol[2] = ColorMagic.tintToRGB(0.3, realRgb);
			arrCol[3] = ColorMagic.tintToRGB(0.55, realRgb);
			arrCol[4] = ColorMagic.tintToRGB(0.73, realRgb);
			arrCol[5] = ColorMagic.tintToRGB(0.88, realRgb);
		}

			break;
		case 5: {
			int realRgb = themeParser.getColor("accent3");
			realRgb |= 0xff000000;
			arrCol[0] = ColorMagic.tintToRGB(-0.3, realRgb);
			arrCol[1] = ColorMagic.tintToRGB(0.05, realRgb);
			arrCol[2] = ColorMagic.tintToRGB(0.3, realRgb);
			arrCol[3] = ColorMagic.tintToRGB(0.55, realRgb);
			arrCol[4] = ColorMagic.tintToRGB(0.73, realRgb);
			arrCol[5] = ColorMagic.tintToRGB(0.88, realRgb);

		}

			break;
		case 6: {
			int realRgb = themeParser.getColor("accent4");
			realRgb |= 0xff000000;
			arrCol[0] = ColorMagic.tintToRGB(-0.3, realRgb);
			arrCol[1] = ColorMagic.tintToRGB(0.05, realRgb);
			arrCol[2] = ColorMagic.tintToRGB(0.3, realRgb);
			arrCol[3] = ColorMagic.tintToRGB(0.55, realRgb);
			arrCol[4] = ColorMagic.tintToRGB(0.73, realRgb);
			arrCol[5] = ColorMagic.tintToRGB(0.88, realRgb);

		}

			break;
		case 7: {
			int realRgb = themeParser.getColor("accent5");
			realRgb |= 0xff000000;
			arrCol[0] = ColorMagic.tintToRGB(-0.3, realRgb);
			arrCol[1] = ColorMagic.tintToRGB(0.05, realRgb);
			arrCol[2] = ColorMagic.tintToRGB(0.3, realRgb);
			arrCol[3] = ColorMagic.tintToRGB(0.55, realRgb);
			arrCol[4] = ColorMagic.tintToRGB(0.73, realRgb);
			arrCol[5] = ColorMagic.tintToRGB(0.88, realRgb);
		}

			break;

		}

	}

	protected void setTextColor(int flag, XlsxThemeParser themeParser) {

		// Styles 41 and up take text colour from tx1, others from dk1.
		if (flag >= 41) {
			textColor = themeParser.getColor("tx1");
			textColor |= 0xff000000;
		} else {
			textColor = themeParser.getColor("dk1");
			textColor |= 0xff000000;
		}
	}

	/**
	 * Adds shiftNumber to each of r, g and b and keeps only the low 8 bits of each, so a channel
	 * wraps rather than clamps; the 0xff00 seed ends up as the alpha byte after two 8-bit shifts,
	 * so the result is opaque. E.g. 0x4f81bd shifted by 1 gives 0xff5082be.
	 */
	protected int shiftColor(int color, int shiftNumber) {

		int r = (color & 0xff0000) >> 16;
		int g = (color & 0xff00) >> 8;
		int b = (color & 0xff);

		r += shiftNumber;

		g += shiftNumber;

		b += shiftNumber;

		color = ((0xff00 | (r & 0xff)) << 8 | (g & 0xff));
		color = (color << 8) | (b & 0xff);

		return color;
	}

}

/*
 * Replaces the saturation of an ARGB color with a fixed value: ColorUtils converts the color to
 * HSL, S is overwritten, and the color returns to RGB with the original alpha.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

import com.lanrobex.office.wio.docmodel.color.ColorUtils;
import com.lanrobex.office.wio.docmodel.color.HSL;
import com.lanrobex.office.wio.docmodel.color.RGB;

public class SaturationColorFilter extends ColorFilter {

	private double percent;
	
	public SaturationColorFilter(double percent) {
		this.percent = percent;
	}
	
	@Override
	public int filter(int color) {
		RGB rgb = new RGB(Color.red(color), Color.green(color), Color.blue(color));
		HSL hsl = ColorUtils.RGB2HSL(rgb);

		// percent, given in units of 100000, maps onto a span of 255, so 50000 sets S to 127.5; no
		// clamp is applied here.
		hsl.setS(255 * percent / 100000);
		rgb = ColorUtils.HSL2RGB(hsl);

	    return Color.argb(
				Color.alpha(color),
				rgb.red, 
				rgb.green, 
			    rgb.blue
			 );
	}
	
	@Override
	public ColorFilter clone() throws CloneNotSupportedException {
		return new SaturationColorFilter(percent);
	}
	
}

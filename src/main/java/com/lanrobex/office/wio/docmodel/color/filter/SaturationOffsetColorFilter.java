/*
 * Adds a fixed amount to the HSL saturation of an ARGB color, converting through ColorUtils and
 * keeping the original alpha.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

import com.lanrobex.office.wio.docmodel.color.ColorUtils;
import com.lanrobex.office.wio.docmodel.color.HSL;
import com.lanrobex.office.wio.docmodel.color.RGB;

public class SaturationOffsetColorFilter extends ColorFilter {

	private double percent;
	
	public SaturationOffsetColorFilter(double percent) {
		this.percent = percent;
	}
	
	@Override
	public int filter(int color) {
		RGB rgb = new RGB(Color.red(color), Color.green(color), Color.blue(color));
		HSL hsl = ColorUtils.RGB2HSL(rgb);
		
		// The offset is scaled from units of 100000 to a span of 255, so percent 20000 adds 51 to
		// S and -20000 subtracts 51; no clamp is applied here.
		hsl.setS(hsl.getS() + 255 * percent / 100000);
		rgb = ColorUtils.HSL2RGB(hsl);

	    return Color.argb(
				Color.alpha(color),
				rgb.red, 
				rgb.green, 
			    rgb.blue
			 );
	}
	
	@Override
	public SaturationOffsetColorFilter clone() throws CloneNotSupportedException {
		return new SaturationOffsetColorFilter(percent);
	}
	
}

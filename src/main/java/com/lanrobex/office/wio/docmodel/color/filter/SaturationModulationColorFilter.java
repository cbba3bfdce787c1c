/*
 * Multiplies the HSL saturation of an ARGB color by percent/100000, converting through ColorUtils
 * and keeping the original alpha.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

import com.lanrobex.office.wio.docmodel.color.ColorUtils;
import com.lanrobex.office.wio.docmodel.color.HSL;
import com.lanrobex.office.wio.docmodel.color.RGB;

public class SaturationModulationColorFilter extends ColorFilter {

	private double percent;
	
	public SaturationModulationColorFilter(double percent) {
		this.percent = percent;
	}
	
	@Override
	public int filter(int color) {
		RGB rgb = new RGB(Color.red(color), Color.green(color), Color.blue(color));
		HSL hsl = ColorUtils.RGB2HSL(rgb);
		
		double sat = hsl.getS();
		// With percent 50000 saturation is halved, and with 0 it drops to zero; values above
		// 100000 raise it, and nothing in this method caps the result.
		hsl.setS(sat * percent / 100000);
		rgb = ColorUtils.HSL2RGB(hsl);

	    return Color.argb(
				Color.alpha(color),
				rgb.red, 
				rgb.green, 
			    rgb.blue
			 );
	}
	
	@Override
	public SaturationModulationColorFilter clone() throws CloneNotSupportedException {
		return new SaturationModulationColorFilter(percent);
	}
	
}

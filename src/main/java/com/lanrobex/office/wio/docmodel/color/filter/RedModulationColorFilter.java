/*
 * Scales the red channel of an ARGB color by a factor given in units of 100000, leaving alpha,
 * green and blue unchanged.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

public class RedModulationColorFilter extends ColorFilter {

	private double percent;
	
	public RedModulationColorFilter(double percent) {
		this.percent = percent;
	}
	
	@Override
	public int filter(int color) {
		
	    double red = rgbToCrgb(Color.red(color));
	    // With percent 50000 red is halved, and with 200000 it is doubled; the checks below then
	    // hold it in 0..100000.
	    red = red * percent / 100000;
	    if(red < 0)
	    	red = 0;
	    else if(red > 100000)
	    	red = 100000;
	    int redValue = (int) crgbToRgb(red);

	    return Color.argb(
				Color.alpha(color),
				redValue, 
				Color.green(color), 
				Color.blue(color)
			 );
	}
	
	@Override
	public RedModulationColorFilter clone() throws CloneNotSupportedException {
		return new RedModulationColorFilter(percent);
	}
	
}

/*
 * Shifts the red channel of an ARGB color by a fixed amount on the 0..100000 scale used by
 * rgbToCrgb, and keeps the other channels.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

public class RedOffsetColorFilter extends ColorFilter {

	private double percent;
	
	public RedOffsetColorFilter(double percent) {
		this.percent = percent;
		// The offset is held to -100000..100000 at construction, so 150000 is stored as 100000.
		if(this.percent < -100000)
			this.percent = -100000;
        else if(percent > 100000)
            this.percent = 100000;
	}
	
	@Override
	public int filter(int color) {
		
	    double red = rgbToCrgb(Color.red(color));
	    // A converted red of 30000 plus an offset of -50000 gives -20000, which the next check
	    // raises to 0.
	    red += percent;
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
	public RedOffsetColorFilter clone() throws CloneNotSupportedException {
		return new RedOffsetColorFilter(percent);
	}
	
}

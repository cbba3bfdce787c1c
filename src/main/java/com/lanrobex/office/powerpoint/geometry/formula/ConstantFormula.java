/*
 * Resolves a named GuideOp constant from the frame width "w" and height "h" in the values map, or
 * returns a fixed angle value.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/**
 * A predefined constant
 *
 */
public final class ConstantFormula  implements Expression
{
	private GuideOp  constant ;
	 
	public ConstantFormula(GuideOp constant) {
		this.constant = constant ;
	}

	@Override
	public final double evaluate(Map values) {
		// Both "w" and "h" must be present as Doubles: a missing key casts to null, and unboxing
		// that null throws NullPointerException before the switch runs.
		double w = Double.class.cast(values.get("w")) ;
		double h = Double.class.cast(values.get("h")) ;
		
		switch(constant) {
		case _w:
			return w ;
		case _wd2:
			return w / 2.0 ;
		case _wd4:
			return w / 4.0 ;
		case _wd5:
			return w / 5.0 ;
		case _wd6:
			return w / 6.0 ;
		case _wd8:
			return w / 8.0 ;
		case _wd10:
			return w / 10.0 ;
		case _t:
			return 0 ; // top
		case _h:
			return h ;
		case _hd2:
			return h / 2.0 ;			
		case _b: // bottom		
			return h ;
		// _hc is half the width, the horizontal center; _vc below is half the height.
		case _hc: // h center
			return w / 2.0 ;
		case _hd4:
			return h / 4.0 ;
		case _hd5:
			return h / 5.0 ;
		case _hd6:
			return h / 6.0 ;
		case _hd8:
			return h / 8.0 ;
		case _vc: // v center
			return h / 2.0 ;
		case _ls: // long side length
			return Math.max(w, h) ;
		case _ss: // short side length
			return Math.min(w, h) ;
			
		case _ssd2:
			return Math.min(w,h) / 2.0 ;
			
		case _ssd4:
			return Math.min(w,h) / 4.0 ;

		case _ssd8:
			return Math.min(w,h) / 8.0 ;

			
		case _ssd6:
			return Math.min(w,h) / 6.0 ;
			
		// The angle constants ignore w and h; each is a multiple of _cd8, so _cd4 is twice _cd8
		// and _cd2 is twice _cd4.
		case _cd8 :
			return 2700000 ;
		case _cd4 :
			return 5400000 ;			
		case _3cd4 : 
			return 16200000 ;
		case _3cd8 :
			return 8100000 ;
		case _5cd8 : 
			return 13500000 ;
		case _7cd8 :
			return 18900000 ;
		case _cd2 :
			return 10800000;			
			
		case _l:
			return 0 ; // left
		case _r:
			return w ; // right
            default: break;
		}
		
		
		// Any constant without a case falls through the default and yields 0.0.
		return 0.0 ;
	}

}

/*
 * Evaluates a named constant chosen at construction. Seven names give fixed numbers. The others
 * are derived from the width and height stored in the variable map under the keys "w" and "h".
 * Cloning keeps the same enum value.
 */
package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

public class Const07Expression extends FunctionExpression {

	private Const07Enum name;

	public Const07Expression(Const07Enum name) {
		super();
		this.name = name;
	}

	@Override
	public double compute(Map<String, Double> map) {
		// Both keys are read and unboxed before the switch runs. The map must therefore hold "w"
		// and "h" even for the fixed-value names, or unboxing throws NullPointerException.
		Double W = map.get("w");
		Double H = map.get("h");
		double w = W;
		double h = H;
		double result = 0;
		switch (name) {
		case _cd8: 	result = 2700000; break;
		case _cd4: 	result = 5400000; break;
		case _cd2: 	result = 10800000; break;
		case _3cd4: result = 16200000; break;
		case _3cd8: result = 8100000; break;
		case _5cd8: result = 13500000; break;
		case _7cd8: result = 18900000; break;
		// For w=200, h=100 this gives 100, and _ls below gives 200.
		case _ss: 	result = Math.min(w, h); break;
		case _ls: 	result = Math.max(w, h); break;
		case _hc:	result = (w / 2); break;	// Horizontal Center
		case _vc:	result = (h / 2); break;	// Vertical Center
		case _w: 	result = (w); break;		// Right side
		case _h: 	result = (h); break;		// Bottom of rectangle
		case _b:	result = (h); break;		// Bottom
		case _t:	result = (0);break;			// Top
		case _l:	result = (0);break;			// Left
		case _r:	result = (w); break;		// Right
		case _wd2:  result = (w / 2.0);  	break;
		case _wd4:  result = (w / 4.0); 	break;
		case _wd5:  result = (w / 5.0); 	break;
		case _wd6:  result = (w / 6.0); 	break;
		case _wd8:  result = (w / 8.0); 	break;
		case _wd10: result = (w / 10.0);  	break;
		case _hd2:  result = (h / 2.0);  	break;
		case _hd5:  result = (h / 5.0);  	break;
		case _hd4:  result = (h / 4.0);  	break;
		case _hd6:  result = (h / 6.0); 	break;
		case _hd8:  result = (h / 8.0);  	break;
		// For w=200, h=100 the shorter side is 100, so _ssd4 gives 25.
		case _ssd2: result = (Math.min(w, h) / 2.0); break;
		case _ssd4: result = (Math.min(w, h) / 4.0); break;
		case _ssd6: result = (Math.min(w, h) / 6.0); break;
		case _ssd8: result = (Math.min(w, h) / 8.0); break;
		// Reached by any enum value without a case above. A null name fails earlier, at the
		// switch, with NullPointerException.
		default:
			throw new IllegalStateException("ERROR : " + name);
		}
		
		return result;
	}

	@Override
	public String toString() {
		return String.valueOf(name);
	}

	@Override
	public Const07Expression clone()
			throws CloneNotSupportedException {
		return new Const07Expression(name);
	}
	
	
}

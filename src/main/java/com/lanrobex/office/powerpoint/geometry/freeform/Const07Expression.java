/*
 * Maps each Const07Enum constant to a number, either a fixed value or one derived from the shape
 * width and height read from the map under "w" and "h".
 */
package com.lanrobex.office.powerpoint.geometry.freeform;

import java.util.Map;

public class Const07Expression extends FunctionExpression {

	private Const07Enum name;
	
	public Const07Expression(Const07Enum name) {
		this.name = name;
	}

	@Override
	public double compute(Map<String, Double> valueMap) {
		// Both keys must be in the map, even for the cases that ignore w and h; a missing key
		// makes the unboxing to double throw NullPointerException.
		double w = valueMap.get("w");
		double h = valueMap.get("h");
		switch (name) {
		case _l:
			return 0;
		case _ss:
			return Math.min(w, h);
		case _hd5:
			return h/5;
		case _3cd8:
			return 8100000;
		case _cd2:
			return 10800000;
		case _h:
			return h;
		case _hd6:
			return h/6;
		case _wd6:
			return w/6;
		case	_wd10:
			return w/10;
		case _7cd8:
			return 18900000;
		case _w:
			return w;
		case _hd4:
			return h/4;
		case _hd8:
			return h/8;
		case _hd2:
			return h/2;
		case _wd4:
			return w/4;
		case _wd5:
			return w/5;
		case _5cd8:
			return 13500000;
		case _wd8:
			return w/8;
		case _b:
			return h;
		case _cd4:
			return 5400000;
		case _cd8:
			return 2700000;
		case _ssd4:
			return Math.min(w, h)/4;
		case _ls:
			return Math.max(w, h);
		case _wd2:
			return w/2;
		case _ssd2:
			return Math.min(w, h)/2;
		case _r:
			return w;
		case _t:
			return 0;
		case _3cd4:
			return 16200000;
		case _hc:
			return w/2;
		case _ssd6:
			return Math.min(w, h)/6;
		case _ssd8:
			return Math.min(w, h)/8;
		case	_vc:
			return h/2;
		}
		// Reached only when the enum has a constant with no case above; a null name fails earlier,
		// at the switch, with NullPointerException.
		throw new IllegalStateException("ERROR : " + name);
	}

	@Override
	public String toString() {
		return String.valueOf(name);
	}
}

/*
 * Formula that picks its value by FormulaKind, returning either a fixed number or a value derived
 * from the "w" and "h" entries of the variable map.
 */
package com.lanrobex.office.powerpoint.d.geometry;

import java.util.Map;

public final class PresetFormula extends Formula {

	private FormulaKind formula;

	public PresetFormula(FormulaKind formula) {
		this.formula = formula;
	}

	@Override
	public final double evaluate(Map values) {
		double result = 0.0;
		// Both lookups unbox before the switch, so even the constant kinds throw
		// NullPointerException when "w" or "h" is missing.
		double width = (Double) values.get("w");
		double height = (Double) values.get("h");

		// Example with width 800 and height 600: _ss gives 600, _ssd4 gives 150, _ls gives 800,
		// _wd5 gives 160 and _vc gives 300.
		switch (this.formula) {
		// The constant kinds are fixed multiples of 2700000: _cd8 once, _cd4 twice, _3cd8 three
		// times, _cd2 four, _5cd8 five, _3cd4 six and _7cd8 seven times.
		case _cd4:
			result = 5400000.0;
			break;
		case _cd2:
			result = 10800000.0;
			break;
		case _b:
			result = height;
			break;
		case _r:
			result = width;
			break;
		case _l:
			result = 0.0;
			break;
		case _t:
			result = 0.0;
			break;
		case _h:
			result = height;
			break;
		case _hd6:
			result = height / 6;
			break;
		case _vc:
			result = height / 2;
			break;
		case _hd5:
			result = height / 5;
			break;
		case _hd4:
			result = height / 4;
			break;
		case _hd2:
			result = height / 2;
			break;
		case _cd8:
			result = 2700000.0;
			break;
		case _ls:
			result = Math.max(width, height);
			break;
		case _3cd8:
			result = 8100000.0;
			break;
		case _5cd8:
			result = 13500000.0;
			break;
		case _7cd8:
			result = 18900000.0;
			break;
		case _wd2:
			result = width / 2;
			break;
		case _hd8:
			result = height / 8;
			break;
		case _ssd2:
			result = Math.min(width, height) / 2;
			break;
		case _ssd4:
			result = Math.min(width, height) / 4;
			break;
		case _w:
			result = width;
			break;
		case _wd4:
			result = width / 4;
			break;
		case _hc:
			result = width / 2;
			break;
		case _3cd4:
			result = 16200000.0;
			break;
		case _ss:
			result = Math.min(width, height);
			break;
		case _ssd6:
			result = Math.min(width, height) / 6;
			break;
		case _ssd8:
			result = Math.min(width, height) / 8;
			break;
		case _wd6:
			result = width / 6;
			break;
		case _wd8:
			result = width / 8;
			break;
		case _wd5:
			result = width / 5;
			break;
		case _wd10:
			result = width / 10;
			break;
		// Any kind without a case here returns 0.
		default:
			break;
		}

		return result;
	}
}

/*
 * Maps each of nine named power-of-ten display units to its numeric value, from Hundreds at 100 up
 * to Trillions at 10^12.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisDisplayUnits;

public class ChartAxisBuiltInDisplayUnit implements IChartAxisDisplayUnits {

	private BuiltType builtType;

	public enum BuiltType {
		Hundreds, Thousands, TenThousands, HundredThousands, Millions, TenMillions, HundredMillions, Billions, Trillions
	}

	public ChartAxisBuiltInDisplayUnit(BuiltType builtType) {
		this.builtType = builtType;
	}

	@Override
	public double getDisplayUnits() {
		// A null builtType throws a NullPointerException here.
		switch (builtType) {
			case Hundreds:
				return 100;
			case Thousands:
				return 1000;
			case TenThousands:
				return 10000;
			case HundredThousands:
				return 100000;
			case Millions:
				return 1000000;
			case TenMillions:
				return 10000000;
			case HundredMillions:
				return 100000000;
			case Billions:
				return 1000000000;
			case Trillions:
				// Long literal, because 1000000000000 exceeds the int maximum of about 2.1e9.
				return 1000000000000l;
		}
		// Each of the nine constants returns inside the switch, so none of them reaches this
		// fallback of 1000.
		return 1000;
	}

}

/*
 * Holds one data point together with a flag that records whether it was ever assigned. The
 * no-argument constructor leaves 0 and unset.
 */
package com.lanrobex.sdk.view.excel.chart;

public class FValue {
	 
	public void Set(double v) {
		value = v;
		set = true;
	}
	public double value = 0.f;
	public boolean set = false;

	public FValue(double v) {
		value = v;
		set = true;
	}

	public FValue() {
	}
}

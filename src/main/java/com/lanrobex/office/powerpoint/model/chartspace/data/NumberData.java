package com.lanrobex.office.powerpoint.model.chartspace.data;

import java.io.Serializable;

/**
 * One numeric value of a data set.
 */
public class NumberData implements Serializable {

	private static final long serialVersionUID = 1L;

	private double value;

	public NumberData(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}

}

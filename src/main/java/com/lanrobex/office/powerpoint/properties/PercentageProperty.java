/*
 * Stores a percentage as an int in thousandths of a percent, with shared ZERO and HUNDRED
 * instances.
 */
package com.lanrobex.office.powerpoint.properties;

public class PercentageProperty implements Property {

	private static final long serialVersionUID = 5868205677123282215L;

	public static final PercentageProperty ZERO = new PercentageProperty(0);
	/**
	 * 100*1000 is 100000 units, which getPercentage turns into 100.0.
	 */
	public static final PercentageProperty HUNDRED = new PercentageProperty(100*1000);

	private int value;

	public PercentageProperty(int percentageRepresentValue) {
		super();
		this.value = percentageRepresentValue;
	}
	
	/**
	 * Zero maps to the shared ZERO; any other value gets a new instance.
	 */
	public static PercentageProperty create(int percentageRepresentValue){
		if(percentageRepresentValue == 0)
			return ZERO;
		return new PercentageProperty(percentageRepresentValue);
	}

	public int getPercentageRepresentValue() {
		return value;
	}
	
	/**
	 * Divides by 1000.0, so 50000 gives 50.0 and 1500 gives 1.5.
	 */
	public double getPercentage(){
		return value / 1000.;
	}

	@Override
	public boolean equals(Property property) {
		return false;
	}
}

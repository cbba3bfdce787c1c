/*
 * Integer property for an angle value, with one shared instance for zero.
 */
package com.lanrobex.office.powerpoint.properties;

public class DegreeProperty extends IntProperty{

	private static final long serialVersionUID = -5312028114334077615L;
	
	public static final DegreeProperty ZERO = new DegreeProperty(0);
	
	public static DegreeProperty create(int degreePresentValue){
		// Zero returns the shared ZERO instead of a new object.
		return degreePresentValue == 0 ? ZERO :new DegreeProperty(degreePresentValue);
	}
	
	public DegreeProperty(int value) {
		super(value);
	}

}

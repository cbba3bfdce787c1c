/*
 * Holds an angle as an int in units of 1/60000 degree; create and clone reuse the shared ZERO
 * instance for a zero angle.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.docmodel.properties.IntProperty;

public class DegreeProperty extends IntProperty {

	private static final long serialVersionUID = -453381766776405602L;
	
	public static final DegreeProperty ZERO=new DegreeProperty(0);
	
	public static DegreeProperty create(int degreePresentValue){
		return degreePresentValue==0?ZERO:new DegreeProperty(degreePresentValue);
	}
	
    public DegreeProperty(int value){
        super(value);
    }

    @Override
    public String toString() {
        // Integer division truncates: 5400000 prints as 90°, and 30000 prints as 0°.
        return "Degree("+this.getValue()/60000+"\u00b0)";
    }
    
	@Override
	public DegreeProperty clone() throws CloneNotSupportedException {
		return create(getValue());
	}
}

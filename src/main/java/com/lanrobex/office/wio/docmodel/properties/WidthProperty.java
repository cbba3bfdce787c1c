package com.lanrobex.office.wio.docmodel.properties;

import com.lanrobex.office.wio.docmodel.geometry.FollowTextProperty;

import junit.framework.Assert;

/**
 * 宽度
 *
 */
public class WidthProperty extends Property implements FollowTextProperty {
	
	private static final long serialVersionUID = 1134289799024714919L;

	/**
	 * Type NIL - undefined value
	 */
	public static final int NIL = 0;
	/**
	 * Type PROMILS
	 */
	public static final int PROMILS = 1;
	/**
	 * Type TWIPS
	 */
	public static final int TWIPS = 2;
	/**
	 * Type EMUS
	 */
	public static final int EMUS = 3;
	/**
	 * Type POINT
	 */
	public static final int POINT = 4;
	/**
	 * Type AUTO
	 */
	public static final int AUTO = 5;
	
	
	/**
	 *Static instance of WidthProperty(AUTO, 0)
	 */
	public static final WidthProperty AUTO_WIDTH = new WidthProperty(AUTO, 0);
	
	/**
	 *Static instance of WidthProperty(PROMILS, 0) 
	 */
	public static final WidthProperty DEFAULT_WIDTH = new WidthProperty(PROMILS,0);
	
	/**
	 * Static instance of WidthProperty(NIL, 0))
	 */
	public static final WidthProperty NIL_WIDTH = new WidthProperty(NIL, 0);
	
	/**
	 * Static instance of WidthProperty(EMUS, 0)
	 */
	public static final WidthProperty ZERO_EMU = new WidthProperty(EMUS, 0);
	
	/**
	 * Creates new WidthProperty object.
	 * 
	 * @param type - the type of value
	 * @param value - the width value
	 */
	public static WidthProperty create(int type, long value) {
		// AUTO always maps to the shared AUTO_WIDTH, and the value is dropped. A zero promil width
		// maps to DEFAULT_WIDTH. Repeated calls therefore return the same objects.
		if (type == AUTO)
			return AUTO_WIDTH;
		else if (type == PROMILS && value == 0) 
			return DEFAULT_WIDTH;
		else 
			return new WidthProperty(type, value);
	}

	/**
	 * The type of width value: PROMILS/TWIPS/EMUS/POINT/AUTO
	 */
	private int type;
	

	/** The width value */
	private long value;
	
	/**
	 * Creates new WidthProperty object.
	 * @param type
	 * @param value
	 */
	public WidthProperty(int type, long value) {
		// sanity check
		Assert.assertTrue(type >= NIL);
		// A type outside NIL..AUTO fails here with AssertionFailedError, so toString never sees an
		// unknown type.
		Assert.assertTrue(type <= AUTO);
		
		this.type = type;
		this.value = value;
	}

	/**
	 * Gets the type of value.
	 *
	 * @return  the type: PROMILS/TWIPS/EMUS/POINT/AUTO
	 */
	public final int getType() {
		return type;
	}

	/**
	 * This method will get the value in its own type.
	 * 
	 * @return the value of the width 
	 */
	public final long getValue() {
		return value;
	}

	/**
	 * This method will return the width value according to specified type. 
	 * 
	 * @param t - the width type: PROMILS/TWIPS/EMUS/POINT/AUTO
	 * @return a double value specifies the width
	 */
	public final double getValue(int t) {
		// 20 twips make one point and 12700 EMUs make one point, so 12700 EMUs gives 20 twips and
		// 20 twips gives 12700 EMUs. Converting from POINT reads the value as hundredths of a
		// point: 100 gives 20 twips, or 12700 EMUs. Only TWIPS, EMUS and POINT convert among
		// themselves. Any other pair, such as PROMILS to TWIPS, returns the raw value unchanged.
		if (type == t) {
			return value;
		} else if (TWIPS == t) {
			switch (type) {
			case EMUS:
				return (value / 12700.0) * 20.0;
			case POINT:
				return (value * 20.0) / 100.0;
			}
		} else if (EMUS == t) {
			switch (type) {
			case TWIPS:
				return (value * 127.0 * 100.0 / 20.0);
			case POINT:
				return (value * 127);
			}
		} else if (POINT == t) {
			switch (type) {
			case TWIPS:
				return (value / 20.0);
			case EMUS:
				return (value / 127.0);
			}
		}
		return value;
	}
	
	public boolean equals(Property rhs)
	{
		if (rhs instanceof WidthProperty)
		{
			WidthProperty w = (WidthProperty) rhs;
			// Type and value must both match, with no unit conversion. So 20 twips and 12700 EMUs
			// are unequal.
			if (type == w.type && value == w.value)
				return true;
			else
				return false;
		}
		else
			return false;
	}
	
	public String toString()
	{
		switch (type)
		{
		case NIL:
			return "Width: NIL value " + value;		
		case PROMILS:
			return "Width: PROMILS value " + value;
		case TWIPS:
			// Twips are converted to EMUs and then divided by 360000 EMUs per centimetre. For
			// example, 567 twips comes to about 1.0 cm.
			return "Width: TWIPS value " + value + " CM: " + (value * 127.0 * 100.0 / 20.0 / 360000.0);
		case EMUS:
			return "Width: EMUS value " + value + "CM: " + (value / 360000.0);
		case POINT:
			return "Width: POINT value " + value;
		case AUTO:
			return "Width: AUTO value " + value;
		}
		throw new IllegalStateException("Illegal value type " + type);
	}

	@Override
	public boolean isFollowText(){
		// Only AUTO widths follow the text.
		if(type == AUTO)
			return true;
		else
			return false;
	}
	/**
	 * The clone goes through create, so an AUTO width or a zero promil width comes back as the
	 * shared instance rather than a new object.
	 */
	public WidthProperty clone() throws CloneNotSupportedException 
	{		
		int tmpType = type;
		long tmpValue = value;
		WidthProperty tmpWidthProp = WidthProperty.create(tmpType, tmpValue);
		return tmpWidthProp;
	}
}

/*
 * Defines a property set of 3D view settings: two rotations, height and depth percentages, a
 * right-angle-axes flag and perspective. A type table is used by isValidProperty, and a shared
 * DEFAULT is filled in the static block.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class View3DProperties extends HashMapElementProperties {

	private static final long serialVersionUID = -429215054893162055L;
	
	/**
	 * Created in its field initializer before the static block runs, so it stays empty until the
	 * block below assigns its six defaults.
	 */
	public final static View3DProperties DEFAULT = new View3DProperties();
	
	private final static SparseArray<Class<? extends Property>> ValidPropertyTypes;
	
	public static final int XRotation = 3401;
	public static final int HeightPercent = 3402;
	public static final int YRotation = 3403;
	public static final int DepthPercent = 3404;
	public static final int RightAngleAxes = 3405;
	public static final int Perspective = 3406;

	static {
		ValidPropertyTypes = new SparseArray<Class<? extends Property>>();
		PropertyNames.getInstance().addFromClass(View3DProperties.class, 3400);
		ValidPropertyTypes.append(XRotation, IntProperty.class);
		ValidPropertyTypes.append(HeightPercent, IntProperty.class);
		ValidPropertyTypes.append(YRotation, IntProperty.class);
		ValidPropertyTypes.append(DepthPercent, IntProperty.class);
		ValidPropertyTypes.append(RightAngleAxes, BooleanProperty.class);
		ValidPropertyTypes.append(Perspective, IntProperty.class);

		// Defaults are set only after every name has its type entry; the percentages start at 100
		// and the rotations at 0.
		DEFAULT.setProperty(XRotation, IntProperty.create(0));
		DEFAULT.setProperty(HeightPercent, IntProperty.create(100));
		DEFAULT.setProperty(YRotation, IntProperty.create(0));
		DEFAULT.setProperty(DepthPercent, IntProperty.create(100));
		DEFAULT.setProperty(RightAngleAxes, BooleanProperty.create(true));
		DEFAULT.setProperty(Perspective, IntProperty.create(30));

	}
	
	@Override
	public boolean isValidProperty(int name, Property value) {
		// A name outside 3401 to 3406, or a value of another class (null included), returns false.
		Class<?> expectedProperty = ValidPropertyTypes.get(name);
		if(expectedProperty != null && expectedProperty.isInstance(value)){
			return true;
		}
		else {
			return false;
		}
	}
	
}

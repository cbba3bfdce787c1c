/*
 * Describes a manual layout box: a target enum, plus a mode enum and a double for each of left,
 * top, width and height, under keys 3001–3009. DEFAULT uses Outer with Factor modes everywhere and
 * all four numbers zero. DEFAULT_BARCHARTSHAPE_2D uses Inner, Edge for left and top, and Factor
 * for width and height, and sets only the width and height numbers.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.ext.LayoutModeEnum;
import com.lanrobex.office.powerpoint.properties.ext.LayoutTargetEnum;

public class ManualLayoutProperties extends HashMapElementProperties {

	private static final long serialVersionUID = -4167641493977111497L;
	
	private static final SparseArray<Class<? extends Property>> ValidPropertyTypes = new SparseArray<Class<? extends Property>>();

	public final static ManualLayoutProperties DEFAULT = new ManualLayoutProperties();
	/**
	 * Filled by the same static block, after DEFAULT, with its own target, modes and sizes.
	 */
	public final static ManualLayoutProperties DEFAULT_BARCHARTSHAPE_2D = new ManualLayoutProperties();

	public static final int LayoutTarget = 3001;
	
	public static final int LeftMode = 3002;
	public static final int TopMode = 3003;
	public static final int WidthMode = 3004;
	public static final int HeightMode = 3005;
	

	public static final int Left = 3006;
	public static final int Top = 3007;
	public static final int Width = 3008;
	public static final int Height = 3009;
	
	
	static {
		PropertyNames.getInstance().addFromClass(
				ManualLayoutProperties.class, 3000);
		ValidPropertyTypes.append(LayoutTarget, EnumProperty.class);
		ValidPropertyTypes.append(LeftMode, EnumProperty.class);
		ValidPropertyTypes.append(TopMode, EnumProperty.class);
		ValidPropertyTypes.append(WidthMode, EnumProperty.class);
		ValidPropertyTypes.append(HeightMode, EnumProperty.class);
		// The four position and size keys accept only DoubleProperty, so an IntProperty or
		// WidthProperty stored under them fails isValidProperty.
		ValidPropertyTypes.append(Left, DoubleProperty.class);
		ValidPropertyTypes.append(Top, DoubleProperty.class);
		ValidPropertyTypes.append(Width, DoubleProperty.class);
		ValidPropertyTypes.append(Height, DoubleProperty.class);
		
		DEFAULT.setProperty(LayoutTarget, EnumProperty.create(LayoutTargetEnum.Outer));
		DEFAULT.setProperty(LeftMode, EnumProperty.create(LayoutModeEnum.Factor));
		DEFAULT.setProperty(TopMode, EnumProperty.create(LayoutModeEnum.Factor));
		DEFAULT.setProperty(WidthMode, EnumProperty.create(LayoutModeEnum.Factor));
		DEFAULT.setProperty(HeightMode, EnumProperty.create(LayoutModeEnum.Factor));
		DEFAULT.setProperty(Left, DoubleProperty.ZERO);
		DEFAULT.setProperty(Top, DoubleProperty.ZERO);
		DEFAULT.setProperty(Width, DoubleProperty.ZERO);
		DEFAULT.setProperty(Height, DoubleProperty.ZERO);
		

		DEFAULT_BARCHARTSHAPE_2D.setProperty(LayoutTarget, EnumProperty.create(LayoutTargetEnum.Inner));
		DEFAULT_BARCHARTSHAPE_2D.setProperty(LeftMode, EnumProperty.create(LayoutModeEnum.Edge));
		DEFAULT_BARCHARTSHAPE_2D.setProperty(TopMode, EnumProperty.create(LayoutModeEnum.Edge));
		DEFAULT_BARCHARTSHAPE_2D.setProperty(WidthMode, EnumProperty.create(LayoutModeEnum.Factor));
		DEFAULT_BARCHARTSHAPE_2D.setProperty(HeightMode, EnumProperty.create(LayoutModeEnum.Factor));
		// Left and Top are not set on this instance, so no value for them is stored here.
		DEFAULT_BARCHARTSHAPE_2D.setProperty(Width, DoubleProperty.create(0.7220346128608924));
		DEFAULT_BARCHARTSHAPE_2D.setProperty(Height, DoubleProperty.create(0.8208934547244094));
	}

	@Override
	public boolean isValidProperty(int propertyName, Property property) {
		Class<?> property_class = ValidPropertyTypes.get(propertyName);
		if ((property_class != null) && property_class.isInstance(property)) {
			return true;
		}
		return false;
	}
}

/*
 * Defines the chart space property IDs 2601 to 2616 and registers their names and expected
 * Property classes once, in a static initializer. That initializer also builds a shared DEFAULT
 * set. isValidProperty accepts a value only when it is an instance of the class registered for its
 * ID.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

/**
 * Chart Space Properties 
 */
public class ChartSpaceProperties extends HashMapElementProperties {

	private static final long serialVersionUID = -4664544190068698916L;

	private static final SparseArray<Class<? extends Property>> ValidPropertyTypes;

	public static final ChartSpaceProperties DEFAULT;

	// Property IDs
	public static final int Date1904System = 2601;
	public static final int EditingLanguage = 2602;
	public static final int RoundedCorners = 2603;
	public static final int Style = 2604;
	public static final int ColorMapOverride = 2605;
	public static final int PivotSource = 2606;
	public static final int Protection = 2607;
	public static final int Chart = 2608;
	public static final int BlackAndWhiteMode = 2609;
	public static final int TransformProperties = 2610;
	public static final int Geometry = 2611;
	public static final int ShapeFill = 2612; // fill property
	public static final int Outline = 2613; // line properties of the outline
	public static final int EffectProperties = 2614; 
	public static final int Scene3d = 2615;
	public static final int Shape3d = 2616;

	static {
		// The base 2600 passed here is the hundred block that every ID in this class is numbered
		// from.
		PropertyNames.getInstance().addFromClass(ChartSpaceProperties.class,
				2600);
		// EffectProperties, Scene3d and Shape3d get no entry in this map, so isValidProperty
		// returns false for them whatever value is passed.
		ValidPropertyTypes = new SparseArray<Class<? extends Property>>();
		ValidPropertyTypes.append(Date1904System, BooleanProperty.class);
		ValidPropertyTypes.append(EditingLanguage, StringProperty.class);
		ValidPropertyTypes.append(RoundedCorners, BooleanProperty.class);
		ValidPropertyTypes.append(Style, IntProperty.class);
		ValidPropertyTypes.append(ColorMapOverride, ContainerProperty.class);
		ValidPropertyTypes.append(PivotSource, ContainerProperty.class);
		ValidPropertyTypes.append(Protection, ContainerProperty.class);
		ValidPropertyTypes.append(Chart, ContainerProperty.class);
		ValidPropertyTypes.append(BlackAndWhiteMode, ContainerProperty.class);
		ValidPropertyTypes.append(TransformProperties, ContainerProperty.class);
		ValidPropertyTypes.append(Geometry, ContainerProperty.class);
		ValidPropertyTypes.append(ShapeFill, FillProperty.class);
		ValidPropertyTypes.append(Outline, ContainerProperty.class);

		// Defaults
		DEFAULT = new ChartSpaceProperties();
		// Date1904System and RoundedCorners both default to true, and EditingLanguage defaults to
		// StringProperty.EMPTY.
		DEFAULT.setProperty(Date1904System, BooleanProperty.create(true));
		DEFAULT.setProperty(EditingLanguage, StringProperty.EMPTY);
		DEFAULT.setProperty(RoundedCorners, BooleanProperty.create(true));
		// Style and most container entries default to Property.NULL, while ColorMapOverride and
		// PivotSource get no default here.
		DEFAULT.setProperty(Style, Property.NULL);
		DEFAULT.setProperty(Protection, Property.NULL);
		DEFAULT.setProperty(Chart, Property.NULL);
		DEFAULT.setProperty(BlackAndWhiteMode, Property.NULL);
		DEFAULT.setProperty(TransformProperties, Property.NULL);
		DEFAULT.setProperty(Geometry, Property.NULL);
		DEFAULT.setProperty(ShapeFill, FillProperty.NoFill.getInstance());
		DEFAULT.setProperty(Outline,
				ContainerProperty.create(LineProperties.DEFAULT));

	}
	
	@Override
	public boolean isValidProperty(int property_name, Property property) {
		Class<?> expected_property = ValidPropertyTypes.get(property_name);
		// A missing map entry or a null property fails this test. For example, Style with an
		// IntProperty passes, but Style with a BooleanProperty fails.
		if (expected_property != null && expected_property.isInstance(property)) {
			return true;
		} else {
			return false;
		}
	}
}

/*
 * Defines the property set for an element's transform: rotation, two flip flags, an offset and
 * size, and a second offset and size for children. The static block registers the name constants,
 * maps each name to the Property class it accepts, and fills a shared DEFAULT with zero and false
 * values. DEFAULT_GETTER wraps that same DEFAULT object. isValidProperty then checks each name and
 * value against the table.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.getter.TransformPropertiesGetter;

public class TransformProperties extends HashMapElementProperties {
	private static final long serialVersionUID = 7489448544232337064L;
	
	private final static SparseArray<Class<? extends Property>> ValidPropertyTypes;
	
	public final static TransformProperties DEFAULT;
	public final static TransformPropertiesGetter DEFAULT_GETTER;
	
	static{
		ValidPropertyTypes = new SparseArray<Class<? extends Property>>();
		DEFAULT = new TransformProperties();
		DEFAULT_GETTER = new TransformPropertiesGetter(DEFAULT);
		
		// The base 2000 lines up with the name constants, which run from 2001 to 2011. Those are
		// compile-time constants, so using them in this block ahead of their declarations sees
		// their final values.
		PropertyNames.getInstance().addFromClass(TransformProperties.class, 2000);
		ValidPropertyTypes.append(TransformProperties.Rotation, DegreeProperty.class);
		ValidPropertyTypes.append(TransformProperties.HorizontalFlip, BooleanProperty.class);
		ValidPropertyTypes.append(TransformProperties.VerticalFlip, BooleanProperty.class);
		ValidPropertyTypes.append(TransformProperties.OffsetX, WidthProperty.class);
		ValidPropertyTypes.append(TransformProperties.OffsetY, WidthProperty.class);
		ValidPropertyTypes.append(TransformProperties.Width, WidthProperty.class);
		ValidPropertyTypes.append(TransformProperties.Height, WidthProperty.class);
		ValidPropertyTypes.append(TransformProperties.ChildOffsetX, WidthProperty.class);
		ValidPropertyTypes.append(TransformProperties.ChildOffsetY, WidthProperty.class);
		ValidPropertyTypes.append(TransformProperties.ChildWidth, WidthProperty.class);
		ValidPropertyTypes.append(TransformProperties.ChildHeight, WidthProperty.class);
		
		// The type table is complete before these defaults are set, so every default can already
		// be checked against it.
		DEFAULT.setProperty(TransformProperties.Rotation, new DegreeProperty(0));
		DEFAULT.setProperty(TransformProperties.HorizontalFlip, BooleanProperty.FALSE);
		DEFAULT.setProperty(TransformProperties.VerticalFlip, BooleanProperty.FALSE);
		DEFAULT.setProperty(TransformProperties.OffsetX, WidthProperty.ZERO_EMU);
		DEFAULT.setProperty(TransformProperties.OffsetY, WidthProperty.ZERO_EMU);
		DEFAULT.setProperty(TransformProperties.Width, WidthProperty.ZERO_EMU);
		DEFAULT.setProperty(TransformProperties.Height, WidthProperty.ZERO_EMU);
		DEFAULT.setProperty(TransformProperties.ChildOffsetX, WidthProperty.ZERO_EMU);
		DEFAULT.setProperty(TransformProperties.ChildOffsetY, WidthProperty.ZERO_EMU);
		DEFAULT.setProperty(TransformProperties.ChildWidth, WidthProperty.ZERO_EMU);
		DEFAULT.setProperty(TransformProperties.ChildHeight, WidthProperty.ZERO_EMU);
	}
	
	@Override
	public boolean isValidProperty(int name, Property value) {
		// An unknown name gives a null class, and a null value fails isInstance, so both yield
		// false. For example, Width with WidthProperty.ZERO_EMU passes, while Width with
		// BooleanProperty.FALSE or the unlisted name 2012 does not.
		Class<?> expectedProperty = ValidPropertyTypes.get(name);
		if(expectedProperty != null && expectedProperty.isInstance(value)){
			return true;
		}
		else {
			return false;
		}
	}

	public static final int Rotation = 2001;
	public static final int HorizontalFlip 		= 2002;
	public static final int VerticalFlip = 2003;

	public static final int OffsetX = 2004;
	public static final int OffsetY = 2005;
	public static final int Width = 2006;
	public static final int Height = 2007;
	
	public static final int ChildOffsetX = 2008;
	public static final int ChildOffsetY = 2009;
	public static final int ChildWidth = 2010;
	public static final int ChildHeight = 2011;
}

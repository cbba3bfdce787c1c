/*
 * Holds the style settings of a drawn line under int keys 1801–1814 and checks each value's class
 * against a per-key table. The static block fills that table, then gives DEFAULT a value for every
 * key. AUTO_LINE reports isFollowText as true, and isValidProperty then rejects every value for
 * it.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.ext.LineCompoundType;
import com.lanrobex.office.powerpoint.properties.ext.LineStyle;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;

public class LineProperties extends HashMapElementProperties implements FollowTextProperty {

	private static final long serialVersionUID = -5464104827360288091L;
	
	/**
	 * Shared instance that differs from a plain one only in isFollowText returning true, which
	 * makes isValidProperty refuse every key on it.
	 */
	public static final LineProperties AUTO_LINE = new LineProperties(){
		private static final long serialVersionUID = 1L;
		@Override
		public boolean isFollowText() {
			return true;
		}
		
	};
	
	public static final LineProperties DEFAULT = new LineProperties();
	/**
	 * Constructed while DEFAULT still holds no values, because the static block that fills DEFAULT
	 * runs after this field initializer.
	 */
	public static final LinePropertiesGetter DEFAULT_GETTER = new LinePropertiesGetter(DEFAULT);
	
	/**
	 * Maps each key to the one Property class its value must be an instance of; SparseArray.get
	 * returns null for a key never appended.
	 */
	private static final SparseArray<Class<? extends Property>> ValidPropertyTypes = new SparseArray<Class<? extends Property>>();

	public static final int Width = 1801;
	public static final int CompoundType = 1802;
	public static final int DashProperty = 1803;
	public static final int Fill = 1804;
	public static final int HeadLineEndType = 1805;
	public static final int HeadLineEndLength = 1806;
	public static final int HeadLineEndWidth = 1807;
	public static final int TailLineEndType = 1808;
	public static final int TailLineEndLength = 1809;
	public static final int TailLineEndWidth = 1810;
	public static final int LineJoin_2 = 1811;
	public static final int LineJoinMiterLimit = 1812;
	public static final int Cap = 1813;
	public static final int StrokeAlignment = 1814;

	static{
		// The type table is filled before DEFAULT receives any value, so the table is complete by
		// the time values are stored.
		PropertyNames.getInstance().addFromClass(LineProperties.class, 1800);
		ValidPropertyTypes.append(Width, WidthProperty.class);
		ValidPropertyTypes.append(CompoundType, EnumProperty.class);
		ValidPropertyTypes.append(DashProperty, LineDashProperty.class);
		ValidPropertyTypes.append(Fill, FillProperty.class);
		ValidPropertyTypes.append(HeadLineEndType, EnumProperty.class);
		// Appended out of key order, 1807 before 1806; SparseArray.append still keeps its keys
		// sorted, just with an insert instead of an append at the end.
		ValidPropertyTypes.append(HeadLineEndWidth, EnumProperty.class);
		ValidPropertyTypes.append(HeadLineEndLength, EnumProperty.class);
		ValidPropertyTypes.append(TailLineEndType, EnumProperty.class);
		ValidPropertyTypes.append(TailLineEndWidth, EnumProperty.class);
		ValidPropertyTypes.append(TailLineEndLength, EnumProperty.class);
		ValidPropertyTypes.append(LineJoin_2, EnumProperty.class);
		ValidPropertyTypes.append(LineJoinMiterLimit, PercentageProperty.class);
		ValidPropertyTypes.append(Cap, EnumProperty.class);
		ValidPropertyTypes.append(StrokeAlignment, EnumProperty.class);
		
		DEFAULT.setProperty(Width, WidthProperty.create(WidthProperty.EMUS, 9525));
		DEFAULT.setProperty(CompoundType, EnumProperty.create(LineCompoundType.SINGLE_LINE));
		DEFAULT.setProperty(DashProperty, LineDashProperty.NONE);
		DEFAULT.setProperty(Fill, FillProperty.NoFill.getInstance());
	
		DEFAULT.setProperty(HeadLineEndType, EnumProperty.create(LineStyle.EndType.NONE));
		DEFAULT.setProperty(HeadLineEndWidth, EnumProperty.create(LineStyle.EndWidth.Small));
		DEFAULT.setProperty(HeadLineEndLength, EnumProperty.create(LineStyle.EndLength.Small));
		
		DEFAULT.setProperty(TailLineEndType, EnumProperty.create(LineStyle.EndType.NONE));
		DEFAULT.setProperty(TailLineEndWidth, EnumProperty.create(LineStyle.EndWidth.Small));
		DEFAULT.setProperty(TailLineEndLength, EnumProperty.create(LineStyle.EndLength.Small));
		
		DEFAULT.setProperty(LineJoin_2, EnumProperty.create(LineStyle.LineJoin.Round));
		// PercentageProperty.create(0) hands back the shared ZERO instance rather than a new
		// object.
		DEFAULT.setProperty(LineJoinMiterLimit, PercentageProperty.create(0));
		DEFAULT.setProperty(Cap, EnumProperty.create(LineStyle.LineCap.Flat));
		DEFAULT.setProperty(StrokeAlignment, EnumProperty.create(LineStyle.LineStrokeAlignment.CENTER));
	}

	@Override
	public boolean isValidProperty(int propertyName,Property property){
		Class<?> property_class = ValidPropertyTypes.get(propertyName);
		if(!isFollowText() && (property_class!=null) && property_class.isInstance(property)){
			return true;
		}
		return false;
	}

	@Override
	public boolean isFollowText() {
		return false;
	}
}

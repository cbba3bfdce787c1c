/*
 * Keeps one paragraph-style container per list level: a default level plus levels one to nine,
 * under keys 804–813. Each key accepts only a ContainerProperty. The static block registers every
 * key, then fills DEFAULT with containers over ParagraphProperties.DEFAULTS.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.getter.ListPropertiesGetter;

public class ListProperties extends HashMapElementProperties {

	private static final long serialVersionUID = 829882828369722999L;

	private static final SparseArray<Class<? extends Property>> ValidPropertyTypes = new SparseArray<Class<? extends Property>>();

	public final static ListProperties DEFAULT = new ListProperties();

	/**
	 * The anonymous subclass's instance initializer calls bind(null) once, while the getter is
	 * being constructed.
	 */
	public static final ListPropertiesGetter DEFAULT_GETTER = new ListPropertiesGetter(DEFAULT){
		{
			bind(null);
		}
	};

	public static final int DefaultLvl = 804;
	public static final int Lvl1 = 805;
	public static final int Lvl2 = 806;
	public static final int Lvl3 = 807;
	public static final int Lvl4 = 808;
	public static final int Lvl5 = 809;
	public static final int Lvl6 = 810;
	public static final int Lvl7 = 811;
	public static final int Lvl8 = 812;
	public static final int Lvl9 = 813;

	/**
	 * Index 0 holds Lvl1, so level n sits at Lvl[n - 1]; DefaultLvl is not part of this array.
	 */
	public static final int[] Lvl = new int[] { Lvl1, Lvl2, Lvl3, Lvl4, Lvl5, Lvl6, Lvl7, Lvl8, Lvl9 };
	
	static {
		PropertyNames.getInstance().addFromClass(ParagraphProperties.class, 800);
		ValidPropertyTypes.append(DefaultLvl, ContainerProperty.class);
		for (int i : Lvl) {
			ValidPropertyTypes.append(i, ContainerProperty.class);
		}
		DEFAULT.setProperty(DefaultLvl, ContainerProperty.create(ParagraphProperties.DEFAULTS));
		for (int i : Lvl) {
			// Each level gets its own ContainerProperty.create call, all over the same shared
			// ParagraphProperties.DEFAULTS.
			DEFAULT.setProperty(i, ContainerProperty.create(ParagraphProperties.DEFAULTS));
		}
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

/*
 * Declares a property set with an empty table of valid types and a shared DEFAULT instance to
 * which no properties are assigned here.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class TitleProperties extends HashMapElementProperties{
	private static final long serialVersionUID = -8769199672637031377L;

	private final static SparseArray<Class<? extends Property>> ValidPropertyTypes;
	
	public static final TitleProperties DEFAULT;
	
	static {
		ValidPropertyTypes = new SparseArray<Class<? extends Property>>();
		DEFAULT = new TitleProperties();
	}


}

/*
 * Defines the int keys of a list definition, 800 through 812, with one key per level from Lvl0 to
 * Lvl8, and passes the class to PropertyNames.addFromClass when it loads.
 */
package com.lanrobex.office.wio.docmodel.properties;

/**
 * The list properties of W (and more...).
 * 
 */

public class ListProperties extends HashMapElementProperties {
	private static final long serialVersionUID = 1L;

	/**
	 * Built by ListDefinitions during class initialization, before the static block below runs.
	 */
	public static final ListProperties DEFAULTS = ListDefinitions.createList(ListDefinitions.MULTILEVEL_DEFAULT);

	/**
	 * Integer, The corresponding int property is the unique ID of the list.
	 */
	public static final int AbsListId = 800;

	public static final int MultiLevelType = 801;

	public static final int StyleLink = 802;

	public static final int NumberingStyleLink = 803;

	public static final int Lvl0 = 804;

	public static final int Lvl1 = 805;

	public static final int Lvl2 = 806;

	public static final int Lvl3 = 807;

	public static final int Lvl4 = 808;

	public static final int Lvl5 = 809;

	public static final int Lvl6 = 810;

	public static final int Lvl7 = 811;

	public static final int Lvl8 = 812;

	/**
	 * Maps a level index to its key, so Lvl[3] is 807.
	 */
	public static final int[] Lvl = new int[] { Lvl0, Lvl1, Lvl2, Lvl3, Lvl4, Lvl5, Lvl6, Lvl7, Lvl8 };

	static {
		PropertyNames.addFromClass(ListProperties.class);
	}
}

/*
 * One stop's text position, its kind (SPACE or TAB) and its ordinal among the tabs.
 */
package com.lanrobex.office.powerpoint.view.layout;

final class TabStop {
	final static int SPACE = 0;
	final static int TAB = 1;

	protected int kind = SPACE;

	protected int position = 0;
	protected int tabIndex = 0;
};

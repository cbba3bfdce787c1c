/*
 * Auto-size setting: DEFAULT, FIXED or VARIABLE.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum AutoSizeMode {
	DEFAULT,

	FIXED,

	VARIABLE
}

/*
 * Text autofit choices: None, Small or All.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum TextAutofitMode {
	None,
	Small,
	All
}

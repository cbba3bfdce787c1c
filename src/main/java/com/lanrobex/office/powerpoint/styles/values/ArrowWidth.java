/*
 * Three size steps for arrow width: Small, Medium and Large.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum ArrowWidth {
	Small,
	Medium,
	Large
}

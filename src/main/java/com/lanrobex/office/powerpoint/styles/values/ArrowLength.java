/*
 * Three size steps for arrow length: Small, Medium and Large.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum ArrowLength {
	Small,
	Medium,
	Large
}

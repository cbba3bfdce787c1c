/*
 * Simple underline choices: None, Single or Double.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum UnderlineStyle {
	None,
	Single,
	Double
}

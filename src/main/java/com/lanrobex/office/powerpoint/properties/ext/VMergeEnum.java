package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Vertical merge state of a table cell.
 */
public enum VMergeEnum {
	NONE,
	FIRSTMERGED,
	SUBMERGED
}

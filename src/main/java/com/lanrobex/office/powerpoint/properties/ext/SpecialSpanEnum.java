package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Special text runs: none, a line break, or the empty run of an empty paragraph.
 */
public enum SpecialSpanEnum {
	None,
	Br,
	EmptyText
}

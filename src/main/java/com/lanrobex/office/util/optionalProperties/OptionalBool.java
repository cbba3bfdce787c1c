package com.lanrobex.office.util.optionalProperties;

/**
 * A flag that may be left unset, so a value inherited from a style shows through.
 */
public enum OptionalBool {
	UNSET,
	FALSE,
	TRUE
}

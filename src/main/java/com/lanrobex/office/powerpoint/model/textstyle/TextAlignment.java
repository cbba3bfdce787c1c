/*
 * Enumerates seven text alignment constants, with no fields or methods of its own.
 */
package com.lanrobex.office.powerpoint.model.textstyle;

public enum TextAlignment {
	LEFT, CENTER, RIGHT, JUSTIFIED, DISTRIBUTED, THAI_DISTRIBUTED, JUSTIFIED_LOW;
}

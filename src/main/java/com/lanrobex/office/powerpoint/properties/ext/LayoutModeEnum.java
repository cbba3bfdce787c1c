package com.lanrobex.office.powerpoint.properties.ext;

/**
 * How a manual chart layout value is read: as an edge position or as a factor of the default.
 */
public enum LayoutModeEnum {
	Edge,
	Factor
}

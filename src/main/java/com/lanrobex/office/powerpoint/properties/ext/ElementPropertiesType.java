package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Kind of the properties a shape applies to its text or table.
 */
public enum ElementPropertiesType {
	SpanProperties,
	ParagraphProperties,
	TableProperties,
	TableRowProperties,
	TableCellProperties
}

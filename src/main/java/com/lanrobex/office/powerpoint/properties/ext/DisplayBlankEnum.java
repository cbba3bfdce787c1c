package com.lanrobex.office.powerpoint.properties.ext;

/**
 * How a chart shows blank cells.
 */
public enum DisplayBlankEnum {
	Gap,
	Span,
	Zero
}

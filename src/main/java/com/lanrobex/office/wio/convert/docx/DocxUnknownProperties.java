/*
 * Defines seven consecutive int codes for DOCX content kinds, each offset from
 * SimpleUnknownDataProperty.DOCX_UNKNOWN_PROPERTIES so they form their own block: DOCX_DRAWING
 * equals the base and DOCX_TEXTBOX_CONTENT is base plus 6.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.wio.docmodel.properties.SimpleUnknownDataProperty;

public class DocxUnknownProperties {
	public static final int DOCX_DRAWING = 0+SimpleUnknownDataProperty.DOCX_UNKNOWN_PROPERTIES;
	public static final int DOCX_PICTURE = 1+SimpleUnknownDataProperty.DOCX_UNKNOWN_PROPERTIES;
	public static final int DOCX_OBJECT = 2+SimpleUnknownDataProperty.DOCX_UNKNOWN_PROPERTIES;
	public static final int DOCX_DOCUMENT_BACKGROUND = 3+SimpleUnknownDataProperty.DOCX_UNKNOWN_PROPERTIES;
	public static final int DOCX_DOCUMENT_SETTINGS = 4+SimpleUnknownDataProperty.DOCX_UNKNOWN_PROPERTIES;
	public static final int DOCX_FONT_PROPERTIES = 5+SimpleUnknownDataProperty.DOCX_UNKNOWN_PROPERTIES;
	/**
	 * The highest offset used is 6, so the next free code in this block is base plus 7.
	 */
	public static final int DOCX_TEXTBOX_CONTENT = 6+SimpleUnknownDataProperty.DOCX_UNKNOWN_PROPERTIES;
}

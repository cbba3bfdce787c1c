package com.lanrobex.office;

/**
 * The file format of a presentation.
 */
public enum DocumentFormat {
	PPT, PPTX
}

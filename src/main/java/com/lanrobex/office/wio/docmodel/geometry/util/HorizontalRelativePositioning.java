package com.lanrobex.office.wio.docmodel.geometry.util;

/**
 * What a floating object is placed horizontally against.
 */
public enum HorizontalRelativePositioning {
	Margin, Page, Column, Character, LeftMargin, RightMargin, InsideMargin, OutsideMargin
}

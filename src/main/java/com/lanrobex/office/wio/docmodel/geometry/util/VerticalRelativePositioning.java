package com.lanrobex.office.wio.docmodel.geometry.util;

/**
 * What a floating object is placed vertically against.
 */
public enum VerticalRelativePositioning {
	Margin, Page, Paragraph, Line, TopMargin, BottomMargin, InsideMargin, OutsideMargin
}

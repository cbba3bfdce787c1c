package com.lanrobex.office.OOXML.DrawML;

/**
 * DrawingML element names the handlers compare against.
 */
public final class DrawMLStrings {

	/** bodyPr child: shrink text on overflow (attributes fontScale, lnSpcReduction). */
	public static final String TEXT_BODY_PROPS_NORMAL_AUTOFIT = "normAutofit";

	private DrawMLStrings() {
	}
}

package com.lanrobex.office.OOXML.DrawML.handlers.shapeFills;

import com.lanrobex.office.OOXML.DrawML.IThemeGetter;
import com.lanrobex.office.OOXML.DrawML.theme.FillProperties;

/**
 * Receives the fill that one of the fill choices (noFill, solidFill, gradFill, blipFill, pattFill,
 * grpFill) describes.
 */
public interface IFillChoiceConsumer extends IThemeGetter {

	void consumeFill(FillProperties fill);
}

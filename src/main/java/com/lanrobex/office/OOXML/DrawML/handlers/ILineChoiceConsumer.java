package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.DrawML.IThemeGetter;
import com.lanrobex.office.OOXML.DrawML.theme.LineProperties;

/**
 * Receives the outline an ln element describes.
 */
public interface ILineChoiceConsumer extends IThemeGetter {

	void consumeLine(LineProperties line);
}

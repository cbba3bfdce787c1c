package com.lanrobex.office.OOXML.DrawML;

import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;

/**
 * Gives handlers the theme that scheme colours (schemeClr) are looked up in.
 */
public interface IThemeGetter {

	DrawMLTheme getTheme();
}

/*
 * Text flow directions, covering horizontal, rotated vertical and WordArt forms.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum TextDirection {
    Horizontal,
    Vertical,
    Vertical270,
    EastAsianVertical,
    MongolianVerticl,
    WordArtVertical,
    WordArtVerticalRightToLeft
}

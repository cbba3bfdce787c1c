/*
 * Resize behavior: no fix, a fix with normal scaling, or a fix to the shape.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum ResizeMode {
    NoFix,
    NormalScaleFix,
    ShapeFix
}

/*
 * Grid line directions: none, horizontal, vertical, or both together.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum GridDirection {
    None,
    Horizontal,
    Vertical,
    HorizontalVertical,
}

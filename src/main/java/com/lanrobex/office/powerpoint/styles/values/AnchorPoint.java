/*
 * Six anchor positions, combining top, center or bottom with left or center.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum AnchorPoint {
    TOP_LEFT, TOP_CENTER, CENTER_LEFT, CENTER, BOTTOM_LEFT, BOTTOM_CENTER
}

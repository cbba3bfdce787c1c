/*
 * How a fill is tiled past its edge: Clamp, Mirror or Repeat.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum TileMode {
    Clamp,
    Mirror,
    Repeat
}

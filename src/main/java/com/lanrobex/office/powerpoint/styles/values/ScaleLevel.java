/*
 * Three scale levels: Full, Half and Quarter.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum ScaleLevel {
    Full, Half, Quarter
}

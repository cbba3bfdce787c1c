/*
 * Text placement choice: CENTER or INSET.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum TextInsetMode {
    CENTER, INSET
}

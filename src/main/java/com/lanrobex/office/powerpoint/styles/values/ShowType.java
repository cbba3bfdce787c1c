/*
 * Slide show modes: Present, Browse or Kiosk.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum ShowType {
    Present,
    Browse,
    Kiosk
}

/*
 * Five int codes 0 to 4, with olivelineSimple as the zero value.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveLineStyle {
    int olivelineSimple = 0;
    int olivelineDouble = 1;
    int olivelineThickThin = 2;
    int olivelineThinThick = 3;
    int olivelineTriple = 4;
}

/*
 * Three int codes 0 to 2, with olivelineEndCapRound as zero.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveLineCap {
    int olivelineEndCapRound = 0;
    int olivelineEndCapSquare = 1;
    int olivelineEndCapFlat = 2;
}

/*
 * Eleven int codes numbered consecutively from 0 (olivebwColor) to 10 (olivebwDontShow), each
 * distinct, so any one can be compared directly.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveBwMode {
    int olivebwColor = 0;
    int olivebwAutomatic = 1;
    int olivebwGrayScale = 2;
    int olivebwLightGrayScale = 3;
    int olivebwInverseGray = 4;
    int olivebwGrayOutline = 5;
    int olivebwBlackTextLine = 6;
    int olivebwHighContrast = 7;
    int olivebwBlack = 8;
    int olivebwWhite = 9;
    int olivebwDontShow = 10;
}

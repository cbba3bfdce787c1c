/*
 * Five int codes 0 to 4, with olivewrapSquare rather than olivewrapNone as zero.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveWrapMode {
    int olivewrapSquare = 0;
    int olivewrapByPoints = 1;
    int olivewrapNone = 2;
    int olivewrapTopBottom = 3;
    int olivewrapThrough = 4;
}

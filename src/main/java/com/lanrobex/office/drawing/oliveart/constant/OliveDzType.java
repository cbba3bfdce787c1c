/*
 * Twelve int codes 0 to 11 in three rows of four in the same order, so a base code plus 4 gives
 * its Fixed form and plus 8 its Big form, e.g. olivedztypeV 2, olivedztypeVFixed 6,
 * olivedztypeVFixedBig 10.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveDzType {
    int olivedztypeDefault = 0;
    int olivedztypeA = 1;
    int olivedztypeV = 2;
    int olivedztypeShape = 3;
    int olivedztypeFixedAspect = 4;
    int olivedztypeAFixed = 5;
    int olivedztypeVFixed = 6;
    int olivedztypeShapeFixed = 7;
    int olivedztypeFixedAspectEnlarge = 8;
    int olivedztypeAFixedBig = 9;
    int olivedztypeVFixedBig = 10;
    int olivedztypeShapeFixedBig = 11;
}

/*
 * Codes run from -1 (olivefillNone) to 9; olivefillSolid is 0, so a zero value means solid rather
 * than no fill.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveFillType {
    int olivefillNone = -1;
    int olivefillSolid = 0;
    int olivefillPattern = 1;
    int olivefillTexture = 2;
    int olivefillPicture = 3;
    int olivefillShade = 4;
    int olivefillShadeCenter = 5;
    int olivefillShadeShape = 6;
    int olivefillShadeScale = 7;
    int olivefillShadeTitle = 8;
    int olivefillBackground = 9;
}

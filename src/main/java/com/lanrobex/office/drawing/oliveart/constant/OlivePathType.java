/*
 * Seven consecutive int codes 0 to 6, with olivepathLineTo as zero and the two escape kinds last.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OlivePathType {
    int olivepathLineTo = 0;
    int olivepathCurveTo = 1;
    int olivepathMoveTo = 2;
    int olivepathClose = 3;
    int olivepathEnd = 4;
    int olivepathEscape = 5;
    int olivepathClientEscape = 6;
}

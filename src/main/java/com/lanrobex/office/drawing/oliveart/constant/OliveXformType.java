/*
 * Three int codes 0 to 2, with olivexformAbsolute as zero.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveXformType {
    int olivexformAbsolute = 0;
    int olivexformShape = 1;
    int olivexformDrawing = 2;
}

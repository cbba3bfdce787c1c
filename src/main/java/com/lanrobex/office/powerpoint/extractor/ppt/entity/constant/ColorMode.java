/*
 * Names three color-mode codes, 0 through 2, as interface constants.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface ColorMode {
    int CM_BlackAndWhite = 0x0;
    int CM_Grayscale = 0x1;
    int CM_Color = 0x2;
}

/*
 * Names the four after-effect codes, numbered 0 through 3 with no gaps.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface AnimAfterEffect {
    int AI_NoAfterEffect = 0x0;
    int AI_Dim = 0x1;
    int AI_Hide = 0x2;
    int AI_HideImmediately = 0x3;
}

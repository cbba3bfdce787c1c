/*
 * Names condition codes 1 through 6; numbering starts at 1, so a value of 0 matches none of them.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface Condition {
    int TL_CT_Non = 0x1;
    int TL_CT_Begin = 0x2;
    int TL_CT_End = 0x3;
    int TL_CT_Next = 0x4;
    int TL_CT_Previous = 0x5;
    int TL_CT_EndSync = 0x6;
}

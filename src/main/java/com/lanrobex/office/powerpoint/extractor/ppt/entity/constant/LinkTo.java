/*
 * Names link-target codes; only 0x0 to 0x3 and 0x6 to 0xA are used in the main range.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface LinkTo {
    int LT_NextSlide = 0x0;
    int LT_PreviousSlide = 0x1;
    int LT_FirstSlide = 0x2;
    int LT_LastSlide = 0x3;
    int LT_CustomShow = 0x6;
    int LT_SlideNumber = 0x7;
    int LT_Url = 0x8;
    int LT_OtherPresentation = 0x9;
    int LT_OtherFile = 0xA;
    /**
     * 0xFF sits apart from the other codes, and 0x4 and 0x5 have no constant at all.
     */
    int LT_Nil = 0xFF;
}

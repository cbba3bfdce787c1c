/*
 * Names print-content codes 0 through 9.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface PrintWhat {
    int PW_Slides = 0x0;
    int PW_BuildSlides = 0x1;
    int PW_Handouts2 = 0x2;
    int PW_Handouts3 = 0x3;
    int PW_Handouts6 = 0x4;
    int PW_Notes = 0x5;
    int PW_Outline = 0x6;
    /**
     * The handout codes are not ordered by count: Handouts4 is 0x7 and Handouts1 is 0x9, both
     * after Handouts6 at 0x4.
     */
    int PW_Handouts4 = 0x7;
    int PW_Handouts9 = 0x8;
    int PW_Handouts1 = 0x9;
}

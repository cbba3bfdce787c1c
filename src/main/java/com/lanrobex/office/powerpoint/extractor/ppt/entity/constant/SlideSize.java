/*
 * Names seven slide-size codes, 0 through 6, with SS_Custom last.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface SlideSize {
    int SS_Screen = 0x0;
    int SS_LetterPaper = 0x1;
    int SS_A4Paper = 0x2;
    int SS_35mm = 0x3;
    int SS_Overhead = 0x4;
    int SS_Banner = 0x5;
    int SS_Custom = 0x6;
}

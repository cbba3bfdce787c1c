/*
 * Names slide layout codes spread from 0x0 to 0x12.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface PPTSlideLayoutType {
    int SL_TitleSlide = 0x0;
    int SL_TitleBody = 0x1;
    int SL_MasterTitle = 0x2;
    /**
     * Codes 0x3 to 0x6 are skipped before this one, and 0xC is skipped below, so those values
     * match no layout.
     */
    int SL_TitleOnly = 0x7;
    int SL_TwoColumns = 0x8;
    int SL_TwoRows = 0x9;
    int SL_ColumnTwoRows = 0xA;
    int SL_TwoRowsColumn = 0xB;
    int SL_TwoColumnsRow = 0xD;
    int SL_FourObjects = 0xE;
    int SL_BigObject = 0xF;
    int SL_Blank = 0x10;
    int SL_VerticalTitleBody = 0x11;
    int SL_VerticalTwoRows = 0x12;
}

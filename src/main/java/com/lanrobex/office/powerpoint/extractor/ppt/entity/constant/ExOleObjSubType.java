/*
 * Names subtype codes for external OLE objects, from 0x0 to 0x14.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface ExOleObjSubType {
    int ExOleSub_Default = 0x0;
    int ExOleSub_Clipart = 0x1;
    int ExOleSub_WordDoc = 0x2;
    int ExOleSub_Excel = 0x3;
    int ExOleSub_Graph = 0x4;
    int ExOleSub_OrgChart = 0x5;
    int ExOleSub_Equation = 0x6;
    int ExOleSub_WordArt = 0x7;
    int ExOleSub_Sound = 0x8;
    /**
     * The numbering jumps from 0x8 to 0xC, leaving 0x9, 0xA and 0xB without a constant; from here
     * the codes run without gaps up to 0x14 (20).
     */
    int ExOleSub_Project = 0xC;
    int ExOleSub_NoteIt = 0xD;
    int ExOleSub_ExcelChart = 0xE;
    int ExOleSub_MediaPlayer = 0xF;
    int ExOleSub_WordPad = 0x10;
    int ExOleSub_Visio = 0x11;
    int ExOleSub_WordODF = 0x12;
    int ExOleSub_ExcelODF = 0x13;
    int ExOleSub_PPTODF = 0x14;
}

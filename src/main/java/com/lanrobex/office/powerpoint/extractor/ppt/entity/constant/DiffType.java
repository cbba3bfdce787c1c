/*
 * Names diff-kind codes spread from 0x0 to 0x17, with gaps in the numbering.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface DiffType {
    int Diff_DocDiff = 0x0;
    /**
     * No constant uses 0x1; the list also skips 0x8, 0xD, 0x10, 0x11 and 0x14, so those values map
     * to no name here.
     */
    int Diff_SlideDiff = 0x2;
    int Diff_MainMasterDiff = 0x3;
    int Diff_SlideListDiff = 0x4;
    int Diff_MasterListDiff = 0x5;
    int Diff_ShapeListDiff = 0x6;
    int Diff_ShapeDiff = 0x7;
    int Diff_TextDiff = 0x9;
    int Diff_NotesDiff = 0xA;
    int Diff_SlideShowDiff = 0xB;
    int Diff_HeaderFooterDiff = 0xC;
    int Diff_NamedShowDiff = 0xE;
    int Diff_NamedShowListDiff = 0xF;
    int Diff_RecolorInfoDiff = 0x12;
    int Diff_ExternalObjectDiff = 0x13;
    int Diff_TableListDiff = 0x15;
    int Diff_TableDiff = 0x16;
    int Diff_InteractiveInfoDiff = 0x17;
}

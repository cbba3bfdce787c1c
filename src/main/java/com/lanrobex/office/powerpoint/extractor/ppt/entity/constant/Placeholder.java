/*
 * Names placeholder codes running without gaps from 0x0 to 0x1A (26), twenty-seven in all.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface Placeholder {
    int PT_None = 0x0;
    /**
     * The Master-prefixed codes fill 0x1 through 0xA.
     */
    int PT_MasterTitle = 0x1;
    int PT_MasterBody = 0x2;
    int PT_MasterCenterTitle = 0x3;
    int PT_MasterSubTitle = 0x4;
    int PT_MasterNotesSlideImage = 0x5;
    int PT_MasterNotesBody = 0x6;
    int PT_MasterDate = 0x7;
    int PT_MasterSlideNumber = 0x8;
    int PT_MasterFooter = 0x9;
    int PT_MasterHeader = 0xA;
    /**
     * The Notes codes are 0xB and 0xC; the remaining codes from 0xD up to 0x1A carry neither a
     * Master nor a Notes prefix.
     */
    int PT_NotesSlideImage = 0xB;
    int PT_NotesBody = 0xC;
    int PT_Title = 0xD;
    int PT_Body = 0xE;
    int PT_CenterTitle = 0xF;
    int PT_SubTitle = 0x10;
    int PT_VerticalTitle = 0x11;
    int PT_VerticalBody = 0x12;
    int PT_Object = 0x13;
    int PT_Graph = 0x14;
    int PT_Table = 0x15;
    int PT_ClipArt = 0x16;
    int PT_OrgChart = 0x17;
    int PT_Media = 0x18;
    int PT_VerticalObject = 0x19;
    int PT_Picture = 0x1A;
}

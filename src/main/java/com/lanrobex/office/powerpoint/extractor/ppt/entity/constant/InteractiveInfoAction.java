/*
 * Names eight interaction action codes, 0 through 7, where 0 is II_NoAction.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface InteractiveInfoAction {
    int II_NoAction = 0x0;
    int II_MacroAction = 0x1;
    int II_RunProgramAction = 0x2;
    int II_JumpAction = 0x3;
    int II_HyperlinkAction = 0x4;
    int II_OLEAction = 0x5;
    int II_MediaAction = 0x6;
    int II_CustomShowAction = 0x7;
}

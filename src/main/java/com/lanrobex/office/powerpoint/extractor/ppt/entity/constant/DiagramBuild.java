/*
 * Names seventeen diagram build codes running without gaps from 0x0 to 0x10, so any value above
 * 0x10 matches no constant.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface DiagramBuild {
    int TLDB_AsOneObject = 0x0;
    int TLDB_DepthByNode = 0x1;
    int TLDB_DepthByBranch = 0x2;
    int TLDB_BreadthByNode = 0x3;
    int TLDB_BreadthByLevel = 0x4;
    int TLDB_ClockWise = 0x5;
    int TLDB_ClockWiseIn = 0x6;
    int TLDB_ClockWiseOut = 0x7;
    int TLDB_CounterClockWise = 0x8;
    int TLDB_CounterClockWiseIn = 0x9;
    int TLDB_CounterClockWiseOut = 0xA;
    int TLDB_InByRing = 0xB;
    int TLDB_OutByRing = 0xC;
    int TLDB_Up = 0xD;
    int TLDB_Down = 0xE;
    int TLDB_AllAtOnce = 0xF;
    /**
     * The only code past 0xF, at 0x10 (16).
     */
    int TLDB_Custom = 0x10;
}

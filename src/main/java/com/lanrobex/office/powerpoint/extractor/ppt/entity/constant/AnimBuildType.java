/*
 * Names build-type codes as int constants; the regular codes run without gaps from 0x0 to 0xA.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface AnimBuildType {
    /**
     * 0xFE lies well outside the 0x0 to 0xA run used by every other code here.
     */
    int BT_FollowMaster = 0xFE;
    int BT_NoBuild = 0x0;
    int BT_OneBuild = 0x1;
    /**
     * Level n is n + 1, so Level3Build is 0x4 and Level5Build is 0x6.
     */
    int BT_Level1Build = 0x2;
    int BT_Level2Build = 0x3;
    int BT_Level3Build = 0x4;
    int BT_Level4Build = 0x5;
    int BT_Level5Build = 0x6;
    int BT_GraphBySeries = 0x7;
    int BT_GraphByCategory = 0x8;
    int BT_GraphByElementInSeries = 0x9;
    int BT_GraphByElementInCategory = 0xA;
}

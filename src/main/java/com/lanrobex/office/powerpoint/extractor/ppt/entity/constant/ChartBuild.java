/*
 * Names six chart build codes, 0 through 5, with TLCB_Custom last at 0x5.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface ChartBuild {
    int TLCB_AsOneObject = 0x0;
    int TLCB_BySeries = 0x1;
    int TLCB_ByCategory = 0x2;
    int TLCB_ByElementInSeries = 0x3;
    int TLCB_ByElementInCategory = 0x4;
    int TLCB_Custom = 0x5;
}

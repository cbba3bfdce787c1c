/*
 * Names four paragraph build codes, 0 through 3.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface ParaBuild {
    int TLPB_AllAtOnce = 0x0;
    int TLPB_BuildByNthLevel = 0x1;
    int TLPB_CustomBuild = 0x2;
    int TLPB_AsAWhole = 0x3;
}

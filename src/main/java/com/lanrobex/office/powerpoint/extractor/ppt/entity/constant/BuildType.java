/*
 * Names three build-kind codes numbered from 1, so no constant uses 0.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface BuildType {
    int TL_BuildParagraph = 0x1;
    int TL_BuildChart = 0x2;
    int TL_BuildDiagram = 0x3;
}

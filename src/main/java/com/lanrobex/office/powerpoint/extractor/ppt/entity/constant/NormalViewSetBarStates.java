/*
 * Names three bar-state codes, 0 through 2.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface NormalViewSetBarStates {
    int BS_Minimized = 0x0;
    int BS_Restored = 0x1;
    int BS_Maximized = 0x2;
}

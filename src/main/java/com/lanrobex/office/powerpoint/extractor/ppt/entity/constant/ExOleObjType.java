/*
 * Names three OLE object kinds, codes 0 through 2.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface ExOleObjType {
    int ExOle_Embedded = 0x0;
    int ExOle_Link = 0x1;
    int ExOle_Control = 0x2;
}

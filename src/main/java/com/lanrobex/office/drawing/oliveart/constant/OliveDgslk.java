/*
 * Int codes that are not consecutive: 0, 1 and 2, then olivedgslkCrop at 7.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveDgslk {
    int olivedgslkNormal = 0x00;
    int olivedgslkRotate = 0x01;
    int olivedgslkReshape = 0x02;
    int olivedgslkCrop = 0x07;
}

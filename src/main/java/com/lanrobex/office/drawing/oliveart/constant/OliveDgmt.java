/*
 * Int codes 0 to 6 for the named kinds, plus olivedgmtNil at 4095, well outside that run so it
 * never collides with them.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveDgmt {
    int olivedgmtCanvas = 0;
    int olivedgmtOrgChart = 1;
    int olivedgmtRadial = 2;
    int olivedgmtCycle = 3;
    int olivedgmtStacked = 4;
    int olivedgmtVenn = 5;
    int olivedgmtBullsEye = 6;
    int olivedgmtNil = 4095;
}

/*
 * Nine consecutive int codes from 0 to 8; the four OrgChart variants take 0 to 3, then Cycle,
 * Radial, Stacked, Venn and BullsEye follow.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveDgmlo {
    int olivedgmloOrgChartStd = 0;
    int olivedgmloOrgChartBothHanging = 1;
    int olivedgmloOrgChartRightHanging = 2;
    int olivedgmloOrgChartLeftHanging = 3;
    int olivedgmloCycleStd = 4;
    int olivedgmloRadialStd = 5;
    int olivedgmloStackedStd = 6;
    int olivedgmloVennStd = 7;
    int olivedgmloBullsEyeStd = 8;
}

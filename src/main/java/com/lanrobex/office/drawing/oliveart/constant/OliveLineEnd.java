/*
 * Eight int codes 0 to 7; olivelineNoEnd is 0, so a zero value means no end, and the arrow kinds
 * take 1 to 7.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveLineEnd {
    int olivelineNoEnd = 0;
    int olivelineArrowEnd = 1;
    int olivelineArrowStealthEnd = 2;
    int olivelineArrowDiamondEnd = 3;
    int olivelineArrowOvalEnd = 4;
    int olivelineArrowOpenEnd = 5;
    int olivelineArrowChevronEnd = 6;
    int olivelineArrowDoubleChevronEnd = 7;
}

/*
 * Eleven int codes 0 to 10: olivelineSolid is 0, the four Sys styles take 1 to 4, and the six GEL
 * styles take 5 to 10.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveLineDashing {
    int olivelineSolid = 0;
    int olivelineDashSys = 1;
    int olivelineDotSys = 2;
    int olivelineDashDotSys = 3;
    int olivelineDashDotDotSys = 4;
    int olivelineDotGEL = 5;
    int olivelineDashGEL = 6;
    int olivelineLongDashGEL = 7;
    int olivelineDashDotGEL = 8;
    int olivelineLongDashDotGEL = 9;
    int olivelineLongDashDotDotGEL = 10;
}

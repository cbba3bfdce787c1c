/*
 * Three int codes 0 to 2, with olivelineSolidType as zero.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveLineType {
    int olivelineSolidType = 0;
    int olivelinePattern = 1;
    int olivelineTexture = 2;
}

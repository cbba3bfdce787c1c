/*
 * Three ascending codes 0 to 2, from short to long arrow.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveLineEndLength {
    int olivelineShortArrow = 0;
    int olivelineMediumLenArrow = 1;
    int olivelineLongArrow = 2;
}

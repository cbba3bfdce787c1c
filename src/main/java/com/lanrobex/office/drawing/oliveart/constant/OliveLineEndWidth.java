/*
 * Three ascending codes 0 to 2, from narrow to wide arrow.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveLineEndWidth {
    int olivelineNarrowArrow = 0;
    int olivelineMediumWidthArrow = 1;
    int olivelineWideArrow = 2;
}

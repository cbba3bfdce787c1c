/*
 * Six consecutive int codes 0 to 5, with oliveshadowOffset as the zero value.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveShadowType {
    int oliveshadowOffset = 0;
    int oliveshadowDouble = 1;
    int oliveshadowRich = 2;
    int oliveshadowShape = 3;
    int oliveshadowDrawing = 4;
    int oliveshadowEmbossOrEngrave = 5;
}

/*
 * Four consecutive int codes from 0 to 3, with olivecxkNone as 0.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveCxk {
    int olivecxkNone = 0;
    int olivecxkSegments = 1;
    int olivecxkCustom = 2;
    int olivecxkRect = 3;
}

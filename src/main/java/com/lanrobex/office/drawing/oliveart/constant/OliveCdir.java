/*
 * Four consecutive int codes from 0 to 3, one per olivecdir constant.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveCdir {
    int olivecdir0 = 0;
    int olivecdir90 = 1;
    int olivecdir180 = 2;
    int olivecdir270 = 3;
}

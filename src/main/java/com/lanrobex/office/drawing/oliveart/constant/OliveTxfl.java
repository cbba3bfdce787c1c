/*
 * Six consecutive int codes 0 to 5, with olivetxflHorzN as zero.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveTxfl {
    int olivetxflHorzN = 0;
    int olivetxflTtoBA = 1;
    int olivetxflBtoT = 2;
    int olivetxflTtoBN = 3;
    int olivetxflHorzA = 4;
    int olivetxflVertN = 5;
}

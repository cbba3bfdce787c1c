/*
 * Three codes 0 to 2, written in hex, with olivetxdirLTR as zero.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveTxDir {
    int olivetxdirLTR = 0x00;
    int olivetxdirRTL = 0x01;
    int olivetxdirContext = 0x02;
}

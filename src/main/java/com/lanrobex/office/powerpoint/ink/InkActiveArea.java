package com.lanrobex.office.powerpoint.ink;

/**
 * (Ink Active Area) The active area of the capture device.
 */
public class InkActiveArea {

}

package com.lanrobex.office.powerpoint.ink;

/**
 * (Ink Source Property) A property of the capture device.
 */
public class InkSourceProperty {

}

package com.lanrobex.office.powerpoint.ink;

/**
 * (Ink Channel Property) A property of a channel of the capture device.
 */
public class InkChannelProperty {

}

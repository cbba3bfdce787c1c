package com.lanrobex.office.powerpoint.ink;

/**
 * (Ink Sample Rate) The sample rate of the capture device.
 */
public class InkSampleRate {

}

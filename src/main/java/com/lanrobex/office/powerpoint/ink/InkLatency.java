package com.lanrobex.office.powerpoint.ink;

/**
 * (Ink Latency) The latency of the capture device.
 */
public class InkLatency {

}

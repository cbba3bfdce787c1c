package com.lanrobex.office.awt;

/**
 * Stands where java.awt.GraphicsConfiguration is returned; Graphics2D has none to give.
 */
public class GraphicsConfiguration {
}

package com.lanrobex.office.awt;

/**
 * Stands where java.awt.geom.AffineTransform is taken; the callers (Graphics2D, TextLayout) use
 * none of its members.
 */
public class AffineTransform {
}

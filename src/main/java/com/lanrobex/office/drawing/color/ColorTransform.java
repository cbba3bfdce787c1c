package com.lanrobex.office.drawing.color;

import java.io.Serializable;

/**
 * Changes an ARGB colour, e.g. a tint, shade or alpha step of a colour definition.
 */
public interface ColorTransform extends Serializable {
	int transform(int argb);
}

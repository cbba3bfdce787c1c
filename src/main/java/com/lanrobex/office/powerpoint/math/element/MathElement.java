package com.lanrobex.office.powerpoint.math.element;

import java.io.Serializable;

/**
 * Base of the serializable math elements.
 */
public abstract class MathElement implements Serializable {

	private static final long serialVersionUID = 1L;

}

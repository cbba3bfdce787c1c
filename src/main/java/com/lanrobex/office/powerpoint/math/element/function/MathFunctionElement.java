/*
 * Abstract base for math function elements that extends MathElement and implements
 * IMathFunctionElement; its no-argument constructor delegates to the constructor that takes
 * control properties, passing null.
 */
package com.lanrobex.office.powerpoint.math.element.function;

import com.lanrobex.office.powerpoint.math.IControlProperties;
import com.lanrobex.office.powerpoint.math.element.IMathFunctionElement;
import com.lanrobex.office.powerpoint.math.element.MathElement;

import javax.annotation.Nullable;

/**
 * <p>
 * Abstract math function class
 * </p>
 * 
 */

public abstract class MathFunctionElement extends MathElement implements IMathFunctionElement {

	private static final long serialVersionUID = 4345778171804487263L;

public MathFunctionElement () {
    this(null);
  }

  public MathFunctionElement (@Nullable IControlProperties controlProperties) {
   
  }

  
}

/*
 * Limits value to the interval [min, max] as evaluated against the same values map.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/**
 * A formula that clamps a value to a specified range.
 *
 */
public final class ClampFormula extends Formula
{
	private Expression min ;	
	private Expression value ;	
	private Expression max ;	
	
	public ClampFormula(Expression min, Expression value, Expression max ) {
		this.min = min ;
		this.value = value ;
		this.max = max ;		
	}
	
	@Override
	public final double evaluate(Map values) {
		// Each expression is evaluated again for every comparison and return: min 0, max 10, value
		// 12 returns 10, and when min > max a value below min returns min.
		if (value.evaluate(values) < min.evaluate(values)) {
			return min.evaluate(values) ;
		} else if (value.evaluate(values) > max.evaluate(values)) {
			return max.evaluate(values) ;
		} else {
			return value.evaluate(values) ;			
		}	
	}
}

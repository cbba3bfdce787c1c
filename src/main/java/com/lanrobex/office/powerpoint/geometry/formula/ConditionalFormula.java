/*
 * Picks between two expressions by the sign of a condition expression.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/**
 * A formula that returns one or another value based on condition.
 *
 */
public final class ConditionalFormula extends Formula
{
	private Expression condition ;	
	private Expression ifPositive ;	
	private Expression ifNotPositive ;	
	
	public ConditionalFormula(Expression condition, Expression ifPositive, Expression ifNotPositive) {
		this.condition = condition ;
		this.ifPositive = ifPositive ;
		this.ifNotPositive = ifNotPositive ;		
	}
	
	@Override
	public final double evaluate(Map values) {
		// Only a strictly positive condition picks ifPositive, so zero and negative results both
		// go to ifNotPositive; only the chosen branch is evaluated.
		if (condition.evaluate(values) > 0) {
			return ifPositive.evaluate(values) ;
		} else {
			return ifNotPositive.evaluate(values) ;			
		}	
	}
}

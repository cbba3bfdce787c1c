/*
 * Evaluates the square root of a single operand expression against a variable map and prints it as
 * sqrt(...).
 */
package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

public class SquareExpression extends FunctionExpression
{
	
	private Expression x;
	
	public SquareExpression(Expression x)
	{
		this.x = x;
	}

	@Override
	public double compute(Map<String, Double> map)
	{
		// A negative operand gives NaN, as Math.sqrt does, rather than an exception; an operand of
		// 16 gives 4.
		return Math.sqrt(x.compute(map));
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("sqrt(");
		sb.append(x);
		sb.append(')');
		return sb.toString();
	}
	
	@Override
	public SquareExpression clone() throws CloneNotSupportedException
	{
		return new SquareExpression(x == null ? null : x.clone());
	}
	
	
}

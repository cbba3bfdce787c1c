/*
 * Evaluates x*y/z over three operand expressions that share one variable map, with a matching text
 * form and a clone that clones each operand.
 */
package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

public class MultiplyDivideExpression extends FunctionExpression
{
	private Expression x;
	private Expression y;
	private Expression z;
	
	public MultiplyDivideExpression(Expression x, Expression y, Expression z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public double compute(Map<String, Double> map)
	{
		// Multiplication runs before division, left to right: 6, 4 and 3 give 24/3 = 8; a zero
		// divisor yields infinity or NaN under double arithmetic rather than an exception.
		return x.compute(map) * y.compute(map) /z.compute(map);
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(x);
		sb.append('*');
		sb.append(y);
		sb.append('/');
		sb.append(z);
		return sb.toString();
	}
	
	@Override
	public MultiplyDivideExpression clone() throws CloneNotSupportedException
	{
		return new MultiplyDivideExpression(x == null ? null : x.clone(), y == null ? null : y.clone(), z == null ? null : z.clone());
	}
	
}

/*
 * Evaluates x times the sine of an angle given by y, with both operands computed from the same
 * variable map.
 */
package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

public class SineExpression extends FunctionExpression
{
	private Expression x;
	private Expression y;
	
	public SineExpression(Expression x, Expression y)
	{
		this.x = x;
		this.y = y;
	}

	@Override
	public double compute(Map<String, Double> map)
	{
		// y is divided by 60000 and the quotient is treated as degrees: y=5400000 gives 90
		// degrees, so the result equals x.
		return x.compute(map) * Math.sin(Math.toRadians(y.compute(map) / 60000));
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(x);
		sb.append("*sin(");
		sb.append(y);
		sb.append(')');
		return sb.toString();
	}
	
	@Override
	public SineExpression clone() throws CloneNotSupportedException
	{
		return new SineExpression(x == null ? null : x.clone(), y == null ? null : y.clone());
	}
	
}

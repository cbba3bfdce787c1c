/*
 * Evaluates x times the tangent of an angle given by y, with both operands computed from one
 * variable map.
 */
package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

public class TangentExpression extends FunctionExpression
{
	
	private Expression x;
	private Expression y;
	
	public TangentExpression(Expression x, Expression y)
	{
		this.x = x;
		this.y = y;
	}

	@Override
	public double compute(Map<String, Double> map)
	{
		// y/60000 is taken as degrees, so y=2700000 is 45 degrees and the result is about x; near
		// 90 degrees the tangent grows very large.
		return x.compute(map) * Math.tan(Math.toRadians(y.compute(map) / 60000));
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(x);
		sb.append('*');
		sb.append("tan(");
		sb.append(y);
		sb.append(')');
		return sb.toString();
	}
	
	@Override
	public TangentExpression clone() throws CloneNotSupportedException
	{
		return new TangentExpression(x == null ? null : x.clone(), y == null ? null : y.clone());
	}
	
	
}

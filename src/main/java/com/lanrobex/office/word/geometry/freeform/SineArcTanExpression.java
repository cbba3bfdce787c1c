/*
 * Evaluates x times the sine of the angle whose tangent is z over y, with all three operands
 * computed from one variable map.
 */
package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

public class SineArcTanExpression extends FunctionExpression
{

	private Expression x;
	private Expression y;
	private Expression z;
	
	public SineArcTanExpression(Expression x, Expression y, Expression z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public double compute(Map<String, Double> map)
	{
		// atan2 takes z then y, so y=0 needs no division; x=10, y=3, z=4 gives 10*sin(atan2(4,3))
		// = 10*0.8 = 8.
		return x.compute(map) * Math.sin(Math.atan2(z.compute(map), y.compute(map)));
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(x);
		sb.append("*sin(");
		sb.append("actan(");
		sb.append(y);
		sb.append('/');
		sb.append(z);
		sb.append("))");
		return sb.toString();
	}
	
	@Override
	public SineArcTanExpression clone() throws CloneNotSupportedException
	{
		return new SineArcTanExpression(x == null ? null : x.clone(), y == null ? null : y.clone(), z == null ? null : z.clone());
	}
	
	
}

/*
 * Formula node that clamps y into the range x to z, with all children evaluated against one value
 * map.
 */
package com.lanrobex.office.powerpoint.geometry.freeform;

import java.util.Map;

public class PinToExpression extends FunctionExpression
{
	private Expression x;
	private Expression y;
	private Expression z;
	
	public PinToExpression(Expression x, Expression y, Expression z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public double compute(Map<String, Double> map)
	{
		// Children are recomputed at each test, y up to three times, and the lower bound is tested
		// first; x=0, y=12, z=10 returns 10.
		if(y.compute(map) < x.compute(map)){
			return x.compute(map);
		}else if(y.compute(map) > z.compute(map))
		{
			return z.compute(map);
		}
		return y.compute(map);
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("pin(");
		sb.append(x);
		sb.append(',');
		sb.append(y);
		sb.append(',');
		sb.append(z);
		sb.append(')');
		return sb.toString();
	}
	
	
}

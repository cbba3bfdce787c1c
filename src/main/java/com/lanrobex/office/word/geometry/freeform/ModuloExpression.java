/*
 * Evaluates the Euclidean length sqrt(x²+y²+z²) of three operand expressions, each computed
 * against the same variable map, and prints the formula as text.
 */
package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

public class ModuloExpression extends FunctionExpression
{
	private Expression x;
	private Expression y;
	private Expression z;
	
	public ModuloExpression(Expression x, Expression y, Expression z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public double compute(Map<String, Double> map)
	{
		double tmpX = x.compute(map);
		double tmpY = y.compute(map);
		double tmpZ = z.compute(map);
		// Operands 3, 4 and 0 give sqrt(9+16+0) = 5; all three operands must be non-null or
		// compute throws NullPointerException.
		return Math.sqrt(tmpX * tmpX + tmpY * tmpY + tmpZ * tmpZ);
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("sqrt(");
		sb.append(x);
		sb.append("^2+");
		sb.append(y);
		sb.append("^2+");
		sb.append(z);
		sb.append("^2)");
		return sb.toString();
	}
	
	@Override
	public ModuloExpression clone() throws CloneNotSupportedException
	{
		return new ModuloExpression(x == null ? null : x.clone(), y == null ? null : y.clone(), z == null ? null : z.clone());
	}
	
}

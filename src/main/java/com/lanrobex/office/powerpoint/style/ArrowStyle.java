/*
 * Holds the arrowhead settings for both ends of a line (type, size and width) as one immutable
 * style value. Two arrows match only when each of the six fields refers to the very same object.
 */
package com.lanrobex.office.powerpoint.style;

public class ArrowStyle implements StyleValue
{
	private EnumValue2 startType;
	private EnumValue2 endType;
	private GradientOffset startSize;
	private GradientOffset endSize;
	private Width startWidth;
	private Width endWidth;

	public ArrowStyle(EnumValue2 startType, EnumValue2 endType, GradientOffset startSize, GradientOffset endSize,
			Width startWidth, Width endWidth)
	{
		super();
		this.startType = startType;
		this.endType = endType;
		this.startSize = startSize;
		this.endSize = endSize;
		this.startWidth = startWidth;
		this.endWidth = endWidth;
	}

	/**
	 * Fields are compared with ==, not with matches or equals. Two widths built separately with
	 * the same type and value therefore do not match here. Shared instances, such as the ones
	 * Width.of returns for auto or zero EMUs, do match.
	 */
	@Override
	public final boolean matches(StyleValue other)
	{
		if (ArrowStyle.class.isInstance(other))
		{
			final ArrowStyle arrow = (ArrowStyle)other;
			return this.startType == arrow.startType && this.endType == arrow.endType
					&& this.startSize == arrow.startSize && this.endSize == arrow.endSize
					&& this.startWidth == arrow.startWidth && this.endWidth == arrow.endWidth;
		}
		else
		{
			return false;
		}
	}

	public final EnumValue2 getStartType()
	{
		return this.startType;
	}

	public final EnumValue2 getEndType()
	{
		return this.endType;
	}

	public final GradientOffset getStartSize()
	{
		return this.startSize;
	}

	public final GradientOffset getEndSize()
	{
		return this.endSize;
	}

	public final Width getStartWidth()
	{
		return this.startWidth;
	}

	public final Width getEndWidth()
	{
		return this.endWidth;
	}
}

/*
 * Wraps a Property object as a style value. Two values match when the properties are equal, and
 * toString prints the property inside square brackets.
 */
package com.lanrobex.office.powerpoint.style;

public class PropertyValue2 implements StyleValue
{
	/**
	 * The field is protected and not final, so subclasses in the package can replace it after
	 * construction.
	 */
	protected Property value;

	public static PropertyValue2 of(Property value)
	{
		return new PropertyValue2(value);
	}

	public PropertyValue2(Property value)
	{
		super();
		this.value = value;
	}

	public final Property getValue()
	{
		return this.value;
	}

	@Override
	public final boolean matches(StyleValue other)
	{
		if (other instanceof PropertyValue2)
		{
			final PropertyValue2 v = (PropertyValue2)other;
			// equals is called on the other value's property, so that property must not be null.
			return v.value.equals(this.value);
		}
		else
		{
			return false;
		}
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append("[").append(this.value.toString()).append("]");
		return buf.toString();
	}
}

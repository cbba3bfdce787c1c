/*
 * Wraps a non-null string as a document property, with text comparison, an "S(...)" text form and
 * copying.
 */
package com.lanrobex.office.wio.docmodel.properties;

import junit.framework.Assert;

import javax.annotation.Nonnull;

/**
 * 字符串属性
 * 
 */

public class StringProperty extends Property
{
	private static final long serialVersionUID = 5893822384170292978L;
	private String value;

	public StringProperty(@Nonnull String value)
	{
		// Failing fast on null lets getValue, equals and toString use value without null checks.
		Assert.assertNotNull(value);
		this.value = value;
	}

	public static StringProperty create(@Nonnull String value)
	{
		return new StringProperty(value);
	}

	public String getValue()
	{
		return value;
	}

	public boolean equals(Property rhs)
	{
		// Only another StringProperty whose text compares equal counts as equal; any other
		// Property type gives false.
		if (rhs instanceof StringProperty)
			if (value.compareTo(((StringProperty) rhs).value) == 0)
				return true;
			else
				return false;
		else
			return false;
	}

	public String toString()
	{
		return new StringBuilder("S(").append(value).append(")").toString();
	}

	public StringProperty clone() throws CloneNotSupportedException
	{
		// The copy is built through the constructor rather than Object.clone.
		String tmpValue = new String(this.value);
		StringProperty tmpStringProp = new StringProperty(tmpValue);
		return tmpStringProp;
	}

}

/*
 * Date and time property backed by a Calendar that is stored and returned by reference, not
 * copied.
 */
package com.lanrobex.office.wio.docmodel.properties;

import java.util.Calendar;

import junit.framework.Assert;

import javax.annotation.Nonnull;

public class DateProperty extends Property {
	private static final long serialVersionUID = -1188642897411926271L;

	protected Calendar calendar;

	public DateProperty(@Nonnull Calendar d) {
		Assert.assertNotNull(d);
		calendar = d;
	}

	public Calendar getDate() {
		return calendar;
	}

	@Override
	public boolean equals(Property property) {
		if (property instanceof DateProperty)
			return calendar.compareTo(((DateProperty) property).calendar) == 0;
		return false;
	}

	@Override
	public String toString() {
		return calendar.getTime().toString();
	}
}

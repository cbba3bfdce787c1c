/*
 * Property holding a locale tag string, compared with String.equals on the tag.
 */
package com.lanrobex.office.powerpoint.properties;

import java.util.Locale;

public class LocaleValue implements Property {
	/**
	 * Built once from the JVM default locale when the class loads. For example, language en and
	 * country US give en-US, and a locale with no country gives en-.
	 */
	public static final LocaleValue DEFAULT = new LocaleValue(Locale.getDefault().getLanguage() + "-" +
			Locale.getDefault().getCountry());
	private String tag;

	public LocaleValue() {
	}

	public LocaleValue(String tag) {
		this.tag = tag;
	}

	@Override
	public final boolean equals(Property other) {
		return other instanceof LocaleValue && this.tag.equals(((LocaleValue) other).tag);
	}

	@Override
	public String toString() {
		return this.tag;
	}
}

/*
 * Holds one char as a property; two CharProperty objects are equal when their chars match.
 */
package com.lanrobex.office.powerpoint.properties;

public final class CharProperty extends BaseProperty {

	private char charValue;

	private CharProperty(char ch) {
		this.charValue = ch;
	}
	/**
	 * Creates a character property.
	 * 
	 * @param ch the character
	 */
	public static CharProperty of(char ch) {
		return new CharProperty(ch);
	}

	public static CharProperty fromString(String s) {
		// Keeps only the first character, so "ab" gives 'a'; an empty string makes charAt throw.
		return new CharProperty(s.charAt(0));
	}
	
	public final char getChar() {
		return this.charValue;
	}

	@Override
	public final boolean equalTo(Property property) {
		boolean v = false;
		if (property instanceof CharProperty) {
			final CharProperty charatomProperty = (CharProperty) property;
			v = charatomProperty.charValue == this.charValue;
		}
		return v;
	}
}

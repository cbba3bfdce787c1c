/*
 * Holds two character arrays, invalid start characters and invalid end characters, with getters,
 * setters and a readable toString.
 */
package com.lanrobex.office.powerpoint.context;

import java.util.Arrays;

/**
 * 禁则表.
 */
public class Kinsoku {
	private char[] invalidStartChars;
	private char[] invalidEndChars;

	public Kinsoku(char[] invalidStartChars, char[] invalidEndChars) {
		super();
		// Both arrays are stored by reference, not copied. Later changes to the caller's array
		// show through here and in what the getters return.
		this.invalidStartChars = invalidStartChars;
		this.invalidEndChars = invalidEndChars;
	}

	/**
	 * @return the invalidStartChars
	 */
	public char[] getInvalidStartChars() {
		return invalidStartChars;
	}

	/**
	 * @param invalidStartChars the invalidStartChars to set
	 */
	public void setInvalidStartChars(char[] invalidStartChars) {
		this.invalidStartChars = invalidStartChars;
	}

	/**
	 * @return the invalidEndChars
	 */
	public char[] getInvalidEndChars() {
		return invalidEndChars;
	}

	/**
	 * @param invalidEndChars the invalidEndChars to set
	 */
	public void setInvalidEndChars(char[] invalidEndChars) {
		this.invalidEndChars = invalidEndChars;
	}

	@Override
	public String toString() {
		// Arrays.toString prints null for an unset array instead of throwing, so toString is
		// usable before both arrays are set.
		return "Kinsoku [invalidStartChars=" + Arrays.toString(invalidStartChars)
				+ ", invalidEndChars=" + Arrays.toString(invalidEndChars) + "]";
	}

}

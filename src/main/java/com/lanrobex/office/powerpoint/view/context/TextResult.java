package com.lanrobex.office.powerpoint.view.context;

/**
 * How many chars of a text fit a width, and the width they take.
 */
public final class TextResult {
	public final int charCount;
	public final float charSumWidth;

	public TextResult(int charCount, float charSumWidth) {
		this.charCount = charCount;
		this.charSumWidth = charSumWidth;
	}
}

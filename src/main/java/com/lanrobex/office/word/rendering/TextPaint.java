/*
 * Text paint created anti-aliased, which adds public fields for a raw size and global text and
 * background colours.
 */
package com.lanrobex.office.word.rendering;

public class TextPaint extends android.text.TextPaint {

	public boolean useOriginalSize = false;
	public int rawTextSize;
	public boolean useGlobalColor = false;
	public int globalTextColor;
	public int globalBgColor;

	public TextPaint() {
		super(ANTI_ALIAS_FLAG);
	}

}

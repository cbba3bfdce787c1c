package com.lanrobex.sdk.view.poi.hssf.usermodel;

/**
 * The text of a cell comment.
 */
public class HSSFComment {
	private final HSSFRichTextString text;

	public HSSFComment(String text) {
		this.text = new HSSFRichTextString(text);
	}

	public HSSFRichTextString getString() {
		return text;
	}
}

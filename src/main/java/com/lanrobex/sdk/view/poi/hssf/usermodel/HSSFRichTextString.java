/*
 * Wraps a POI rich text string and forwards the text, run and font queries and applyFont to it.
 * The package-private constructor shares a string that POI already holds instead of copying it.
 */
package com.lanrobex.sdk.view.poi.hssf.usermodel;

/**
 * A cell text with font runs, over POI's HSSF rich text.
 */
public class HSSFRichTextString implements Comparable<HSSFRichTextString> {
	final org.apache.poi.hssf.usermodel.HSSFRichTextString poi;

	public HSSFRichTextString(String text) {
		poi = new org.apache.poi.hssf.usermodel.HSSFRichTextString(text);
	}

	HSSFRichTextString(org.apache.poi.hssf.usermodel.HSSFRichTextString text) {
		poi = text;
	}

	public String getString() {
		return poi.getString();
	}

	public int length() {
		return poi.length();
	}

	public int numFormattingRuns() {
		return poi.numFormattingRuns();
	}

	/**
	 * Runs are numbered 0 to numFormattingRuns()-1. The result is the character index where that
	 * run starts.
	 */
	public int getIndexOfFormattingRun(int index) {
		return poi.getIndexOfFormattingRun(index);
	}

	/**
	 * Font table index for a run, by run number.
	 */
	public short getFontOfFormattingRun(int index) {
		return poi.getFontOfFormattingRun(index);
	}

	/**
	 * Font table index in effect at a character position.
	 */
	public short getFontAtIndex(int index) {
		return poi.getFontAtIndex(index);
	}

	/**
	 * start is inclusive and end exclusive; font is an index from the workbook's font table.
	 */
	public void applyFont(int start, int end, short font) {
		poi.applyFont(start, end, font);
	}

	public int compareTo(HSSFRichTextString other) {
		return poi.compareTo(other.poi);
	}

	@Override
	public String toString() {
		return poi.toString();
	}
}

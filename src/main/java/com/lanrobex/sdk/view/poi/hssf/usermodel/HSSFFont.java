/*
 * Wraps a POI font and forwards every read and write to it. The constants re-export POI's weight,
 * underline, superscript/subscript and colour codes so view code can use them without importing
 * POI.
 */
package com.lanrobex.sdk.view.poi.hssf.usermodel;

/**
 * A font of the workbook, over POI's HSSF font.
 */
public class HSSFFont {
	/**
	 * POI's normal weight is 400 and bold is 700. Fonts read from a file may carry other weights
	 * between or beyond these.
	 */
	public static final short BOLDWEIGHT_NORMAL = org.apache.poi.hssf.usermodel.HSSFFont.BOLDWEIGHT_NORMAL;
	public static final short BOLDWEIGHT_BOLD = org.apache.poi.hssf.usermodel.HSSFFont.BOLDWEIGHT_BOLD;
	public static final byte U_NONE = org.apache.poi.hssf.usermodel.HSSFFont.U_NONE;
	public static final byte U_SINGLE = org.apache.poi.hssf.usermodel.HSSFFont.U_SINGLE;
	public static final byte U_DOUBLE = org.apache.poi.hssf.usermodel.HSSFFont.U_DOUBLE;
	public static final byte U_SINGLE_ACCOUNTING = org.apache.poi.hssf.usermodel.HSSFFont.U_SINGLE_ACCOUNTING;
	public static final byte U_DOUBLE_ACCOUNTING = org.apache.poi.hssf.usermodel.HSSFFont.U_DOUBLE_ACCOUNTING;
	public static final short SS_NONE = org.apache.poi.hssf.usermodel.HSSFFont.SS_NONE;
	public static final short SS_SUPER = org.apache.poi.hssf.usermodel.HSSFFont.SS_SUPER;
	public static final short SS_SUB = org.apache.poi.hssf.usermodel.HSSFFont.SS_SUB;
	/**
	 * The palette index POI uses for a font's default text colour.
	 */
	public static final short COLOR_NORMAL = org.apache.poi.hssf.usermodel.HSSFFont.COLOR_NORMAL;

	final org.apache.poi.hssf.usermodel.HSSFFont poi;

	HSSFFont(org.apache.poi.hssf.usermodel.HSSFFont font) {
		poi = font;
	}

	/**
	 * Position in the workbook's font table. HSSFCellStyle.getFontIndex and the rich-text runs
	 * refer to fonts by this number.
	 */
	public short getIndex() {
		return poi.getIndex();
	}

	public String getFontName() {
		return poi.getFontName();
	}

	/**
	 * In twentieths of a point, so 240 means 12 points; getFontHeightInPoints gives the value
	 * divided by 20.
	 */
	public short getFontHeight() {
		return poi.getFontHeight();
	}

	public short getFontHeightInPoints() {
		return poi.getFontHeightInPoints();
	}

	public boolean getItalic() {
		return poi.getItalic();
	}

	public boolean getStrikeout() {
		return poi.getStrikeout();
	}

	public short getColor() {
		return poi.getColor();
	}

	public short getBoldweight() {
		return poi.getBoldweight();
	}

	/**
	 * One of the U_ codes above.
	 */
	public byte getUnderline() {
		return poi.getUnderline();
	}

	/**
	 * One of SS_NONE, SS_SUPER or SS_SUB.
	 */
	public short getTypeOffset() {
		return poi.getTypeOffset();
	}

	public int getCharSet() {
		return poi.getCharSet();
	}

	/**
	 * The setters change the shared font in place, so every style and run that uses this index
	 * shows the change.
	 */
	public void setFontName(String value) {
		poi.setFontName(value);
	}

	/**
	 * Takes twentieths of a point, as getFontHeight returns them.
	 */
	public void setFontHeight(short value) {
		poi.setFontHeight(value);
	}

	public void setFontHeightInPoints(short value) {
		poi.setFontHeightInPoints(value);
	}

	public void setItalic(boolean value) {
		poi.setItalic(value);
	}

	public void setStrikeout(boolean value) {
		poi.setStrikeout(value);
	}

	public void setColor(short value) {
		poi.setColor(value);
	}

	public void setBoldweight(short value) {
		poi.setBoldweight(value);
	}

	public void setUnderline(byte value) {
		poi.setUnderline(value);
	}

	public void setTypeOffset(short value) {
		poi.setTypeOffset(value);
	}
}

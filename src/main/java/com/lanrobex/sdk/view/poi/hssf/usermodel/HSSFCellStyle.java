/*
 * Wraps one POI cell style and also reaches the raw extended format (XF) record behind it, for the
 * six used-attribute flags and the diagonal borders that POI's style does not expose. Those extras
 * go through xf(), which looks the record up in the internal workbook by this style's index on
 * each call, so reads and writes act on the workbook's record and nothing is cached here. All
 * other getters and setters forward to POI unchanged.
 */
package com.lanrobex.sdk.view.poi.hssf.usermodel;

import com.lanrobex.sdk.view.poi.ss.usermodel.Workbook;

import org.apache.poi.hssf.record.ExtendedFormatRecord;
import org.apache.poi.ss.usermodel.CellStyle;

/**
 * A cell format (XF) over POI's HSSF cell style, with the XF's "used attribute" flags and the
 * diagonal borders.
 */
public class HSSFCellStyle {
	/**
	 * Re-exports POI's alignment, border and fill codes so view code can compare and set them
	 * without importing POI.
	 */
	public static final short ALIGN_GENERAL = CellStyle.ALIGN_GENERAL;
	public static final short ALIGN_LEFT = CellStyle.ALIGN_LEFT;
	public static final short ALIGN_CENTER = CellStyle.ALIGN_CENTER;
	public static final short ALIGN_RIGHT = CellStyle.ALIGN_RIGHT;
	public static final short ALIGN_FILL = CellStyle.ALIGN_FILL;
	public static final short ALIGN_JUSTIFY = CellStyle.ALIGN_JUSTIFY;
	public static final short ALIGN_CENTER_SELECTION = CellStyle.ALIGN_CENTER_SELECTION;
	public static final short VERTICAL_TOP = CellStyle.VERTICAL_TOP;
	public static final short VERTICAL_CENTER = CellStyle.VERTICAL_CENTER;
	public static final short VERTICAL_BOTTOM = CellStyle.VERTICAL_BOTTOM;
	public static final short VERTICAL_JUSTIFY = CellStyle.VERTICAL_JUSTIFY;
	public static final short BORDER_NONE = CellStyle.BORDER_NONE;
	public static final short BORDER_THIN = CellStyle.BORDER_THIN;
	public static final short BORDER_MEDIUM = CellStyle.BORDER_MEDIUM;
	public static final short BORDER_DASHED = CellStyle.BORDER_DASHED;
	public static final short BORDER_HAIR = CellStyle.BORDER_HAIR;
	public static final short BORDER_THICK = CellStyle.BORDER_THICK;
	public static final short BORDER_DOUBLE = CellStyle.BORDER_DOUBLE;
	public static final short BORDER_DOTTED = CellStyle.BORDER_DOTTED;
	public static final short BORDER_MEDIUM_DASHED = CellStyle.BORDER_MEDIUM_DASHED;
	public static final short BORDER_DASH_DOT = CellStyle.BORDER_DASH_DOT;
	public static final short BORDER_MEDIUM_DASH_DOT = CellStyle.BORDER_MEDIUM_DASH_DOT;
	public static final short BORDER_DASH_DOT_DOT = CellStyle.BORDER_DASH_DOT_DOT;
	public static final short BORDER_MEDIUM_DASH_DOT_DOT = CellStyle.BORDER_MEDIUM_DASH_DOT_DOT;
	public static final short BORDER_SLANTED_DASH_DOT = CellStyle.BORDER_SLANTED_DASH_DOT;
	public static final short NO_FILL = CellStyle.NO_FILL;
	public static final short SOLID_FOREGROUND = CellStyle.SOLID_FOREGROUND;

	final org.apache.poi.hssf.usermodel.HSSFCellStyle poi;
	/**
	 * Needed both for the raw XF lookup and to map the parent style back to a view style.
	 */
	private final HSSFWorkbook workbook;

	HSSFCellStyle(HSSFWorkbook workbook, org.apache.poi.hssf.usermodel.HSSFCellStyle style) {
		this.workbook = workbook;
		this.poi = style;
	}

	/**
	 * Fetches the record fresh on every call; it must use the same index as getIndex, or flags
	 * would be read from another format.
	 */
	private ExtendedFormatRecord xf() {
		return workbook.getWorkbook().poi.getExFormatAt(poi.getIndex());
	}

	/** The parent style XF, or null for a style XF or a cell XF without one. */
	public HSSFCellStyle getParentStyle() {
		// Maps POI's parent back to a view style by its XF index through the workbook.
		org.apache.poi.hssf.usermodel.HSSFCellStyle p = poi.getParentStyle();
		return p == null ? null : workbook.getCellStyleAt(p.getIndex());
	}

	/**
	 * Each isUsed method reads one of the XF's six used-attribute bits straight from the record.
	 */
	public boolean isUsedAlignments() {
		return xf().isIndentNotParentAlignment();
	}

	public boolean isUsedBorders() {
		return xf().isIndentNotParentBorder();
	}

	public boolean isUsedCellOptions() {
		return xf().isIndentNotParentCellOptions();
	}

	public boolean isUsedFill() {
		return xf().isIndentNotParentPattern();
	}

	public boolean isUsedFont() {
		return xf().isIndentNotParentFont();
	}

	public boolean isUsedFormat() {
		return xf().isIndentNotParentFormat();
	}

	/** Marks every attribute group as this XF's own. */
	public void setUsedAll() {
		ExtendedFormatRecord r = xf();
		// All six groups are set on the one record fetched above, so the change is on the
		// workbook's XF itself.
		r.setIndentNotParentAlignment(true);
		r.setIndentNotParentBorder(true);
		r.setIndentNotParentCellOptions(true);
		r.setIndentNotParentPattern(true);
		r.setIndentNotParentFont(true);
		r.setIndentNotParentFormat(true);
	}

	/** The line style of the diagonal borders. */
	public short getBorderDiagonals() {
		// Same border codes as the BORDER_ constants above.
		return xf().getAdtlDiagLineStyle();
	}

	public short getDiagonalsColor() {
		// A palette index, stored in the XF's additional-diagonal colour field.
		return xf().getAdtlDiag();
	}

	/** Which diagonals show: 1 down, 2 up, 3 both. */
	public short getVisibleDiagonals() {
		return xf().getDiag();
	}

	/**
	 * Writes visibility, line style and colour together. visible takes the same 1/2/3 codes that
	 * getVisibleDiagonals returns. Values are stored as given, with no range check.
	 */
	public void setDiagonals(short visible, short lineStyle, short color) {
		ExtendedFormatRecord r = xf();
		r.setDiag(visible);
		r.setAdtlDiagLineStyle(lineStyle);
		r.setAdtlDiag(color);
	}

	public String getDataFormatString(Workbook workbook) {
		return poi.getDataFormatString();
	}

	/**
	 * Looks the font up in the given workbook by the index this style stores.
	 */
	public HSSFFont getFont(HSSFWorkbook workbook) {
		return workbook.getFontAt(poi.getFontIndex());
	}

	/**
	 * POI records the font by its index, so the font must belong to this style's workbook.
	 */
	public void setFont(HSSFFont font) {
		poi.setFont(font.poi);
	}

	/**
	 * The getters below forward to POI as it reports. Codes match the constants above, and colours
	 * are palette indexes.
	 */
	public short getAlignment() {
		return poi.getAlignment();
	}

	public short getVerticalAlignment() {
		return poi.getVerticalAlignment();
	}

	public boolean getWrapText() {
		return poi.getWrapText();
	}

	/**
	 * In degrees, as POI reports them.
	 */
	public short getRotation() {
		return poi.getRotation();
	}

	/**
	 * Indent level, in steps, not in characters or points.
	 */
	public short getIndention() {
		return poi.getIndention();
	}

	public short getBorderLeft() {
		return poi.getBorderLeft();
	}

	public short getBorderRight() {
		return poi.getBorderRight();
	}

	public short getBorderTop() {
		return poi.getBorderTop();
	}

	public short getBorderBottom() {
		return poi.getBorderBottom();
	}

	public short getLeftBorderColor() {
		return poi.getLeftBorderColor();
	}

	public short getRightBorderColor() {
		return poi.getRightBorderColor();
	}

	public short getTopBorderColor() {
		return poi.getTopBorderColor();
	}

	public short getBottomBorderColor() {
		return poi.getBottomBorderColor();
	}

	public short getFillPattern() {
		return poi.getFillPattern();
	}

	public short getFillForegroundColor() {
		return poi.getFillForegroundColor();
	}

	public short getFillBackgroundColor() {
		return poi.getFillBackgroundColor();
	}

	public short getFontIndex() {
		return poi.getFontIndex();
	}

	public boolean getHidden() {
		return poi.getHidden();
	}

	public boolean getLocked() {
		return poi.getLocked();
	}

	/**
	 * Index into the workbook's number formats; getDataFormatString resolves it to the format
	 * text.
	 */
	public short getDataFormat() {
		return poi.getDataFormat();
	}

	/**
	 * The XF index, the same one xf() uses to find the raw record.
	 */
	public short getIndex() {
		return poi.getIndex();
	}

	public String getDataFormatString() {
		return poi.getDataFormatString();
	}

	/**
	 * The setters change POI's style in place, so every cell that uses this XF changes with it.
	 */
	public void setAlignment(short value) {
		poi.setAlignment(value);
	}

	public void setVerticalAlignment(short value) {
		poi.setVerticalAlignment(value);
	}

	public void setWrapText(boolean value) {
		poi.setWrapText(value);
	}

	public void setRotation(short value) {
		poi.setRotation(value);
	}

	public void setIndention(short value) {
		poi.setIndention(value);
	}

	public void setBorderLeft(short value) {
		poi.setBorderLeft(value);
	}

	public void setBorderRight(short value) {
		poi.setBorderRight(value);
	}

	public void setBorderTop(short value) {
		poi.setBorderTop(value);
	}

	public void setBorderBottom(short value) {
		poi.setBorderBottom(value);
	}

	public void setLeftBorderColor(short value) {
		poi.setLeftBorderColor(value);
	}

	public void setRightBorderColor(short value) {
		poi.setRightBorderColor(value);
	}

	public void setTopBorderColor(short value) {
		poi.setTopBorderColor(value);
	}

	public void setBottomBorderColor(short value) {
		poi.setBottomBorderColor(value);
	}

	public void setFillPattern(short value) {
		poi.setFillPattern(value);
	}

	public void setFillForegroundColor(short value) {
		poi.setFillForegroundColor(value);
	}

	public void setFillBackgroundColor(short value) {
		poi.setFillBackgroundColor(value);
	}

	public void setHidden(boolean value) {
		poi.setHidden(value);
	}

	public void setLocked(boolean value) {
		poi.setLocked(value);
	}

	/**
	 * Takes an index from the workbook's format table, such as the one
	 * HSSFDataFormat.getFormat(String) returns.
	 */
	public void setDataFormat(short value) {
		poi.setDataFormat(value);
	}
}

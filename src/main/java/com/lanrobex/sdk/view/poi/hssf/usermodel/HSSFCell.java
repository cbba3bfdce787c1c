package com.lanrobex.sdk.view.poi.hssf.usermodel;

import com.lanrobex.sdk.view.poi.ss.usermodel.Cell;

import org.apache.poi.ss.util.CellRangeAddress;

import java.util.Date;

/**
 * A cell over POI's HSSF cell, with the view's merge lookup and comment.
 */
public class HSSFCell implements Cell {
	final org.apache.poi.hssf.usermodel.HSSFCell poi;
	private final HSSFSheet sheet;
	private HSSFComment comment;
	/** A formula text POI could not parse, kept to show it back. */
	private String userInput;

	HSSFCell(HSSFSheet sheet, org.apache.poi.hssf.usermodel.HSSFCell cell) {
		this.sheet = sheet;
		this.poi = cell;
	}

	public HSSFSheet getSheet() {
		return sheet;
	}

	public int getCellType() {
		return poi.getCellType();
	}

	public void setCellType(int type) {
		poi.setCellType(type);
	}

	public int getCachedFormulaResultType() {
		return poi.getCachedFormulaResultType();
	}

	public int getRowIndex() {
		return poi.getRowIndex();
	}

	public int getColumnIndex() {
		return poi.getColumnIndex();
	}

	public double getNumericCellValue() {
		return poi.getNumericCellValue();
	}

	public Date getDateCellValue() {
		return poi.getDateCellValue();
	}

	public boolean getBooleanCellValue() {
		return poi.getBooleanCellValue();
	}

	public byte getErrorCellValue() {
		return poi.getErrorCellValue();
	}

	public String getStringCellValue() {
		return poi.getStringCellValue();
	}

	public HSSFRichTextString getRichStringCellValue() {
		return new HSSFRichTextString(poi.getRichStringCellValue());
	}

	public String getCellFormula() {
		if (userInput != null)
			return userInput;
		return poi.getCellFormula();
	}

	/** The formula, or the text typed when POI could not parse it. */
	public String getCellFormulaOrUserInputIfError() {
		try {
			return getCellFormula();
		} catch (RuntimeException e) {
			return userInput != null ? userInput : "";
		}
	}

	public void setCellFormula(String formula) {
		try {
			poi.setCellFormula(formula);
			userInput = null;
		} catch (RuntimeException e) {
			userInput = formula;
			throw e;
		}
	}

	public void setCellValue(double value) {
		poi.setCellValue(value);
	}

	public void setCellValue(boolean value) {
		poi.setCellValue(value);
	}

	public void setCellValue(String value) {
		poi.setCellValue(value);
	}

	public void setCellValue(HSSFRichTextString value) {
		poi.setCellValue(value.poi);
	}

	public void setCellErrorValue(byte value) {
		poi.setCellErrorValue(value);
	}

	public HSSFCellStyle getCellStyle() {
		return sheet.getWorkbook().styleOf(poi.getCellStyle());
	}

	public void setCellStyle(HSSFCellStyle style) {
		poi.setCellStyle(style.poi);
	}

	/** The comment set by the reader, else the one the .xls file gives. */
	public HSSFComment getCellComment() {
		if (comment == null) {
			org.apache.poi.hssf.usermodel.HSSFComment c = poi.getCellComment();
			if (c != null && c.getString() != null)
				comment = new HSSFComment(c.getString().getString());
		}
		return comment;
	}

	public void setCellComment(HSSFComment comment) {
		this.comment = comment;
	}

	/** The merged region this cell is part of, or null. */
	public CellRangeAddress GetMerge() {
		return sheet.getMerge(poi.getRowIndex(), poi.getColumnIndex());
	}
}

package com.lanrobex.sdk.view.excel.xlsx.reader;

/**
 * The kinds of workbook relations the reader follows.
 */
public enum WorkbookRelsType {
	EOther, EStyles, ESStrings, ETheme
}

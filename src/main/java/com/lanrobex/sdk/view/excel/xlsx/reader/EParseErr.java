package com.lanrobex.sdk.view.excel.xlsx.reader;

/**
 * The outcome of parsing an xlsx part.
 */
public enum EParseErr {
	ErrNone, EBadTag, EBadXml
}

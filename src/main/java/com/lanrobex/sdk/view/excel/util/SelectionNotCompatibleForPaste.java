package com.lanrobex.sdk.view.excel.util;

/**
 * Thrown when the copied block and the selection to paste into do not fit each other.
 */
public class SelectionNotCompatibleForPaste extends RuntimeException {
	private static final long serialVersionUID = 1L;
}

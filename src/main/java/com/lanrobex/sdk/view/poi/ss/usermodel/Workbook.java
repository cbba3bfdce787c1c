package com.lanrobex.sdk.view.poi.ss.usermodel;

/**
 * A workbook, as the style getters take it.
 */
public interface Workbook {
}

package com.lanrobex.sdk.view.poi.ss.usermodel;

/**
 * A row of a sheet, as the view iterates them.
 */
public interface Row {
	int getRowNum();
}

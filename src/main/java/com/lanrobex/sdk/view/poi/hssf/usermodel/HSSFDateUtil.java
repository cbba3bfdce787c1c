package com.lanrobex.sdk.view.poi.hssf.usermodel;

/**
 * Date checks of cells.
 */
public class HSSFDateUtil extends org.apache.poi.hssf.usermodel.HSSFDateUtil {
	/** True for a numeric cell whose format is a date format. */
	public static boolean isCellDateFormatted(HSSFCell cell) {
		return cell != null && org.apache.poi.hssf.usermodel.HSSFDateUtil.isCellDateFormatted(cell.poi);
	}
}

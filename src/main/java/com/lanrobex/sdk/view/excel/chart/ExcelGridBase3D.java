/*
 * Formats numeric values of a 3D chart grid with an Excel number format from an HSSF workbook.
 * setFormat(int) stores an index and resolves its pattern, setFormat(String) stores a custom
 * pattern with index 0, and getValue asks the shared HSSFDataFormatter for a Format built from
 * both. Index 65535 makes getValue fall back to GridBase3D.
 */
package com.lanrobex.sdk.view.excel.chart;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormat;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormatter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

import java.text.Format;

public class ExcelGridBase3D extends GridBase3D {
	protected String m_format;
	protected HSSFWorkbook m_workbook;
	protected int m_formatIndex = 0; 
	public ExcelGridBase3D(HSSFWorkbook workbook) {

		super();
		m_workbook = workbook;
	}
	HSSFDataFormatter m_dataFormatter = new HSSFDataFormatter();
	public HSSFDataFormatter getDataFormatter() {
		return m_dataFormatter;
	}
	@Override
	public String getValue(double v) {
		String value = null;
		if(m_formatIndex != 65535){ // 65535 stands for the General format
			// With no Format from the formatter, the result is String.valueOf, for example "2.5"
			// for 2.5.
			Format numFormat = m_dataFormatter.getFormat(v, m_formatIndex, m_format);
			if(numFormat != null){
				value = numFormat.format(new Double(v));
			} else {
				value = String.valueOf(v);
			}
		} else {
			value = super.getValue(v);
		}
		return value;
	}
	public void setFormat(int f) {
		m_formatIndex = f; 
		// Requires a non-null m_workbook. The pattern is resolved on every call.
		HSSFDataFormat format = new HSSFDataFormat(m_workbook.getWorkbook());
		if(m_formatIndex != 65535){
			m_format = format.getFormat((short)m_formatIndex);
		} else {
			m_format = "General";
		}
	}
	public void setFormat(String f) {
		// A null pattern is ignored, so the previous index and pattern both stay in effect.
		if(f != null){
			m_formatIndex = 0;
			m_format = new String(f);
		}
	}

}

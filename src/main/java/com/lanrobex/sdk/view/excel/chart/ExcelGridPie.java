/*
 * Formats values of a pie chart grid with Excel number formats from an HSSF workbook.
 * setFormat(int) stores an index and resolves its pattern, and setFormat(String) stores a custom
 * pattern with index 0. getValue combines both through the shared HSSFDataFormatter, and only
 * index 65535 defers to GridBasePie.
 */
package com.lanrobex.sdk.view.excel.chart;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormat;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormatter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

import java.text.Format;

public class ExcelGridPie extends GridBasePie {
	protected String m_format;
	protected HSSFWorkbook m_workbook;
	protected int m_formatIndex = 0; 
	public ExcelGridPie(HSSFWorkbook workbook) {
		super();
		m_workbook = workbook;
	}

	HSSFDataFormatter m_dataFormatter = new HSSFDataFormatter();
	public HSSFDataFormatter getDataFormatter() {
		return m_dataFormatter;
	}
	@Override
	public String getValue(double v) {
		String value;
		if(m_formatIndex != 65535) { // 65535 stands for the General format
			// A null Format leads to String.valueOf, so 2.5 yields "2.5".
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
		// Needs a non-null m_workbook, and the lookup repeats on each call.
		HSSFDataFormat format = new HSSFDataFormat(m_workbook.getWorkbook());
		if(m_formatIndex != 65535){
			m_format = new String(format.getFormat((short)m_formatIndex));
		} else {
			m_format = new String("General");
		}
	}
	public void setFormat(String f) {
		// Clearing first makes a null argument remove the pattern but keep the earlier index.
		m_format = null;
		if(f != null){
			m_formatIndex = 0;
			m_format =  new String(f);
		}
	}

}

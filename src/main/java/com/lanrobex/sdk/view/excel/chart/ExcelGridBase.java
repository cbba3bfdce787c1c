/*
 * Turns numeric grid values into label text using an Excel number format, for a chart grid bound
 * to an HSSF workbook. setFormat(int) stores a format index and looks up its pattern in the
 * workbook. setFormat(String) stores a custom pattern and sets the index to 0. getValue passes the
 * value, index and pattern to the shared HSSFDataFormatter, and uses GridBase's own text only for
 * index 65535.
 */
package com.lanrobex.sdk.view.excel.chart;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormat;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormatter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

import java.text.Format;

public class ExcelGridBase extends GridBase {
	protected String m_format;
	protected HSSFWorkbook m_workbook;
	protected int m_formatIndex = 0; 
	public ExcelGridBase(HSSFWorkbook workbook) {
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
		if(m_formatIndex != 65535){ // 65535 stands for the General format
			// If the formatter yields no Format, Double's own text is used, so 2.5 becomes "2.5".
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
		// Needs a non-null m_workbook. The pattern is looked up again on every call.
		HSSFDataFormat format = new HSSFDataFormat(m_workbook.getWorkbook());
		if(m_formatIndex != 65535){
			m_format = new String(format.getFormat((short)m_formatIndex));
		} else {
			m_format = new String("General");
		}
	}
	public void setFormat(String f) {
		// Clearing first means a null argument leaves no pattern, while m_formatIndex keeps its
		// earlier value.
		m_format = null;
		if(f != null){
			m_formatIndex = 0;
			m_format = new String(f);
		}
	}

}

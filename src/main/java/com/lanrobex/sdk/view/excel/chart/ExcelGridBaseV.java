/*
 * Formats numeric grid values for a GridBaseV chart using an HSSF workbook's number formats.
 * setFormat(int) stores an index and fetches its pattern from the workbook's internal workbook.
 * getValue feeds value, index and pattern to the shared HSSFDataFormatter, or to GridBaseV for
 * index 65535. Unlike the sibling grids, setFormat(String) leaves the index untouched.
 */
package com.lanrobex.sdk.view.excel.chart;

import com.lanrobex.sdk.view.poi.hssf.model.InternalWorkbook;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormat;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormatter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

import java.text.Format;

public class ExcelGridBaseV extends GridBaseV {
	protected String m_format;
	protected HSSFWorkbook m_workbook;
	protected int m_formatIndex = 0; 
	public ExcelGridBaseV(HSSFWorkbook workbook) {
		super();
		m_workbook = workbook;
	} 
	HSSFDataFormatter m_dataFormatter = new HSSFDataFormatter();
	public HSSFDataFormatter getDataFormatter() {
		return m_dataFormatter;
	}
	@Override
	public String getValue(double v) {
		String value = "";
		if(m_formatIndex != 65535){ // 65535 stands for the General format
			// When no Format comes back, the value's plain text is returned, for example "2.5".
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
		// m_workbook must be non-null here.
		InternalWorkbook workbook = m_workbook.getWorkbook();
		HSSFDataFormat format = new HSSFDataFormat(workbook);
		if(m_formatIndex != 65535){
			m_format = format.getFormat((short)m_formatIndex);
		} else {
			m_format = "General";
		}
		
	}
	public void setFormat(String f) {  
		// m_formatIndex is not reset here. After setFormat(65535), a later custom pattern is
		// ignored by getValue, which keeps using GridBaseV.
		if(f != null){
			m_format = f;
		}
	}

}

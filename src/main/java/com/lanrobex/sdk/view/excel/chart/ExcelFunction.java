/*
 * Fills a chart function from one chart series. Values come from a rectangular block of worksheet
 * cells, or from the series' stored values when its cell reference is invalid. Categories come
 * from a second block or from the chart's static category list. init runs values, then categories,
 * then colors, so the index-numbered categories written by initStaticValues are overwritten by
 * initCategories. Single-row blocks are flattened column by column and taller blocks row by row.
 * The formatter must be set before init for numeric categories to get text.
 */
package com.lanrobex.sdk.view.excel.chart;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCell;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormatter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDateUtil;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFRichTextString;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFRow;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSheet;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

/**
 * FunctionBase class를 확장하며 Excel의 HSSFChart2Series를 인자로 받아 이를
 * FunctionBase function을 만들고 separate된 top, left, right, bottom와 type
 * 정보를 이용해 값을 채워 넣어 주는 class.
 *
 */
public class ExcelFunction extends FunctionBase {
	protected HSSFDataFormatter m_dataFormatter = null;
	
	protected boolean m_xls = true;
	
	public final static int BORDER_SIZE = 1;

	/**
	 * 셀의 값을 카테고리 문자열로 변환한다.
	 */
	protected String getCategoryString(HSSFCell cell) {
		// Formula cells use their cached result type. Numeric cells give text only when a
		// formatter is set, booleans become TRUE or FALSE, and every other type gives null.
		String result = null;
		
		if(cell == null) {
			return result;
		}
		
		int cellType = cell.getCellType();
		if(cellType == HSSFCell.CELL_TYPE_FORMULA) {
			cellType = cell.getCachedFormulaResultType();
		}
		
		switch(cellType) {
		case HSSFCell.CELL_TYPE_STRING: {
			HSSFRichTextString value = cell.getRichStringCellValue();

			if(value != null) {
				result = value.getString();
			}
			} 
			break;
		case HSSFCell.CELL_TYPE_NUMERIC:	{
			if(m_dataFormatter != null) {
					if(!HSSFDateUtil.isCellDateFormatted(cell)) {
						result = m_dataFormatter.getFormattedNumberString(cell);
					} else {
						result = m_dataFormatter.getFormattedDateString(cell);
					}
			}
			}
			break;
		case HSSFCell.CELL_TYPE_BOOLEAN: {
			boolean b = cell.getBooleanCellValue();
			if(!b) {
			result = "FALSE";
			} else {
				result = "TRUE";
			}
			} 
			break;
		default:
			break;
		}

		return result;		
	}
		
	public void init(HSSFWorkbook workbook, HSSFChart2 chart, HSSFChart2Seies chart2Series, int sheetIndex) {
		initValues(workbook, chart2Series, sheetIndex);
		initCategories(workbook, chart, chart2Series, sheetIndex);
		initColors(chart2Series);
	}
	
	/**
	 * chart2series에서 카테고리 값 영역을 분석해 카테고리의 문자열을 채워 넣는다.
	 */
	protected void initCategories(HSSFWorkbook workbook, HSSFChart2 chart2, HSSFChart2Seies chart2Series, int sheetIndex) {
		if(workbook == null || chart2Series == null) {
			return;
		}
		
		if(!chart2Series.isCatValid()) {
			initStaticCategories(workbook, chart2, chart2Series);
			return;
		}
		
		// A negative EXTERNSHEET mapping keeps the caller's sheetIndex here, while initValues
		// falls back to the raw sheet number instead.
		if(chart2Series.getCatSheet() >= 0) {
			int index = chart2Series.getCatSheet();
			if(this.m_xls)
				index = workbook.GetSheetIndexFromEXTERNSHEETREC(index);

			if(index >= 0) {
				sheetIndex = index;
			}
		}
		
		HSSFSheet sheet = workbook.getSheetAt(sheetIndex);
		if(sheet == null) {
			return;
		}
	
		int top = chart2Series.getCatTopCell();
		int left = chart2Series.getCatLeftCell();
		int right = chart2Series.getCatRightCell();
		int bottom = chart2Series.getCatBottomCell();
		// An inverted, negative or oversized block gives -1 and ends here before any array is
		// created.
		int categories = getRangeSize(top, left, right, bottom);
		if(categories < 0) {
			return;
		}
		int rows = bottom - top + 1;
		int cols = right - left + 1;

		createCategoriesArray(categories);
		
		// A single-row block is indexed by column offset, with k growing by rows (1) per column,
		// so top=bottom=2, left=1, right=3 fills slots 0, 1, 2. Taller blocks are row-major: with
		// 2 rows and 3 columns, row one fills 0..2 and row two fills 3..5.
		if(rows <= 1) {
			int k = 0;
			for(int col = left; col <= right; col++, k+=rows) {
				for(int row = top; row <= bottom; row++) {
					HSSFRow h_row = sheet.getRow(row);
					// A missing row or cell keeps whatever createCategoriesArray put in that slot.
					if(h_row == null) {
						continue; 
					}
					
					HSSFCell h_cell = h_row.getCell(col);
					if(h_cell == null) {
						continue;
					}

					String value = getCategoryString(h_cell);
					setCategory((row-top) + k, value);
				} 
			}			
		} else {
			int k = 0;
			for(int row = top; row <= bottom; ++row, k += cols) {
				for(int col = left; col <= right; ++col) {
					HSSFRow h_row = sheet.getRow(row);
					if(h_row == null) {
						continue; 
					}
					
					HSSFCell h_cell = h_row.getCell(col);
					if(h_cell == null) {
						continue;
					}
					String value = getCategoryString(h_cell);
					setCategory((col-left) + k, value);
				}
			}			
		}		
	}

	/**
	 * A null series leaves m_colors untouched. Otherwise the array is rebuilt, and it stays null
	 * when the series reports no colors.
	 */
	protected void initColors(HSSFChart2Seies chart2Series)
	{
		int len = 0;
		if (chart2Series != null) {
			m_colors = null;
			len = chart2Series.getColorsCount();
			if (len > 0) {
				m_colors = new int[len];
			}
		}
		
		for ( int i = 0 ; i < len ; i++) {
			m_colors[i] = chart2Series.getColor(i);
		}

	}
	
	/**
	 * static하게 주어지는 카테고리 값들을 설정해 준다.
	 */
	protected void initStaticCategories(HSSFWorkbook workbook, HSSFChart2 chart, HSSFChart2Seies chart2Series) {
		int count = 0;
		if(workbook != null && chart2Series != null) {
			// Negative counts are clamped to 0, so no array is sized or filled from them.
			count = Math.max(0, chart2Series.getValuesNum());
			createCategoriesArray(count);
		}
		
		for(int i = 0; i < count; i++) {
			setCategory(i, chart.getCategoryValue(i, workbook));
		}
	}

	/**
	 * Fallback that copies the series' stored values into slots 0..count-1 with categories "0",
	 * "1" and so on, and sets the X range to 0..count.
	 */
	protected void initStaticValues(HSSFChart2Seies chart2Series) {
		int count = 0;
		if(chart2Series != null) {
			count = Math.max(0, chart2Series.getValuesNum());
			
			createValuesArray(count);
			createCategoriesArray(count);
			
			m_color = chart2Series.getColor();				
			setName(chart2Series.getName());
		}
		
		for(int i = 0; i < count; i++) {
			double value = chart2Series.getValue(i);
			setValue(i, value);
			setCategory(i, Integer.toString(i));
		}
		
		m_minX = 0;
		m_maxX = count;		
	}

	/**
	 * chart2series에서 실제 값 영역을 분석해 실수값을 채워 넣는다.
	 */
	protected void initValues(HSSFWorkbook workbook, HSSFChart2Seies chart2Series, int sheetIndex) {
		if(workbook == null || chart2Series == null) {
			return;
		}
		
		if(!chart2Series.isValueValid()) {
			initStaticValues(chart2Series);
			return;
		}
		
		int valueSheet = chart2Series.getValueSheet();
		if(valueSheet >= 0) {
			int index = valueSheet;
			if(this.m_xls)
			{
				index = workbook.GetSheetIndexFromEXTERNSHEETREC(index);
				if(index < 0) {
					index = valueSheet;
				}
			}
			
			if(0 <= index) {
				sheetIndex = index;
			}
		}
		
		HSSFSheet sheet = null;		
		// If the sheet lookup throws, static values are loaded instead and the method returns on
		// the null sheet below.
		try {
			sheet = workbook.getSheetAt(sheetIndex);
		} catch (Exception e) {
			e.printStackTrace();
			initStaticValues(chart2Series);
		}
		if(sheet == null) {
			return;
		}
	
		int top = chart2Series.getValueTopCell();
		int left = chart2Series.getValueLeftCell();
		int right = chart2Series.getValueRightCell();
		int bottom =chart2Series.getValueBottomCell();
		int values = getRangeSize(top, left, right, bottom);
		if(values < 0) {
			return;
		}
		int rows = bottom - top + 1;
		int cols = right - left + 1;

		createValuesArray(values);
		
		m_color = chart2Series.getColor();				
		setName(chart2Series.getName());
		
		if(rows <= 1) {
			int k = 0;
			for(int col = left; col <= right; col++, k+=rows) {
				for(int row = top; row <= bottom; row++) {
					HSSFRow h_row = sheet.getRow(row);
					if(h_row == null) {
						continue; 
					}
					
					HSSFCell h_cell = h_row.getCell(col);
					if(h_cell == null) {
						continue;
					}

					int cellType = h_cell.getCellType();
					// Blank cells are skipped and keep their array default; a cell whose numeric
					// read throws is stored as 0.
					if(cellType == HSSFCell.CELL_TYPE_BLANK) {
						continue;
					}
					
					double value = 0.;
					
					try {
						value = h_cell.getNumericCellValue();
						setValue((row-top) + k, value);
					} catch (Throwable e) {
						e.printStackTrace();
						value = 0.;
						setValue((row-top) + k, value);
					}
				}
			}
			// The X range starts at the first column for a single row, or at the first row
			// otherwise; for example, left=1 with 3 values gives 1 to 4.
			m_minX = left;
			m_maxX = m_minX + values;
		} else {
			int k = 0;
			for(int row = top; row <= bottom; row++, k+=cols) {
				for(int col = left; col <= right; col++) {
					HSSFRow h_row = sheet.getRow(row);
					if(h_row == null) {
						continue;
					}
					
					HSSFCell h_cell = h_row.getCell(col);
					if(h_cell == null) {
						continue;
					}
					
					int cellType = h_cell.getCellType();
					if(cellType == HSSFCell.CELL_TYPE_BLANK) {
						continue;
					}
					
					double value = 0.;

					try {
						value = h_cell.getNumericCellValue();
						setValue((col-left) + k, value);
					} catch (Throwable e) {
						e.printStackTrace();
						value = 0.;
						setValue((col-left) + k, value);
					}					
				}
			}
			m_minX = top;
			m_maxX = m_minX + values;
		}		
	}
	
	public void setFormatter(HSSFDataFormatter formatter) {
		m_dataFormatter = formatter;
	}

	public void setXls(boolean isXLS) {
		m_xls = isXLS;
	}

	/**
	 * Returns the cell count of the inclusive block, using long math so the product cannot
	 * overflow; rows 2..4 and columns 1..3 give 9. Negative or inverted bounds, and counts above
	 * Integer.MAX_VALUE, give -1.
	 */
	private static int getRangeSize(int top, int left, int right, int bottom) {
		if(top < 0 || left < 0 || bottom < top || right < left) {
			return -1;
		}
		long size = ((long) (bottom - top) + 1L) * ((long) (right - left) + 1L);
		if(size > Integer.MAX_VALUE) {
			return -1;
		}
		return (int) size;
	}
}

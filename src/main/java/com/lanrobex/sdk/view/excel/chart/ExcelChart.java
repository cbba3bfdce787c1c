/*
 * Builds a drawable chart from a spreadsheet chart description. The public init stores the
 * workbook and default sheet, then the private init does the work. It picks a grid class from the
 * chart type, 3D and stacking flags, and builds one ExcelFunction per non-null series, filled from
 * sheet cells. Each function gets a color and a drawer bound to that grid, and the grid then
 * computes its ranges. m_grid is shared state, so createGrid must run before getDataFormatter and
 * createDrawer. changeChart repeats the build for a new chart with the workbook and sheet index
 * kept from the last successful init.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Rect;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCell;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCellStyle;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormatter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFRow;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSheet;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFStyleGetter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

/**
 * HSSFChart2를 파라미터로 받고 이를 간편하게 그리기 위한 class.
 *
 */
public class ExcelChart extends Chart {
	protected HSSFWorkbook m_workbook = null;
	protected int m_sheetIndex = 0;
	
	protected int m_formatIndex = 0xFFFF;
	
	private void init(HSSFChart2 chart) {		
		// Computed first because createGrid passes m_formatIndex to the grid's setFormat.
		m_formatIndex = this.getValueFormatIndex(m_workbook, chart, m_sheetIndex);

		// Set before createGrid, which for doughnut charts may replace it with the first series
		// name.
		setTitle(chart.getTitle());
		
		createGrid(chart);
		
		m_backColor = chart.getChartBackColor();
		m_textColor = chart.getTextColor();
		m_titleColor = chart.getTitleColor();
		m_titleFill = chart.getTitleFillColor();
				
		int type = chart.getType();

		// Only area charts (type 5) use a pointed X grid.
		if(type != 5) {	// AREA_TYPE
			m_grid.setPointedXGrid(false);
		} else {
			m_grid.setPointedXGrid(true);
		}
		
		int seriesCount = chart.getSeriesCount();
		switch(type)
		{
		case 2: // PIE_TYPE
		case 4: // Verticle BAR_TYPE
		case 6: // BAR_TYPE
			m_grid.initAutocolors(1);
			break;
		default:
			m_grid.initAutocolors(0);
			break;
		}

		// A null series is skipped but idxSeries still advances, so auto colors follow series
		// position: series 2 gets palette entry 2 even if series 1 was null.
		for(int idxSeries=0; idxSeries < seriesCount; idxSeries++) {
			HSSFChart2Seies serie = chart.getSeria(idxSeries);
			if(serie != null) {
				ExcelFunction f = new ExcelFunction();
				f.setXls(chart.isXls());

				// Taken from the grid built by createGrid; getDataFormatter casts m_grid by the
				// same type and 3D tests that chose its class.
				HSSFDataFormatter formatter = this.getDataFormatter(chart);
				f.setFormatter(formatter);
				f.init(m_workbook, chart, serie, m_sheetIndex);

				int color = getFuntionColor(m_workbook, serie);
				// Auto-colored series take the grid palette entry for their position; others keep
				// the area color from getFuntionColor.
				if(!(serie.isAreaAutoColor())) {
					f.setColor(color);
				} else {
					color = m_grid.getAutoColor(idxSeries);
					f.setColor(color);
				}
				FunctionDrawerBase drawer = createDrawer(type,serie,chart.is3D());
				f.setDrawer(drawer);
									
				m_grid.addFunction(f);
			}
		}
		
		// Runs after every function is added, so the ranges cover all series.
		m_grid.calcRanges();
		// For stacked area charts this overrides the reverse-draw setting made by the grid
		// constructor, and enables 3D area drawing when the chart is 3D.
		if(type == 5 && chart.isStacked()) {
			m_grid.setReverseDraw(false);
			if(chart.is3D()) {
				m_grid.setArea3DDraw(true);
			}
		}
	}
	
	/**
	 * Returns null only when serie is null. Every type, unknown ones included, maps to a drawer,
	 * with the flat or 3D horizontal bar drawer as the default. The drawer is bound to the current
	 * m_grid, so createGrid must already have run.
	 */
	protected FunctionDrawerBase createDrawer(int type,HSSFChart2Seies serie,boolean bIs3D) {
		FunctionDrawerBase drawer = null;

		if(serie != null) {
			switch(type) {
			case 0: // LINE_TYPE
				drawer = new LineDrawer();
				if(serie.isMarked()) {
					((LineDrawer)drawer).setMark(true);
				} else {
					((LineDrawer)drawer).setMark(false);
				}
				break;
			case 1:
			case 2: // PIE_TYPE
			case 3: // DOUGHNUT_TYPE
				if(!bIs3D) {
					drawer = new PieDrawer();
				}else {
					drawer = new PieDrawer3D();
				}
				break;
			
			case 4: // Verticle BAR_TYPE
				if(!bIs3D)
					drawer = new BarDrawerV();
				else
					drawer = new BarDrawer3DV();
				break;
			case 5: // AREA_TYPE
				if(!bIs3D)
					drawer = new AreaDrawer();
				else
					drawer = new AreaDrawer3D();
				break;
				
			case 6: // BAR_TYPE
				if(!bIs3D)
					drawer = new BarDrawer();
				else
					drawer = new BarDrawer3D();
				break;
				
			case 7:
				if(!bIs3D)
					drawer = new BarDrawer();
				else
					drawer = new BarDrawer3D();
				break;
			case 8:
			case 9:
			default:
				if(!bIs3D)
					drawer = new BarDrawer();
				else
					drawer = new BarDrawer3D();
				break;
				
			}
			
			drawer.setGrid(m_grid);
		}
		
		return drawer;
	}
	
	/**
	 * Replaces m_grid on each call. Doughnut charts get a pie grid, type 4 the vertical family and
	 * all other types the base family. Within a family, isStacked and isStacked100 choose the
	 * plain, stacked or 100 percent class, in flat or 3D form.
	 */
	protected void createGrid(HSSFChart2 chart) {
		short type = chart.getType();
		switch(type) {
		case 3:	// DOUGHNUT_TYPE:
			m_grid = new ExcelGridPie(m_workbook);
			ExcelGridPie grid = (ExcelGridPie)m_grid;
			grid.setFormat(chart.getYAxisFormat());
			
			// the first series name becomes the chart title
			HSSFChart2Seies serie = chart.getSeria(0);
			if(serie != null) {
				String title = serie.getName();
				if(title != null && title.length() > 0)
					this.setTitle(title);
			}
			
			this.setTitleX("");
			this.setTitleY("");
			break;
		case 4:	// BAR_TYPE_V(Verticle):	
			{
				boolean bAdd100 = false;
				boolean is3D = chart.is3D();
				if(!is3D) {
					boolean bStacked = chart.isStacked();
					if(!bStacked) {
						m_grid = new ExcelGridBaseV(m_workbook);
					} else {
						bAdd100 = chart.isStacked100();
						if(!bAdd100) {
							m_grid = new ExcelGridAddBaseV(m_workbook);
						} else {
							m_grid = new ExcelGridAdd100BaseV(m_workbook);
						}
					}
					
					// This cast requires both stacked vertical grid classes to be subclasses of
					// ExcelGridBaseV, or it throws ClassCastException.
					ExcelGridBaseV b = (ExcelGridBaseV)m_grid;
					b.setFormat(m_formatIndex);
					
				} else {
					bAdd100 = chart.isStacked();
					if(!bAdd100) {// 3D
						m_grid = new ExcelGridBase3DV(m_workbook);
					} else {
						bAdd100 = chart.isStacked100();
						if(!bAdd100) {
							m_grid = new ExcelGridAddBase3DV(m_workbook);
						} else {
							m_grid = new ExcelGridAdd100Base3DV(m_workbook);
						}
					}
					
					ExcelGridBase3DV b = (ExcelGridBase3DV)m_grid;
					b.setFormat(m_formatIndex);
				}
				
				this.setTitleX(chart.getTitleX());
				this.setTitleY(chart.getTitleY());
			}
			
			break;
		default:	// others(LINE_TYPE, AREA_TYPE, BAR_TYPE):
			{
				boolean bAdd100 = false;
				boolean is3D = chart.is3D();
				if(!is3D) {
					boolean bStacked = chart.isStacked();
					if(!bStacked) {
						m_grid = new ExcelGridBase(m_workbook);
					} else {
						bAdd100 = chart.isStacked100();
						if(!bAdd100) {
							m_grid = new ExcelGridAddBase(m_workbook);
						} else {
							m_grid = new ExcelGridAdd100Base(m_workbook);
						}
					}
					
					ExcelGridBase b = (ExcelGridBase)m_grid;
					b.setFormat(m_formatIndex);
					
				} else {
					bAdd100 = chart.isStacked();
					if(!bAdd100) {// 3D
						m_grid = new ExcelGridBase3D(m_workbook);
					} else {
						bAdd100 = chart.isStacked100();
						if(!bAdd100) {
							m_grid = new ExcelGridAddBase3D(m_workbook);
						} else {
							m_grid = new ExcelGridAdd100Base3D(m_workbook);
						}
					}
					
					ExcelGridBase3D b = (ExcelGridBase3D)m_grid;
					b.setFormat(m_formatIndex);
				}
				
				this.setTitleX(chart.getTitleX());
				this.setTitleY(chart.getTitleY());
				
				// Grid bounds are the chart bounds minus the title space at the top and the legend
				// space at the bottom. For example, bounds 0..400 with 30 title and 50 legend give
				// 30..350. Only this branch sets bounds and colors on the grid.
				Rect bounds = new Rect(m_bounds);
				bounds.top += this.getTitleSpace();
				bounds.bottom -= this.getLegendSpace();
				
				m_grid.setBounds(bounds);	
				m_grid.setColor(chart.getGridBackColor());
				m_grid.setLinesColor(chart.getLinesColor());
				m_grid.setTextColor(chart.getTextColor());
			}
			
			break;
		}
	}
	
	/**
	 * Casts m_grid by the same tests createGrid used, so it needs a grid built for this chart's
	 * type and 3D flag.
	 */
	public HSSFDataFormatter getDataFormatter(HSSFChart2 chart) {
		HSSFDataFormatter formatter = null;
		if(chart.getType() == 3) {	// DOUGHNUT_TYPE:
			formatter = ((ExcelGridPie)m_grid).getDataFormatter();
		} else if(chart.getType() == 4) {	// BAR_TYPE_V(Verticle):	
			if(!chart.is3D()) {
				formatter = ((ExcelGridBaseV)m_grid).getDataFormatter();
			} else {
				formatter = ((ExcelGridBase3DV)m_grid).getDataFormatter();
			}
		} else {	// others(LINE_TYPE, AREA_TYPE, BAR_TYPE):
			if(!chart.is3D()) {
				formatter = ((ExcelGridBase)m_grid).getDataFormatter();
			} else {
				formatter = ((ExcelGridBase3D)m_grid).getDataFormatter();
			}
		}
		return formatter;
	}
		
	/**
	 * Returns the series' plain color when it is auto colored and its area color otherwise.
	 */
	protected int getFuntionColor(HSSFWorkbook workbook, HSSFChart2Seies serie)
	{
		int color = 0;
		if(serie.isAreaAutoColor()) {
			color = serie.getColor();
		} else {
			color = serie.getAreaColor();
		}
		
		return color;
	}
	
	/**
	 * Returns 0xFFFF at once when workbook or chart is null or the chart has its own Y axis
	 * format. Otherwise it reads the style of the first series' top-left value cell. For xls the
	 * value sheet is resolved through the EXTERNSHEET mapping, falling back to sheetIndex when the
	 * mapping is negative.
	 */
	protected int getValueFormatIndex(HSSFWorkbook workbook, HSSFChart2 chart, int sheetIndex) {
		int formatIndex = 0xFFFF;
		
		if(workbook == null || chart == null) {
			return formatIndex;
		}
		
		int format = chart.getYAxisFormat();
		
		if(format != 0xFFFF) {
			return formatIndex;
		}
		
		HSSFChart2Seies serie = chart.getSeria(0);
		if( serie != null ) {
			int index = sheetIndex;
			if(serie.getValueSheet() >= 0) {
				index = serie.getValueSheet();
				if(chart.isXls())
					index = workbook.GetSheetIndexFromEXTERNSHEETREC(index);
				
				if(index < 0)
					index = sheetIndex;
			}
			
			HSSFSheet sheet = workbook.getSheetAt(index);
			if(sheet != null) {
				int top = serie.getValueTopCell();
				int left = serie.getValueLeftCell();
				
				HSSFRow row = sheet.getRow(top);
				if(row != null) {
					HSSFCell cell = row.getCell(left);
					if(cell != null) {
						int type = cell.getCellType();
						HSSFCellStyle cellFormat = cell.getCellStyle();
						if(type != HSSFCell.CELL_TYPE_BLANK) {
							if(cellFormat == null) {
								formatIndex = 0xFFFF;
							} else {
								formatIndex = HSSFStyleGetter.getDataFormat(cellFormat);
							}
						} else {
							formatIndex = HSSFStyleGetter.getDataFormat(cellFormat);
						}
					}
				}
			}
		}
		
		// the looked-up format is not used; the default index is always returned
		formatIndex = 0xFFFF;
		return formatIndex;
	}
	
	/**
	 * A null workbook or chart leaves the object untouched, and changeChart stays a no-op until a
	 * call with both non-null.
	 */
	public void init(HSSFWorkbook workbook, HSSFChart2 chart, int sheetIndex) {
		if(chart == null || workbook == null) {
			return;
		}
		
		m_workbook = workbook;
		m_sheetIndex = sheetIndex;
		
		init(chart);
	}
	
	public void changeChart(HSSFChart2 chart) {
		if(chart == null || m_workbook == null) {
			return;
		}

		init(chart);
	}
}

/*
 * Wraps a POI sheet and adds state the view needs: charts, a drawing, an id, a chart-sheet flag
 * and a cached list of merged regions. Rows are wrapped once per POI row through the workbook's
 * wrapper map, as cells are in HSSFRow. The merge list is filled at construction and refilled by
 * InitMerges. addMergedRegion keeps the list in step, but addMergedRegionWithoutInit leaves it
 * behind until InitMerges runs, and GetMerge and the merge getters see only what the list holds.
 */
package com.lanrobex.sdk.view.poi.hssf.usermodel;

import com.lanrobex.sdk.view.excel.chart.HSSFChart2;
import com.lanrobex.sdk.view.poi.hssf.util.PaneInformation;
import com.lanrobex.sdk.view.poi.ss.usermodel.Row;

import org.apache.poi.ss.util.CellRangeAddress;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A sheet over POI's HSSF sheet, with the view's charts, merge lookup and sizes.
 */
public class HSSFSheet {
	final org.apache.poi.hssf.usermodel.HSSFSheet poi;
	private final HSSFWorkbook workbook;
	private final ArrayList<HSSFChart2> charts = new ArrayList<HSSFChart2>();
	/**
	 * Snapshot of POI's merged regions, used for cell lookup and by getNumMergedRegions and
	 * getMergedRegion.
	 */
	private final ArrayList<CellRangeAddress> merges = new ArrayList<CellRangeAddress>();
	/**
	 * Set lazily by either createDrawingPatriarch or getDrawingPatriarch; once set, both return
	 * it.
	 */
	private HSSFPatriarch patriarch;
	private String id;
	private boolean chartSheet;

	HSSFSheet(HSSFWorkbook workbook, org.apache.poi.hssf.usermodel.HSSFSheet sheet) {
		this.workbook = workbook;
		this.poi = sheet;
		// Must run after poi is assigned, since it reads POI's regions.
		InitMerges();
	}

	public HSSFWorkbook getWorkbook() {
		return workbook;
	}

	/**
	 * Same scheme as HSSFRow.wrap: null stays null, and one wrapper is kept per POI row.
	 */
	HSSFRow wrap(org.apache.poi.hssf.usermodel.HSSFRow r) {
		if (r == null)
			return null;
		HSSFRow row = workbook.wrapper(r);
		if (row == null) {
			row = new HSSFRow(this, r);
			workbook.putWrapper(r, row);
		}
		return row;
	}

	public HSSFRow getRow(int index) {
		return wrap(poi.getRow(index));
	}

	public HSSFRow createRow(int index) {
		return wrap(poi.createRow(index));
	}

	public int getFirstRowNum() {
		return poi.getFirstRowNum();
	}

	public int getLastRowNum() {
		return poi.getLastRowNum();
	}

	/** The last column index that any row uses, 0 for an empty sheet. */
	public int getLastColumnNum() {
		// Example: rows whose getLastCellNum is 5 and 3 give max(4, 2) = 4. An empty row gives -2
		// and never wins. An empty sheet and a one-column sheet both give 0.
		int last = 0;
		for (Iterator<org.apache.poi.ss.usermodel.Row> it = poi.rowIterator(); it.hasNext();)
			last = Math.max(last, it.next().getLastCellNum() - 1);
		return last;
	}

	public Iterator<Row> iterator() {
		final Iterator<org.apache.poi.ss.usermodel.Row> it = poi.rowIterator();
		return new Iterator<Row>() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public Row next() {
				return wrap((org.apache.poi.hssf.usermodel.HSSFRow) it.next());
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	/**
	 * In 1/256 of a character width.
	 */
	public int getColumnWidth(int column) {
		return poi.getColumnWidth(column);
	}

	/** The width in 1/256 of a character, 0 for a hidden column when asked to check. */
	public int getColumnWidth(int column, boolean checkHidden) {
		if (checkHidden && poi.isColumnHidden(column))
			return 0;
		return poi.getColumnWidth(column);
	}

	public void setColumnWidth(int column, int width) {
		poi.setColumnWidth(column, width);
	}

	public boolean isColumnHidden(int column) {
		return poi.isColumnHidden(column);
	}

	public void setColumnHidden(int column, boolean hidden) {
		poi.setColumnHidden(column, hidden);
	}

	/**
	 * A missing row counts as visible; only a present row with zero height is hidden.
	 */
	public boolean isRowHidden(int index) {
		org.apache.poi.hssf.usermodel.HSSFRow r = poi.getRow(index);
		return r != null && r.getZeroHeight();
	}

	/**
	 * In twentieths of a point.
	 */
	public short getDefaultRowHeight() {
		return poi.getDefaultRowHeight();
	}

	public void setDefaultRowHeightInPoints(float height) {
		poi.setDefaultRowHeightInPoints(height);
	}

	public void setDefaultColumnWidth(int width) {
		poi.setDefaultColumnWidth(width);
	}

	public PaneInformation getPaneInformation() {
		org.apache.poi.hssf.util.PaneInformation p = poi.getPaneInformation();
		// Null when the sheet has no split or freeze panes.
		return p == null ? null : new PaneInformation(p);
	}

	/**
	 * colSplit and rowSplit count the columns and rows that stay fixed. leftmostColumn and topRow
	 * are the first ones shown in the scrolling pane.
	 */
	public void createFreezePane(int colSplit, int rowSplit, int leftmostColumn, int topRow) {
		poi.createFreezePane(colSplit, rowSplit, leftmostColumn, topRow);
	}

	public void setGridsPrinted(boolean value) {
		poi.setGridsPrinted(value);
	}

	/**
	 * Screen gridlines, kept apart from the printed ones set by setGridsPrinted.
	 */
	public void setGridVisible(boolean visible) {
		poi.setDisplayGridlines(visible);
	}

	public boolean isGridVisible() {
		return poi.isDisplayGridlines();
	}

	public HSSFPatriarch createDrawingPatriarch() {
		// Gives an empty drawing without loading the file's shapes. If this is called first, a
		// later getDrawingPatriarch returns this drawing and loads nothing.
		if (patriarch == null)
			patriarch = new HSSFPatriarch(this);
		return patriarch;
	}

	/** The drawing of the sheet; for an .xls sheet its shapes come from the file. */
	public HSSFPatriarch getDrawingPatriarch() {
		if (patriarch == null) {
			// Null when the sheet has no drawing. Nothing is cached in that case, so a later call
			// asks POI again.
			org.apache.poi.hssf.usermodel.HSSFPatriarch p = poi.getDrawingPatriarch();
			if (p == null)
				return null;
			patriarch = new HSSFPatriarch(this);
			patriarch.load(p);
		}
		return patriarch;
	}

	public ArrayList<HSSFChart2> getCharts() {
		return charts;
	}

	public HSSFChart2 getChart(int index) {
		// An index at or past the end gives null; a negative one throws from the list.
		return index < charts.size() ? charts.get(index) : null;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setChartSheet(boolean chartSheet) {
		this.chartSheet = chartSheet;
	}

	public boolean isChartSheet() {
		return chartSheet;
	}

	public void addMergedRegion(CellRangeAddress region) {
		// Adds to both POI and the lookup list, so GetMerge sees the region at once.
		poi.addMergedRegion(region);
		merges.add(region);
	}

	/** Adds a merge; the reader calls InitMerges once all are in. */
	public void addMergedRegionWithoutInit(CellRangeAddress region) {
		// Only POI gets the region; GetMerge misses it until InitMerges runs.
		poi.addMergedRegion(region);
	}

	/** Reads the merged regions again for GetMerge. */
	public void InitMerges() {
		// Clears first so that repeated calls do not duplicate regions.
		merges.clear();
		for (int i = 0; i < poi.getNumMergedRegions(); i++)
			merges.add(poi.getMergedRegion(i));
	}

	public int getNumMergedRegions() {
		// Counts the cached list, which can lag behind POI after addMergedRegionWithoutInit.
		return merges.size();
	}

	public CellRangeAddress getMergedRegion(int index) {
		return merges.get(index);
	}

	/** The merged region holding the cell, or null. */
	CellRangeAddress getMerge(int row, int col) {
		// Linear scan in list order, so when regions overlap the first one wins. Example: with
		// A1:B2 added before B2:C3, row 1 column 1 (B2) returns A1:B2.
		for (CellRangeAddress r : merges)
			if (r.isInRange(row, col))
				return r;
		return null;
	}

	/** Nothing to fix here: POI keeps the row and column bounds itself. */
	public void fixSheetSize() {
	}
}

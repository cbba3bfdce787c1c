/*
 * Renders one sheet of an HSSF workbook as a scrollable, zoomable grid with row and column
 * headings, and turns key presses and touches into selection changes, border drags and scrolling.
 * Setting a sheet builds the cumulative pixel tables rowOffsets and columnOffsets. Nearly all
 * geometry (getRowY, getColumnX, FindRow, the width and height getters) reads those tables, so
 * zooming and resizing must rebuild or shift them. onDraw derives the visible row and column range
 * from scrollX/scrollY plus the freeze scroll, then paints layers in a fixed order, going back to
 * its saved clip through replaceClip between them. Frozen rows and columns are drawn unscrolled
 * while the rest move with the scroll, which is why most drawing and hit-testing code has a frozen
 * and a scrolled branch.
 */
package com.lanrobex.sdk.view.excel.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.lanrobex.mfconverter.MFConverterImpl;
import com.lanrobex.mfconverter.WMFDataImpl;
import com.lanrobex.office.CustomWatermarkHelper;
import com.lanrobex.office.PageClickListener;
import com.lanrobex.office.analytics.Analytics;
import com.lanrobex.office.env.SystemEnvironment;
import com.lanrobex.office.license.LicenseHelper;
import com.lanrobex.office.license.WatermarkHelper;
import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.DocumentViewController;
import com.lanrobex.sdk.InternalCopyListener;
import com.lanrobex.sdk.WorkBookViewController;
import com.lanrobex.sdk.view.excel.chart.ExcelChart;
import com.lanrobex.sdk.view.excel.chart.HSSFChart2;
import com.lanrobex.sdk.view.excel.device.DeviceSpecifics;
import com.lanrobex.sdk.view.excel.drawer.CellDrawer;
import com.lanrobex.sdk.view.excel.drawer.HeadingCellDrawer;
import com.lanrobex.sdk.view.excel.drawer.RichTextCellDrawer;
import com.lanrobex.sdk.view.excel.drawer.SimpleTextCellDrawer;
import com.lanrobex.sdk.view.excel.drawer.StyledCellDrawer;
import com.lanrobex.sdk.view.excel.loader.ExcelLoader;
import com.lanrobex.sdk.view.excel.util.SearchParameters;
import com.lanrobex.sdk.view.excel.util.SelectionNotCompatibleForPaste;
import com.lanrobex.sdk.view.excel.util.UnitsConverter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCell;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCellStyle;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFClientAnchor;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFComment;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormatter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDateUtil;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFFont;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFPatriarch;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFPicture;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFPictureData;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFRow;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFShape;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSheet;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSimpleShape;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFStyleGetter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.formula.eval.ErrorEval;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.CellRangeAddressBase;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import proguard.annotation.Keep;

/**
 * Spreadsheet view of one sheet of an HSSF workbook. It draws the grid, cell backgrounds and text,
 * headings, selection, frozen panes, charts and pictures, and handles keys, taps, border drags and
 * zoom. Positions are pixel offsets from the top-left of the data area, taken from columnOffsets and
 * rowOffsets.
 */
@Keep
public class TableView extends ScrollView implements DocumentView {

	public enum FileType {
		XLS, XLSX
	};

	/**
	 * Only stored and returned through getFileType and setFileType; none of the drawing or input
	 * code in this class reads it.
	 */
	public FileType fileType = FileType.XLS;

	/**
	 * Grid lines are one pixel wide. The offset tables and most position sums add one pixel per
	 * row or column for them, as in offset += 1 + width.
	 */
	public final static int BORDER_HEIGHT = 1, BORDER_WIDTH = 1;

	/**
	 * Bounds of the zoom percentage. The constructor clamps OP_SCALE into this range, both setZoom
	 * methods ignore a value outside it, and canZoomIn/canZoomOut test the next step against it.
	 */
	public static final int MAX_ZOOM = 275;
	public static final int MIN_ZOOM = 25;

	/**
	 * EMUs (English Metric Units) per point
	 */
	private static final int EMU = 12700;

	/**
	 * Used for the gesture detector, the long-press dialog and the display metrics passed to the
	 * metafile converter.
	 */
	private Context context;

	/**
	 * Fed every touch first, but only when the license feature bit tested in onTouchEvent is set;
	 * it supplies the long-press copy dialog.
	 */
	private GestureDetector excelGesture;

	public static final int BORDER_TOP_SIZE = BORDER_HEIGHT;
	public static final int BORDER_BOTTOM_SIZE = BORDER_HEIGHT;
	public static final int BORDER_LEFT_SIZE = BORDER_WIDTH;
	public static final int BORDER_RIGHT_SIZE = BORDER_WIDTH;

	/**
	 * States of one touch gesture. ACTION_DOWN resets to unknown, and the first ACTION_MOVE beyond
	 * SCROLL_TOLERANCE picks row resize, column resize, selection stretch or scroll. Later moves
	 * are dispatched on that choice, and setSelectionMode(true) also sets the selection stretch
	 * state directly.
	 */
	private static final int PEN_STATE_UNKNOW = 0;
	private static final int PEN_STATE_RESIZE_ROW = 1;
	private static final int PEN_STATE_RESIZE_COLUMN = 2;
	private static final int PEN_STATE_RESIZE_SELECTION = 3;
	private static final int PEN_STATE_SCROLL = 4;

	private int penState = PEN_STATE_UNKNOW;

	/**
	 * Greatest distance in pixels between a touch and a border for that border to be grabbed; the
	 * find...ScrollAware methods also cap it at half the width or height of the neighbouring
	 * column or row.
	 */
	public final static int RESIZE_AREA = 30;
	public final static int RESIZE_OFFSET = 2;
	/**
	 * Step used by zoomIn, zoomOut, canZoomIn and canZoomOut; e.g. 75 becomes 100 on zoomIn.
	 */
	private static final int ZOOM_STEP = 25;
	/**
	 * Multiplied by the display density in the constructor, so with density 2 a finger must move
	 * more than 24 pixels before a gesture is classified.
	 */
	private int SCROLL_TOLERANCE = 12;

	/**
	 * Built once in the constructor with the starting zoom and never rezoomed by setZoom.
	 * drawCellsAtOrigin and computeDefaultCWArr/computeDefaultRHArr therefore lay cells out at
	 * that zoom whatever the view currently shows.
	 */
	private final DefaultTableTheme defaultTheme;
	private final UnitsConverter defaultUnitsConverter;
	private final int defaultCharWidthInPixels;

	/**
	 * Starts as an EmptySheet so calls made before any sheet is set still have an object to query
	 * instead of null.
	 */
	protected TableSheetInterface tableSheet = new EmptySheet();
	protected TableThemeInterface theme;

	/**
	 * Zoom-aware twip/pixel converter shared with the theme and cell drawers. setZoom updates it
	 * before the offset tables are rebuilt, because row heights are read through it.
	 */
	protected UnitsConverter unitConverter;

	/**
	 * -1 marks the value as not computed. getMaxScrollX stores here the data width minus two
	 * thirds of the view width, and computeHorizontalScrollRange reads it to let the scroll range
	 * grow ahead of the user.
	 */
	int cachedDataScrollX = -1;

	/**
	 * Vertical counterpart of cachedDataScrollX, filled by getMaxScrollY and read by
	 * computeVerticalScrollRange.
	 */
	int cachedDataScrollY = -1;

	/**
	 * Pixel width of the digit zero in the heading font at the current zoom, -1 until
	 * getDefaultCharWidthInPixels measures it. invalidateCache resets it so a zoom change measures
	 * it again.
	 */
	int cachedDefaultCharWidth = -1;

	/**
	 * Heading row height from the heading font metrics, -1 until first requested;
	 * getLastHeadingRowHeight returns this field as it stands, without recomputing.
	 */
	private int cachedHeadinRowHeight = -1;

	/**
	 * Character part of the heading column width (without the 5 pixel pad) from the last call to
	 * getHeadingColumnWidthInPixels. Touch handling and makeCellVisible read this saved value
	 * instead of recomputing it.
	 */
	private int lastHeadingColumnWidth;

	/**
	 * View-relative rectangle (0, 0, width, height) set at the start of onDraw; drawing routines
	 * clip back to it after narrowing the clip for a cell or pane.
	 */
	Rect viewClipRect = new Rect();

	/**
	 * -2 means no border search is allowed, and -1 means the touch started in a heading band, so
	 * the find...ScrollAware methods may pick a border. A value of 0 or more is the column or row
	 * being resized, and ACTION_UP resets both fields to -2.
	 */
	private int columnToResize = -2;
	private int rowToResize = -2;
	/**
	 * Signed distance between the touch and the border it grabbed, shared by row and column
	 * resizing. addColumnWidth and addRowHeight subtract it so the border keeps its distance from
	 * the finger.
	 */
	private int resizeOffsetToColumn = 0;

	// two vars to keep freez scroll
	public int freezScrollY = 0;
	/**
	 * Extra scroll added to scrollX/scrollY for a sheet with frozen panes. initFreezeScroll sets
	 * it so the freeze boundary sits two thirds into the data area, and setZoom rescales it with
	 * the zoom.
	 */
	public int freezScrollX = 0;

	private TableViewListener viewListener;

	private InternalCopyListener copyListener;

	private HSSFWorkbook workBook = null;

	private DocumentViewController.PageScaleListener scaleListener;

	private PageClickListener clickListener;

	/**
	 * Last results of getMaxScrollX and getMaxScrollY, kept in these fields as well as returned.
	 */
	int maxTableScrollX = 0;
	int maxTableScrollY = 0;

	/**
	 * Starting zoom, 75 unless OP_SCALE overrides it. It is read only while the constructor sets
	 * up the converters; setZoom and the zoom checks work on _zoomPercent.
	 */
	int zoomPercent = 75;

	/**
	 * columnOffsets[i] is the x offset of column i: the widths of all earlier columns plus one border
	 * pixel each. rowOffsets is the same for rows. Both stay null until a sheet with data is set, are
	 * built by initCWArr/initRHArr and are shifted by changeColW/changeRowH.
	 */
	private int[] columnOffsets = null;
	/**
	 * Padded to at least 1024 entries by initRHArr, against 234 for columns.
	 */
	private int[] rowOffsets = null;

	/**
	 * Set to the touch-down point on ACTION_DOWN. Once a resize starts they hold the screen
	 * position of the dragged border, where drawResizeLines draws, and each move's delta is
	 * measured from them.
	 */
	private int oldX = 0;
	private int oldY = 0;
	/**
	 * Size of the row or column when a resize starts, in twips for rows and in 1/256 of a default
	 * character for columns; ACTION_UP puts it back to -1.
	 */
	private int _originalSize = -1;
	/**
	 * Heading column width captured when a column resize starts. addColumnWidth adds it to oldX so
	 * the resize line matches the screen position of the border.
	 */
	private int headColWidth;
	private String sheetName = "";
	/**
	 * Index passed to ExcelChart.init when charts are drawn; setSheet(int, HSSFWorkbook) sets it
	 * along with the sheet.
	 */
	private int sheetIndex = 0;

	public int getSheetIndex() {
		return sheetIndex;
	}

	public void setSheetIndex(int sheetIndex) {
		this.sheetIndex = sheetIndex;
	}

	public String getSheetName() {
		return sheetName;
	}

	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	private boolean freezen = false;
	/**
	 * When false, onDraw skips drawHeaders, but updatePadding still reserves the heading space and
	 * every position still adds the heading sizes.
	 */
	private boolean headerVisible = true;

	@Keep
	public TableView(Context context) {
		this(context, null, null);
	}

	/**
	 * Reads optional settings from map before anything uses the zoom, then creates the converters,
	 * themes and selection that the drawing code expects to exist.
	 */
	@Keep
	public TableView(Context context, AttributeSet attrs, Map<String, String> map) {
		super(context, attrs);
		// OP_SCALE is a fraction: "1.2" becomes 120 percent, and "4" becomes 400, which is clamped
		// to 275. A malformed value throws NumberFormatException, caught below, so the default 75
		// stays.
		try {
			if (map != null) {
				String txtEncoding = map.get("OP_ENCODING");
				String sScale = map.get("OP_SCALE");
				if (sScale != null) {
					float fScale = Float.parseFloat(sScale) * 100;
					zoomPercent = Math.round(fScale);
					if (zoomPercent > MAX_ZOOM)
						zoomPercent = MAX_ZOOM;
					else if (zoomPercent < MIN_ZOOM)
						zoomPercent = MIN_ZOOM;
					// _zoomPercent is set here only when OP_SCALE is given.
					_zoomPercent = zoomPercent;
				}
			}
		} catch (NumberFormatException ex) {

		}

		this.context = context;

		excelGesture = new GestureDetector(this.context, new ExcelGestureListener());

		// The license is applied before its state is read into bValidated, which onDraw checks to
		// decide on the watermark.
		LicenseHelper.INSTANCE.applyTo(context);
		bValidated = LicenseHelper.INSTANCE.isValidateLicense();

		setDrawingCacheEnabled(true);

		// The working converter and theme follow later zoom changes, unlike the default pair built
		// next.
		unitConverter = new UnitsConverter(context);
		unitConverter.setZoom(zoomPercent);
		theme = new DefaultTableTheme(unitConverter);

		defaultUnitsConverter = new UnitsConverter(context);
		defaultUnitsConverter.setZoom(zoomPercent);
		defaultTheme = new DefaultTableTheme(defaultUnitsConverter);

		Paint thePaint = new Paint();
		defaultTheme.setHeadingTextStyle(thePaint);
		// Width of "0" in the heading style, rounded to the nearest pixel. computeDefaultCWArr
		// converts column widths stored in 1/256 of a character with this value.
		defaultCharWidthInPixels = (int) (0.5 + thePaint.measureText("0"));

		setFocusable(true);
		setBackgroundColor(Color.WHITE);
		selection = new Selection();
		selection.set(0, 0);

		workBook = null;

		// setToDefaults fills in the device density, so the scroll tolerance scales with it; the
		// compound assignment truncates the product back to an int.
		DisplayMetrics dm = new DisplayMetrics();
		dm.setToDefaults();
		SCROLL_TOLERANCE *= dm.density;

		// Sets an initial padding from the heading sizes before any sheet exists, using an empty
		// range.
		updatePadding(new TableRange());

		excelChart = new ExcelChart();

		Analytics.trackEvent(this.context, Analytics.Category.Excel, Analytics.Event.Open, null);
		// This loader becomes the controller returned by getController and supplies the selection
		// text for the long-press copy.
		excelViewer = new ExcelLoader(context, this);
	}
	
	public HSSFWorkbook getWorkBook() {
		return workBook;
	}

	public void setSelection(Selection selection) {
		this.selection = selection;
	}

	public void setWorkBook(HSSFWorkbook workBook) {
		this.workBook = workBook;
	}

	/**
	 * Asks the listener to store any text being edited before the selection moves; the default
	 * listener does nothing.
	 */
	private void CommitLastCellText() {
		cellManagementListener.commitCellText();
	}

	/**
	 * Tests one cell against the search. Formulas are compared by their formula text when
	 * lookInFormulas is set and by their cached result otherwise, and numbers
	 * and dates by the text searchParam._dataFormater produces. A hit sets foundAtPosition and
	 * _searchResult = 1; a miss leaves _searchResult unchanged.
	 */
	private boolean checkCell(HSSFCell theCell, SearchParameters searchParam) {
		boolean result;
		String cellValue = "";
		int cellType = theCell.getCellType();

		// With lookInFormulas off, a formula cell is handled by its cached result type, so it is
		// matched by the value it shows rather than by its formula text.
		if (searchParam.lookInFormulas == false && cellType == HSSFCell.CELL_TYPE_FORMULA) {
			cellType = theCell.getCachedFormulaResultType();
		}

		switch (cellType) {
		case HSSFCell.CELL_TYPE_BLANK:
			cellValue = "";
			break;
		case HSSFCell.CELL_TYPE_BOOLEAN:
			if (theCell.getBooleanCellValue() == false) {
				cellValue = "false";
			} else {
				cellValue = "true";
			}
			break;
		case HSSFCell.CELL_TYPE_ERROR:
			cellValue = ErrorEval.getText(theCell.getErrorCellValue());
			break;
		case HSSFCell.CELL_TYPE_FORMULA:
			cellValue = theCell.getCellFormula();
			break;
		case HSSFCell.CELL_TYPE_NUMERIC:
			if (!HSSFDateUtil.isCellDateFormatted(theCell)) {
				cellValue = searchParam._dataFormater.getFormattedNumberString(theCell);
			} else {
				cellValue = searchParam._dataFormater.getFormattedDateString(theCell);
			}
			break;

		case HSSFCell.CELL_TYPE_STRING:
			cellValue = theCell.getRichStringCellValue().toString();
			break;
		}

		String searchValue = searchParam.searchString;

		// lowCaseString is computed on first use and then reused for every later cell and call
		// while it stays non-null, so the search text is lower-cased only once.
		if (searchParam.caseSensitive == false) {
			cellValue = cellValue.toLowerCase();
			if (searchParam.lowCaseString == null) {
				searchParam.lowCaseString = searchParam.searchString.toLowerCase();
			}
			searchValue = searchParam.lowCaseString;
		}

		// Substring mode records where the match starts; e.g. searching "an" in "banana" gives
		// foundAtPosition 1. Whole-cell mode needs the exact text and reports 0.
		if (searchParam.entireCell == false) {
			searchParam.foundAtPosition = cellValue.indexOf(searchValue);
			if (searchParam.foundAtPosition == -1) {
				result = false;
			} else {
				result = true;
			}
		} else {
			result = searchValue.equals(cellValue);
			searchParam.foundAtPosition = 0;
		}

		if (result == true) {
			searchParam._searchResult = 1;
		}
		return result;
	}

	/**
	 * Throws SelectionNotCompatibleForPaste when a source range covering whole columns meets a
	 * selection not marked as whole columns, and likewise for whole rows. Any other pairing passes
	 * without effect.
	 */
	private void checkSelectionForPaste(CellRangeAddressBase anAdress) {
		if (anAdress.isFullColumnRange()) {
			if (selection.bColSelected == false) {
				SelectionNotCompatibleForPaste theException = new SelectionNotCompatibleForPaste();
				throw theException;
			}
		}
		if (anAdress.isFullRowRange()) {
			if (selection.bRowSelected == false) {
				SelectionNotCompatibleForPaste theException = new SelectionNotCompatibleForPaste();
				throw theException;
			}
		}
	}

	// ////////////////// Cells Operations //////////////////////////////////
	public void fitColumnError(Throwable theException) {
		if (viewListener != null) {
			viewListener.handleError(theException);
		}
	}

	/**
	 * A1-style name of the active cell; e.g. selCol 27 and selRow 4 give "AB5". A negative index,
	 * as a heading selection uses, is shown as the first row or column.
	 */
	public String getCurrentCellPosition() {
		int nCol = selection.selCol < 0 ? 0 : selection.selCol;
		int nRow = selection.selRow < 0 ? 0 : selection.selRow;
		return getColumnName(nCol) + (nRow + 1);
	}

	/**
	 * Moves from curSel by delta visible indexes, skipping hidden rows or columns, within 0..65535
	 * for rows and 0..255 for columns. E.g. from row 5 with delta -2 and row 4 hidden, row 3 is
	 * the first step and row 2 the second, so the result is 2.
	 */
	private int getEndSelByDist(int curSel, int delta, boolean bByRow) {
		int max = bByRow ? 65535 : 255;
		int endIdx = curSel;
		// Going back, if fewer visible indexes exist before curSel than requested, the result is
		// the last visible one reached, or curSel when there is none.
		if (delta < 0) {
			int i = curSel - 1;
			for (; i >= 0; i--) {
				boolean flagHide;
				if (bByRow) {
					flagHide = tableSheet.isRowHidden(i);
				} else {
					flagHide = tableSheet.isColumnHidden(i);
				}
				if (!flagHide) {
					delta++;
					endIdx = i;
				}
				if (delta == 0) {
					break;
				}
			}
			if (i >= 0) {
				endIdx = i;
			}
		} else if (delta == 0) {
			endIdx = curSel;
		} else {
			// Going forward, i ends at the index where the last needed visible step lands; each
			// hidden index passed on the way adds one to the distance.
			int i = curSel + 1;
			for (; i <= max; i++) {
				boolean flagHide;
				if (bByRow) {
					flagHide = tableSheet.isRowHidden(i);
				} else {
					flagHide = tableSheet.isColumnHidden(i);
				}
				if (!flagHide) {
					delta--;
				}
				if (delta == 0) {
					break;
				}
			}
			endIdx = i;
		}
		return endIdx;
	}

	/**
	 * Left and top padding are the heading sizes plus 3 pixels, and right and bottom are 1 pixel.
	 * onDraw calls this on each frame because the heading width depends on the last visible row.
	 */
	private void updatePadding(TableRange visibleRange) {
		int leftPadding = 3 + getHeadingColumnWidthInPixels(visibleRange);
		int topPadding = 3 + getHeadingRowHeightInPixels();
		setPadding(leftPadding, topPadding, 1, 1);
	}

	/**
	 * Shifts the start of every later column by offset so the table stays cumulative after one
	 * width changes; e.g. widening column 2 by 10 adds 10 to entries 3 onward. Does nothing while
	 * the table is null.
	 */
	protected void changeColW(int col, int offset) {
		if (columnOffsets != null) {
			for (int i = col + 1; i < columnOffsets.length; ++i) {
				columnOffsets[i] += offset;
			}
		}
	}

	/**
	 * Row counterpart of changeColW: every entry after row moves by offset.
	 */
	protected void changeRowH(int row, int offset) {
		if (rowOffsets != null) {
			for (int i = row + 1; i < rowOffsets.length; ++i) {
				rowOffsets[i] += offset;
			}
		}
	}

	/**
	 * Returns the column whose span contains the pixel offset. It binary-searches columnOffsets, and
	 * past the last cached entry it keeps adding column widths. columnOffsets must not be null.
	 */
	protected int FindCol(int offset) {
		// The binary search keeps columnOffsets[base] <= offset and narrows offs towards the first
		// larger entry. An offset past the last entry skips the search and goes straight to the
		// summing loop.
		int base = 0;
		int offs = columnOffsets.length - 1;
		int x = columnOffsets[offs];
		if (x >= offset) {
			while (offs - base >= 2) {
				int n = (offs + base) / 2;
				x = columnOffsets[n];
				if (x == offset) {
					offs = n;
				}
				if (x <= offset) {
					base = n;
				} else {
					offs = n;
				}
				if (offs <= base) {
					offs = n;
				}
			}
			if (columnOffsets[offs] > offset) {
				offs = base;
			}
		}
		// beyond the cached offsets, keep adding column widths
		while (x < offset) {
			x += 1 + getColumnWidthInPixelsPrv(offs);
			offs++;
		}
		return offs;
	}

	/**
	 * Returns the largest row whose start offset is <= offset. E.g. with rowOffsets = {0, 21, 42,
	 * ...}, offset 30 gives row 1 and an exact 42 gives row 2. Past the cached entries it keeps
	 * adding row heights. rowOffsets must not be null.
	 */
	protected int FindRow(int offset) {
		int base = 0;
		int offs = rowOffsets.length - 1;
		int y = rowOffsets[offs];
		if (y < offset) {
			// beyond the cached offsets, keep adding row heights
			int row = offs;
			while (y < offset) {
				y += getRowHeightInPixelsPrv(row) + 1;
				row++;
			}
			return row - 1;
		}
		int n;
		do {
			n = (offs + base) / 2;
			y = rowOffsets[n];
			if (y == offset) {
				return n;
			}
			if (y <= offset) {
				base = n;
			} else {
				offs = n;
			}
			// When base and offs are adjacent, the answer is offs if its start is still at or
			// before offset, otherwise base.
			if (offs - base < 2) {
				if (rowOffsets[offs] <= offset) {
					n = offs;
				} else {
					n = base;
				}
				return n;
			}
		} while (offs > base);
		return n;
	}

	/**
	 * Same result as hasFreeze.
	 */
	public boolean HasFreeze() {
		return tableSheet.hasFreez();
	}

	/**
	 * At least 234 entries are built even when the sheet has fewer columns. An empty sheet leaves
	 * columnOffsets null, and the width getters then compute from the sheet directly. Widths are read
	 * through getColumnWidthInPixelsPrv, because the table is being rebuilt.
	 */
	protected void initCWArr() {
		// Cleared first so getColumnWidthInPixels falls back to the sheet while the table is null.
		columnOffsets = null;
		int maxCols = 0;
		int offs = 0;
		if (tableSheet != null) {
			maxCols = tableSheet.getAbsoluteMaxNumColumns();
			if (maxCols > 0) {
				if (maxCols < 234) {
					maxCols = 234;
				}
				columnOffsets = new int[maxCols];
				offs = 0;
			}
		}
		// Each entry is the sum of all earlier widths plus one grid pixel per column; e.g. widths
		// 64 and 80 give {0, 65, 146, ...}.
		for (int i = 0; i < maxCols; ++i) {
			columnOffsets[i] = offs;
			offs += 1 + getColumnWidthInPixelsPrv(i);
		}
	}

	/**
	 * Row counterpart of initCWArr, with at least 1024 entries. Heights come from twips through
	 * unitConverter, so the table must be rebuilt after a zoom change, as both setZoom methods do.
	 */
	protected void initRHArr() {
		rowOffsets = null;
		int maxRows = 0;
		int offs = 0;
		if (tableSheet != null) {
			maxRows = tableSheet.getAbsoluteMaxNumRows();
			if (maxRows > 0) {
				if (maxRows < 1024) {
					maxRows = 1024;
				}
				rowOffsets = new int[maxRows];
				offs = 0;
			}
		}
		for (int i = 0; i < maxRows; ++i) {
			rowOffsets[i] = offs;
			offs += 1 + getRowHeightInPixelsPrv(i);
		}
	}

	/**
	 * Does nothing unless the sheet has a freeze, and then puts the freeze boundary two thirds
	 * into the data area. E.g. with the freeze row at y 900, a 600 pixel view and a 20 pixel
	 * heading, freezScrollY = 900 - 2*580/3 = 514. A boundary already within two thirds gives 0,
	 * and the visible range is computed only to size the heading column.
	 */
	protected void initFreezeScroll() {
		int scrollX, scrollY;
		if (tableSheet != null && tableSheet.hasFreez()) {
			scrollX = this.scrollX;
			scrollY = this.scrollY;
		} else {
			return;
		}
		Rect visibleRect = new Rect(scrollX, scrollY, scrollX + getWidth(), scrollY + getHeight());
		int startRow, endRow, startColumn, endColumn;
		startRow = findFirstVisibleRow(visibleRect);
		endRow = findLastVisibleRow(visibleRect);
		startColumn = findFirstVisibleColumn(visibleRect);
		endColumn = findLastVisibleColumn(visibleRect);
		TableRange visibleRange = new TableRange(startRow, endRow, startColumn, endColumn);
		int headingHeight = getHeadingRowHeightInPixels();
		int headingWidth = getHeadingColumnWidthInPixels(visibleRange);
		int row2 = tableSheet.freezRows();
		int col2 = tableSheet.freezCols();
		int vWidth = getWidth();
		int vHeight = getHeight();
		freezScrollX = 0;
		freezScrollY = 0;
		if (row2 > 0) {
			freezScrollY = getRowY(row2);
			freezScrollY -= 2 * (vHeight - headingHeight) / 3;
			if (freezScrollY < 0)
				freezScrollY = 0;
		}
		if (col2 > 0) {
			freezScrollX = getColumnX(col2);
			freezScrollX -= 2 * (vWidth - headingWidth) / 3;
			if (freezScrollX < 0)
				freezScrollX = 0;
		}
	}

	/**
	 * Outside selection mode this commits pending text and moves the anchor to one cell. A cell
	 * inside a merge selects the whole merged area while the tapped cell stays active. In
	 * selection mode the range is extended from the stored anchor instead.
	 */
	protected void initSelection(int row, int col) {
		if (selectionMode == false) {
			CommitLastCellText();
			selection.set(row, col);
			selectionTop = row;
			selectionLeft = col;

			// -1 stands for a heading tap (a whole row or column), so no cell is looked up.
			if (row != -1 && col != -1) {
				HSSFCell theCell = tableSheet.getCellAt(row, col);
				if (theCell != null) {
					CellRangeAddress mergeAddr = theCell.GetMerge();
					if (mergeAddr != null) {
						selection.set(mergeAddr.getFirstRow(), mergeAddr.getFirstColumn(), mergeAddr.getLastRow(),
								mergeAddr.getLastColumn(), row, col);
						selection.selRow = row;
						selection.selCol = col;
					}
				}
			}
		} else {
			initSelection(selectionTop, selectionLeft, row, col, row, col);
		}
	}

	/**
	 * Normalises the corners so top <= bottom and left <= right, then grows the selection over
	 * every merge found on a cell of the requested range. Ranges ending at Integer.MAX_VALUE, as
	 * whole rows or columns use, skip the merge pass, and so does a range whose top or left is -1.
	 */
	protected void initSelection(int top, int left, int bottom, int right, int selRow, int selCol) {

		if (top > bottom) {
			int temp;
			temp = top;
			top = bottom;
			bottom = temp;
		}
		if (left > right) {
			int temp;
			temp = left;
			left = right;
			right = temp;
		}
		selection.set(top, left, bottom, right, selRow, selCol);
		if (bottom < Integer.MAX_VALUE && right < Integer.MAX_VALUE) {
			if ((top != -1 && left != -1)) {
				for (int i = top; i <= bottom; i++) {
					for (int j = left; j <= right; j++) {
						HSSFCell theCell = tableSheet.getCellAt(i, j);
						if (theCell != null) {
							CellRangeAddress mergeAddr = theCell.GetMerge();
							if (mergeAddr != null) {
								selection.extend(mergeAddr.getFirstRow(), mergeAddr.getFirstColumn(),
										mergeAddr.getLastRow(), mergeAddr.getLastColumn());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Applies a drag of dx pixels to column col: subtract the grab offset, keep at least two
	 * default characters, store the width in 1/256 character units, shift later offsets, then move
	 * oldX to the new border's screen x. E.g. width 64 with an 8 pixel character and dx 16 stores
	 * 80 * 256 / 8 = 2560.
	 */
	public void addColumnWidth(int col, int dx) {
		int width = getColumnWidthInPixels(col);
		cachedDataScrollX = -1;
		// oldX sits on the border after each call, so dx is the finger position minus the border
		// position. Subtracting the grab offset keeps the border where it was relative to the
		// finger.
		dx -= resizeOffsetToColumn;
		width += dx;
		if (width <= 2 * getDefaultCharWidthInPixels()) {
			width = 2 * getDefaultCharWidthInPixels();
			dx = width - getColumnWidthInPixels(col);
		}
		width = width * 256 / getDefaultCharWidthInPixels();
		tableSheet.setColumnWidth(col, width);
		changeColW(col, dx);
		// The resize line is placed from columnToResize, which equals col during a drag from
		// onTouchEvent; frozen columns ignore scrollX.
		oldX = getColumnX(1 + columnToResize);
		if (tableSheet.hasFreez() && tableSheet.freezCols() > columnToResize) {
			oldX -= freezScrollX;
		} else {
			oldX -= scrollX + freezScrollX;
		}
		oldX += 2;
		oldX += headColWidth;
	}

	/**
	 * Row counterpart of addColumnWidth. The height never drops below the heading row height and
	 * is stored in twips through unitConverter; the offsets are shifted and the resize line placed
	 * from rowToResize.
	 */
	public void addRowHeight(int row, int dy) {
		int height = getRowHeightInPixels(row);
		cachedDataScrollY = -1;
		dy -= resizeOffsetToColumn;
		height += dy;
		if (height <= getHeadingRowHeightInPixels()) {
			height = getHeadingRowHeightInPixels();
			dy = height - getRowHeightInPixels(row);
		}
		tableSheet.setRowHeight(row, unitConverter.pixelsToTwips(height));
		changeRowH(rowToResize, dy);
		oldY = getRowY(1 + rowToResize);
		if (tableSheet.hasFreez() && tableSheet.freezRows() > rowToResize) {
			oldY -= freezScrollY;
		} else {
			oldY -= scrollY + freezScrollY;
		}
		oldY += 2;
		oldY += getHeadingRowHeightInPixels();
	}

	/**
	 * Returns false only when the selection spans from the first index to at least column 254 or
	 * row 65534, so a selection of every column or every row can't be hidden.
	 */
	public boolean canHideRowColumn(boolean bIsRow) {
		boolean result;
		if (!bIsRow) {
			if (selection.left <= 0 && selection.right >= 254) {
				result = false;
			} else {
				result = true;
			}
		} else {
			if (selection.top <= 0 && selection.bottom >= 65534) {
				result = false;
			} else {
				result = true;
			}
		}
		return result;
	}

	/**
	 * E.g. true at 250, since 250 + 25 = 275, and false at 275.
	 */
	public boolean canZoomIn() {
		if ((_zoomPercent + ZOOM_STEP) <= MAX_ZOOM) {
			return true;
		}
		return false;
	}

	/**
	 * E.g. true at 50 and false at 25.
	 */
	public boolean canZoomOut() {
		if ((_zoomPercent - ZOOM_STEP) >= MIN_ZOOM) {
			return true;
		}
		return false;
	}

	/**
	 * getMaxScrollX is evaluated first and refreshes cachedDataScrollX, which the second argument
	 * then reads. The range is capped at the maximum scroll. Below that cap it reaches one view
	 * width plus 200 pixels past the current position, and further when cachedDataScrollX lies
	 * beyond scrollX.
	 */
	@Override
	protected int computeHorizontalScrollRange() {
		return Math.min(getMaxScrollX(), scrollX + getWidth() + (Math.max(cachedDataScrollX, scrollX) - scrollX) + 200);
	}

	/**
	 * Vertical counterpart: the cap is getMaxScrollY; below it the range ends 200 pixels past one
	 * view height beyond the larger of scrollY and cachedDataScrollY.
	 */
	@Override
	protected int computeVerticalScrollRange() {
		return Math.min(getMaxScrollY(), 200 + (Math.max(cachedDataScrollY, scrollY) + getHeight()));
	}

	/**
	 * Draws three small lines at the top-left of the data area and one larger translucent line
	 * near the centre; onDraw calls it only while the license is not validated.
	 */
	private void drawWatermark(Canvas canvas, Paint thePaint, TableRange visibleRange) {
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		paint.setTextSize(18);
		paint.setAntiAlias(true);

		int x = getHeadingColumnWidthInPixels(visibleRange);
		int y = getHeadingRowHeightInPixels() - scrollY + 21;

		canvas.drawText(WatermarkHelper.INSTANCE.getTop1(), x, y, paint);
		canvas.drawText(WatermarkHelper.INSTANCE.getTop2(), x, y + 20, paint);
		canvas.drawText(WatermarkHelper.INSTANCE.getTop3(), x, y + 40, paint);

		x = getWidth() / 2 - 100;
		y = getHeight() / 2;
		paint.setColor(0xffff0000);
		paint.setTextSize(36);
		paint.setAlpha(120);
		canvas.drawText(WatermarkHelper.INSTANCE.getMiddle(), x, y, paint);
	}

	/**
	 * Draws one line at a fixed 36 pixel size, 50 pixels below the centre; textSize is not
	 * applied.
	 */
	private void drawCustomWatermark1(Canvas canvas, String theText, int theColor, float textSize) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		int x = getWidth() / 2 - 100;
		int y = getHeight() / 2 + 50;
		paint.setColor(theColor);
		paint.setTextSize(36);
		paint.setAlpha(120);
		canvas.drawText(theText, x, y, paint);
	}

	/**
	 * Tiles the text across the view, rotated by -30 degrees. Rows are space pixels apart, each
	 * row repeats the text every two text widths, and alternate rows are shifted by one width.
	 * space must be positive for the row loop to advance, and an empty text uses an 80 pixel step.
	 */
	private void drawCustomWatermark(Canvas canvas, String theText, int theColor, float textSize, int space) {

		String logo = theText;
		Paint paint = new Paint();
		paint.setColor(theColor);
		paint.setAlpha(80);
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		canvas.save();
		canvas.rotate(-30);

		float step = paint.measureText(logo);

		if (logo == null || logo.equals("")) {
			step = 80;
		}

		int n = 0;
		// every other line is shifted by one text width
		int width = getWidth(), height = getHeight();
		for (int y = 0; y <= height; y += space) {
			// Each row starts at -0.58 times the view height, left of the visible area, and tiles
			// continue until x reaches the view width.
			final float startX = -0.58f * height + ((n++) % 2 * step);
			for (float x = startX; x < width; x += step * 2) {
				canvas.drawText(logo, x, y, paint);
			}
		}
		canvas.restore();
	}

	private boolean bValidated = false;

	private void drawCopywrite(Canvas canvas, Paint thePaint, TableRange visibleRange) {
		Paint paint = new Paint();
		paint.setTextSize(18);
		paint.setColor(Color.BLACK);
		paint.setAntiAlias(true);

		int x = this.getWidth() - 250;
		int y = this.getHeight();
		canvas.drawText(WatermarkHelper.INSTANCE.getBottom(), x, y, paint);
	}

	/**
	 * Draws cell contents row by row through drawRow, which returns each next row's y. With a
	 * freeze, frozen rows are drawn first at unscrolled positions, skipping those that end above
	 * 0. The frozen rows' bottom edge rowY2 and the frozen columns' right edge colX2 are then
	 * passed on, so scrolled cells are clipped out of the frozen panes.
	 */
	private void drawCells(Canvas canvas, Paint thePaint, TableRange visibleRange) {
		int headingHeight = getHeadingRowHeightInPixels();
		int headingWidth = getHeadingColumnWidthInPixels(visibleRange);
		int w = this.getWidth();
		int y = 0;
		Rect rc = new Rect(), rcClip = new Rect();
		int r = 0, rEnd;
		boolean freeze = tableSheet.hasFreez();
		int row2 = 0, col2 = 0;
		int rowY2 = 0, colX2 = 0;
		if (freeze) {
			row2 = tableSheet.freezRows();
			col2 = tableSheet.freezCols();
			colX2 = getColumnX(col2) + 2 + headingWidth;
			y = getRowY(0) + 2 + headingHeight;
			int rowH = 0;
			for (; r < row2; ++r) {
				rowH = getRowHeightInPixels(r);
				rEnd = y + rowH + 1;
				if (rEnd < 0) {
					y = rEnd;
				} else {
					y = drawRow(r, canvas, thePaint, visibleRange, w, headingHeight, headingWidth, rc, rcClip, y, 0,
							colX2);
				}
			}
			rowY2 = y;
			r = visibleRange.firstRow;
			if (r < row2) {
				r = row2;
			}
			// If the first visible cell belongs to a merge, drawing starts at the merge's first
			// row, so text anchored there is still drawn after that row has scrolled out.
			HSSFCell thesCell = tableSheet.getCellAt(r, visibleRange.firstColumn);
			if (thesCell != null) {
				CellRangeAddress mergeAddr = thesCell.GetMerge();
				if (mergeAddr != null) {
					r = mergeAddr.getFirstRow();
				}
			}
			y = getRowY(r) - scrollY + 2 + headingHeight;
			for (; r <= visibleRange.lastRow; ++r) {
				y = drawRow(r, canvas, thePaint, visibleRange, w, headingHeight, headingWidth, rc, rcClip, y, rowY2,
						colX2);
			}
			replaceClip(canvas, viewClipRect);
		} else {
			r = visibleRange.firstRow;
			HSSFCell thesCell = tableSheet.getCellAt(r, visibleRange.firstColumn);
			if (thesCell != null) {
				CellRangeAddress mergeAddr = thesCell.GetMerge();
				if (mergeAddr != null) {
					r = mergeAddr.getFirstRow();
				}
			}
			// Without a freeze, row positions subtract both scrollY and freezScrollY.
			y = getRowY(r) - scrollY - freezScrollY + 2 + headingHeight;
			for (; r <= visibleRange.lastRow; ++r) {
				y = drawRow(r, canvas, thePaint, visibleRange, w, headingHeight, headingWidth, rc, rcClip, y, 0, 0);
			}
			replaceClip(canvas, viewClipRect);
		}
	}

	/**
	 * Draws cells background
	 */
	private void drawCellsBackground(Canvas canvas, Paint thePaint, TableRange visibleRange) {
		int headingHeight = getHeadingRowHeightInPixels();
		int headingWidth = getHeadingColumnWidthInPixels(visibleRange);
		Rect cellRect = new Rect();
		Rect rowBackgroundRect = new Rect();
		int w = this.getWidth();

		rowBackgroundRect.left = BORDER_LEFT_SIZE;
		rowBackgroundRect.right = BORDER_LEFT_SIZE + headingWidth;

		int freezRowY = 0;

		int freezRowIndex = 0;

		int skipY = 2 + headingHeight;

		boolean freez = tableSheet.hasFreez();

		// freezRowY is the screen y under the frozen rows. Scrolled rows get it as the clip floor
		// so they never paint over the frozen band.
		if (freez) {
			freezRowIndex = tableSheet.freezRows();
			freezRowY = 2 + headingHeight + getRowY(freezRowIndex);
		}

		int rowY = 2 + headingHeight;
		int maxRow = visibleRange.lastRow;
		int startRow = 0;
		// Frozen rows are painted first at fixed positions. As soon as r reaches freezRowIndex (at
		// once without a freeze, since it is then 0), the loop jumps to the first visible scrolled
		// row, paints through lastRow and returns. The outer loop runs only while r < lastRow, so
		// a range whose lastRow is 0 draws nothing here.
		for (int r = startRow; r < maxRow; ++r) {
			if (r >= freezRowIndex) {
				r = visibleRange.firstRow;
				if (r < freezRowIndex) {
					r = freezRowIndex;
				}
				rowY = headingHeight + 2;
				rowY += getRowY(r) - scrollY;
				for (; r <= visibleRange.lastRow; ++r) {
					rowY = drawRowBackground(r, canvas, thePaint, visibleRange, headingHeight, headingWidth, rowY,
							rowBackgroundRect, cellRect, w, freezRowY);
				}
				replaceClip(canvas, viewClipRect);
				return;
			} else {
				// A frozen row ending above the top is skipped; skipY carries the running bottom
				// edge used for that test.
				int hFreezeEnd = skipY + getRowHeightInPixels(r) + BORDER_BOTTOM_SIZE;
				if (hFreezeEnd < 0) {
					skipY = hFreezeEnd;
					continue;
				}
				rowY = drawRowBackground(r, canvas, thePaint, visibleRange, headingHeight, headingWidth, rowY,
						rowBackgroundRect, cellRect, w, 0);
			}
		}
	}

	/**
	 * Draws the freeze lines at the unscrolled boundary and records their position for pageUp and
	 * pageDown, or 0 when there is no freeze.
	 */
	private void drawFreezeLines(Canvas canvas, Paint thePaint, TableRange visibleRange) {

		if (tableSheet.hasFreez()) {
			int headingHeight = getHeadingRowHeightInPixels();
			int headingWidth = getHeadingColumnWidthInPixels(visibleRange);

			int viewW = getWidth();
			int viewH = getHeight();
			int x = 2 + headingWidth;
			int y = 2 + headingHeight;

			y += getRowY(tableSheet.freezRows());
			x += getColumnX(tableSheet.freezCols());

			theme.setFreezeLineColor(thePaint);
			canvas.drawLine(0, y - 1, viewW, y - 1, thePaint);
			canvas.drawLine(x - 1, 0, x - 1, viewH, thePaint);

			lastFreezeX = x;
			lastFreezeY = y;
		} else {
			lastFreezeX = 0;
			lastFreezeY = 0;
		}
	}

	/**
	 * Screen x and y of the freeze lines from the last frame; pageDown and pageUp subtract
	 * lastFreezeY from the page height.
	 */
	private int lastFreezeX, lastFreezeY;

	/**
	 * Saved at the end of onDraw. pageUp and pageDown read lastVisibleRect, so they need at least
	 * one frame to have been drawn.
	 */
	private TableRange lastVisibleRange;

	private Rect lastVisibleRect;

	/**
	 * Draws the horizontal lines first (frozen rows, then the visible scrolled rows) and then the
	 * vertical lines the same way. Each line lies on the bottom or right edge of its row or
	 * column. Nothing is drawn when the sheet has grid display turned off.
	 */
	private void drawGridLines(Canvas canvas, Paint thePaint, TableRange visibleRange) {
		if (tableSheet == null || tableSheet.drawGrid()) {
			int headingHeight = getHeadingRowHeightInPixels();
			int headingWidth = getHeadingColumnWidthInPixels(visibleRange);

			int w = this.getWidth();
			int h = this.getHeight();
			int x = 0;
			int y = 0;
			int rowH = 0;
			int columnW = 0;
			int row2 = 0, col2 = 0;
			boolean freez = tableSheet.hasFreez();
			int r = 0;
			int c = 0, cEnd;
			// TODO: refactor this, a lot of duplicate code
			if (freez) {
				row2 = tableSheet.freezRows();
				int hiddenRowCount = 0;
				// Each frozen row of height 0 adds one to row2, so the frozen loop also covers
				// that many extra indexes below the freeze.
				for (int i = 0; i < row2; i++) {
					int freezRowHeight = getRowHeightInPixels(i);
					if (freezRowHeight == 0) {
						hiddenRowCount++;
					}
				}
				row2 += hiddenRowCount;

				int finalX;
				y = getRowY(0) + 2 + headingHeight;
				for (r = 0; r < row2; ++r) {
					HSSFRow excelRow = tableSheet.getRowAt(r);
					if (excelRow != null) {
						cEnd = excelRow.getLastCellNum();
						// In frozen rows a line starts after the row's last cell column, shifted
						// by scrollX, or at -scrollX when the row does not exist.
						finalX = getColumnX(cEnd) - scrollX;
					} else {
						cEnd = visibleRange.lastRow;
						finalX = -scrollX;
					}

					rowH = getRowHeightInPixels(r);
					y += rowH + BORDER_BOTTOM_SIZE;

					// Only lines at or below freezScrollY are drawn.
					if (y >= freezScrollY) {
						theme.setCellBorderStyle(thePaint);
						canvas.drawLine(headingWidth + 2 + finalX, y - 1, w, y - 1, thePaint);
					}
				}
			}

			// Starting one row above the first visible row draws the line on the top edge of that
			// row. The start is then raised to row2 so frozen rows are not drawn twice.
			int firstRow = visibleRange.firstRow - 1 > 0 ? visibleRange.firstRow - 1 : 0;
			if (firstRow < row2)
				firstRow = row2;

			int orgY = y;
			y = 2 + headingHeight + getRowY(firstRow) - scrollY;
			r = firstRow;

			for (; r <= visibleRange.lastRow; ++r) {
				HSSFRow excelRow = tableSheet.getRowAt(r);
				int finalX2;

				if (excelRow != null) {
					cEnd = excelRow.getLastCellNum();
					finalX2 = getColumnX(cEnd) - scrollX;
				} else {
					cEnd = visibleRange.lastRow;
					finalX2 = -scrollX;
				}

				rowH = getRowHeightInPixels(r);
				y += rowH + BORDER_BOTTOM_SIZE;
				theme.setCellBorderStyle(thePaint);
				// orgY is the bottom of the frozen rows (0 without a freeze), so scrolled lines
				// that slide under the frozen band are not drawn.
				if (y >= orgY) {
					canvas.drawLine(headingWidth + 2, y - 1, w, y - 1, thePaint);
				}
			}

			if (freez) {
				col2 = tableSheet.freezCols();
				// A frozen column line starts at the heading bottom for the last columns of the
				// sheet (c >= max - 1) and otherwise below the sheet's last row; either way it
				// runs to the bottom of the view.
				x = getColumnX(0) + headingWidth + 2;
				int finalY2;
				for (c = 0; c < col2; ++c) {
					int max = tableSheet.getAbsoluteMaxNumColumns();
					int maxRow = tableSheet.getAbsoluteMaxNumRows();
					if (c >= max - 1) {
						finalY2 = headingHeight + 2;
					} else {
						finalY2 = 2 + headingHeight + getRowY(maxRow) - scrollY;
					}
					columnW = getColumnWidthInPixels(c);
					x += columnW + 1;

					if (x >= freezScrollX) {
						theme.setCellBorderStyle(thePaint);
						canvas.drawLine(x - 1, finalY2, x - 1, h, thePaint);
					}
				}
			}
			c = visibleRange.firstColumn;
			if (c < col2)
				c = col2;

			int orgX = x;
			x = 2 + headingWidth + getColumnX(c) - scrollX;

			for (; c <= visibleRange.lastColumn; ++c) {
				int finalY3;

				int max = tableSheet.getAbsoluteMaxNumColumns();
				int maxRow = tableSheet.getAbsoluteMaxNumRows();
				if (c >= max - 1) {
					finalY3 = headingHeight + 2;
				} else {
					finalY3 = 2 + headingHeight + getRowY(maxRow) - scrollY;
				}

				columnW = getColumnWidthInPixels(c);
				x += columnW + 1;
				theme.setCellBorderStyle(thePaint);

				// orgX is the right edge of the frozen columns, so scrolled column lines under the
				// frozen band are skipped; these lines run from the heading bottom to the view
				// bottom.
				if (x >= orgX)
					canvas.drawLine(x - 1, headingHeight + 2, x - 1, h, thePaint);
			}
		}
	}

	/**
	 * Draws the row headings, then the column headings, then the highlight around the active
	 * cell's headings and the top-left corner cell. Scrolled headings are clipped out of the
	 * frozen bands.
	 */
	private void drawHeaders(Canvas canvas, Paint thePaint, TableRange visibleRange) {
		HeadingCellDrawer headingCellDrawer = new HeadingCellDrawer(theme);
		int headingHeight = getHeadingRowHeightInPixels();
		int headingWidth = getHeadingColumnWidthInPixels(visibleRange);
		Rect rc = new Rect();
		rc.left = BORDER_LEFT_SIZE;
		rc.right = BORDER_LEFT_SIZE + headingWidth;

		int row2 = 0;
		int col2 = 0;
		// bottom edge of the frozen rows and right edge of the frozen columns
		int rowY2 = 2 + headingHeight;
		// Both start at the heading edge and move to the freeze boundary only when the sheet has a
		// freeze.
		int colX2 = 2 + headingWidth;

		int cY = 2 + headingHeight;
		boolean isFreez = tableSheet.hasFreez();
		if (isFreez) {
			row2 = tableSheet.freezRows();
			rowY2 = getRowY(tableSheet.freezRows()) + 2 + headingHeight;
		}

		// draw row headers
		for (int r = 0; r <= visibleRange.lastRow; ++r) {
			// Frozen rows (r < row2) are drawn at fixed positions. At the first scrolled row, the
			// running y continues with scrollY subtracted, and the inner loop handles every row up
			// to lastRow. Rows ending above the frozen band are skipped, and a row straddling it
			// is clipped to start at rowY2.
			if (r >= row2) {
				cY -= scrollY;
				if (r < row2) {
					r = row2;
					cY = headingHeight + 2 + getRowY(r) - scrollY;
				}
				for (; r <= visibleRange.lastRow; ++r) {
					int rowH = getRowHeightInPixels(r);
					rc.top = cY;
					rc.bottom = rc.top + rowH;

					if (rc.bottom >= rowY2) {

						if (rc.top < rowY2) {
							Rect newClip = new Rect();
							newClip.left = rc.left - BORDER_LEFT_SIZE;
							newClip.right = rc.right + BORDER_RIGHT_SIZE;
							newClip.top = rowY2;
							newClip.bottom = getHeight() + headingHeight;
							replaceClip(canvas, newClip);
						}
						String headingText = getRowName(r);
						boolean isSelected = selectionVisible && selection.isHeaderSelectedRow(r);
						headingCellDrawer.setHeadingName(headingText, true, isSelected);
						headingCellDrawer.draw(canvas, thePaint, rc, this);

						theme.setHeadingBorderStyle(thePaint);
						canvas.drawRect(0, cY - BORDER_TOP_SIZE, headingWidth + BORDER_RIGHT_SIZE, cY + rowH, thePaint);
					}
					cY = rc.bottom + BORDER_BOTTOM_SIZE;
				}
				replaceClip(canvas, viewClipRect);
			} else {
				int rowH = getRowHeightInPixels(r);
				rc.top = cY;
				rc.bottom = rc.top + rowH;

				String headingText = getRowName(r);
				boolean isSelected = selectionVisible && selection.isHeaderSelectedRow(r);
				headingCellDrawer.setHeadingName(headingText, true, isSelected);
				headingCellDrawer.draw(canvas, thePaint, rc, this);

				theme.setHeadingBorderStyle(thePaint);
				canvas.drawRect(0, rc.top - BORDER_TOP_SIZE, headingWidth + BORDER_RIGHT_SIZE, rc.bottom, thePaint);
				cY += rowH + BORDER_BOTTOM_SIZE;
			}
		}

		rc.top = BORDER_TOP_SIZE;
		rc.bottom = BORDER_TOP_SIZE + headingHeight;

		int cX = 2 + headingWidth;
		if (isFreez) {
			col2 = tableSheet.freezCols();
			colX2 = getColumnX(col2) + 2 + headingWidth;
		}

		// draw column headers
		for (int c = 0; c <= visibleRange.lastColumn; ++c) {
			// The scrolled column headings start at the first visible column (at least col2) and
			// run to lastColumn; a heading straddling the frozen band is clipped to start at
			// colX2.
			if (c >= col2) {
				cX -= scrollX;
				c = visibleRange.firstColumn;
				if (c < col2) {
					c = col2;
				}
				cX = 2 + headingWidth + getColumnX(c) - scrollX;
				for (; c <= visibleRange.lastColumn; ++c) {
					int columnWidth = getColumnWidthInPixels(c);

					rc.left = cX;
					rc.right = rc.left + columnWidth;

					if (rc.right >= colX2) {
						if (rc.left < colX2) {
							Rect newClip = new Rect();
							newClip.left = colX2;
							newClip.right = getWidth() + headingWidth + BORDER_RIGHT_SIZE;
							newClip.top = rc.top - BORDER_TOP_SIZE;
							newClip.bottom = rc.bottom + BORDER_BOTTOM_SIZE;
							replaceClip(canvas, newClip);
						}
						String headingText = getColumnName(c);
						boolean isSelected = selectionVisible && selection.isHeaderSelectedCol(c);
						headingCellDrawer.setHeadingName(headingText, false, isSelected);
						headingCellDrawer.draw(canvas, thePaint, rc, this);

						theme.setHeadingBorderStyle(thePaint);

						canvas.drawRect(cX - BORDER_LEFT_SIZE, 0, cX + columnWidth, headingHeight + BORDER_BOTTOM_SIZE,
								thePaint);
					}
					cX = rc.right + BORDER_RIGHT_SIZE;
				}

				replaceClip(canvas, viewClipRect);

				// After the scrolled loop c is lastColumn + 1, so the highlight and corner cell
				// are drawn here before the method returns.
				if (c >= visibleRange.lastColumn) {
					// draw selection mark in headings
					if (selectionVisible) {
						// Highlight around the active cell's row and column headings. With a
						// freeze, a scrolled active row or column under the frozen band is
						// trimmed; e.g. selY 40, height 20 and rowY2 50 leave height 10 at y 50. A
						// fully covered one gets 0 and is not drawn.
						int selX = 2 + headingWidth + getColumnX(selection.selCol) - scrollX;
						int selY = 2 + headingHeight + getRowY(selection.selRow) - scrollY;
						int rowHeight = getRowHeightInPixels(selection.selRow);
						int columnWidth = getColumnWidthInPixels(selection.selCol);
						if (isFreez) {

							if (rowY2 > selY) {
								if (selY + rowHeight <= rowY2) {
									rowHeight = 0;
								} else {
									rowHeight -= (rowY2 - selY);
									selY = rowY2;
								}
							}

							if (colX2 > selX) {
								if (selX + columnWidth <= colX2) {
									columnWidth = 0;
								} else {
									columnWidth -= (colX2 - selX);
									selX = colX2;
								}
							}
						}

						theme.setSelectedHeadingBorderStyle(thePaint);
						if (rowHeight > 0) {
							canvas.drawRect(0, selY - BORDER_TOP_SIZE, headingWidth + BORDER_RIGHT_SIZE, selY
									+ rowHeight, thePaint);
						}

						if (columnWidth > 0) {
							canvas.drawRect(selX - BORDER_LEFT_SIZE, 0, selX + columnWidth, headingHeight
									+ BORDER_BOTTOM_SIZE, thePaint);
						}
					}
					// draw left top cell border
					theme.setHeadingBorderStyle(thePaint);
					canvas.drawRect(0, 0, headingWidth + BORDER_RIGHT_SIZE, headingHeight + BORDER_BOTTOM_SIZE, thePaint);

					rc.left = BORDER_LEFT_SIZE;
					rc.right = headingWidth + BORDER_RIGHT_SIZE;
					rc.top = BORDER_TOP_SIZE;
					rc.bottom = headingHeight + BORDER_BOTTOM_SIZE;

					headingCellDrawer.setHeadingName(null, false, false);
					headingCellDrawer.draw(canvas, thePaint, rc, this);

					replaceClip(canvas, viewClipRect);
					return;
				}
			} else {
				int columnWidth = getColumnWidthInPixels(c);
				rc.left = cX;
				rc.right = cX + columnWidth;

				String headingText = getColumnName(c);
				boolean isSelected = selectionVisible && selection.isHeaderSelectedCol(c);
				headingCellDrawer.setHeadingName(headingText, false, isSelected);
				headingCellDrawer.draw(canvas, thePaint, rc, this);

				theme.setHeadingBorderStyle(thePaint);
				canvas.drawRect(rc.left, 0, rc.right + BORDER_RIGHT_SIZE, headingHeight + BORDER_BOTTOM_SIZE, thePaint);
				cX += columnWidth + BORDER_RIGHT_SIZE;
			}
		}
	}

	/**
	 * Draws the line at oldX or oldY while a column or row resize is in progress, that is while
	 * its index is 0 or more.
	 */
	private void drawResizeLines(Canvas canvas, Paint thePaint, TableRange visibleRange) {
		if (rowToResize >= 0) {
			theme.setFreezeLineColor(thePaint);
			int w = this.getWidth();
			canvas.drawLine(0, oldY - 1, w, oldY - 1, thePaint);
		}
		if (columnToResize >= 0) {
			theme.setFreezeLineColor(thePaint);
			int h = this.getHeight();
			canvas.drawLine(oldX - 1, 0, oldX - 1, h, thePaint);
		}
	}

	/**
	 * Draws one row's contents and returns the next row's y. Text spills right over blank cells:
	 * for each non-blank cell c, the blank cells after it up to lastColumn are drawn first, then c
	 * is drawn with a clip reaching over them, so its text stops at the next non-blank cell. row2
	 * here is a y coordinate, the bottom of the frozen rows, used as the clip floor; colX2 is the
	 * frozen columns' right edge.
	 */
	private int drawRow(int r, Canvas canvas, Paint thePaint, TableRange visibleRange, int viewWidth,
			int headingHeight, int headingWidth, Rect rcCell, Rect rcClip, int y, int row2, int colX2) {
		CellDrawer cellDrawer;
		int c, colW;
		int colX;

		int rowH = getRowHeightInPixels(r);
		int yNext = y + rowH + BORDER_BOTTOM_SIZE;

		rcCell.top = y;
		rcCell.bottom = y + rowH;

		// set the clipper to make text clipped by the cell only if text is
		// wider than cell
		rcClip.top = y - BORDER_TOP_SIZE;
		rcClip.bottom = y + rowH + BORDER_BOTTOM_SIZE;
		if (rcClip.top < row2) {
			rcClip.top = row2;
		}

		int col2f = -1;
		if (tableSheet.hasFreez()) {
			col2f = tableSheet.freezCols();
		}

		c = visibleRange.firstColumn;

		// If the row's first visible cell begins a merge on this row, drawing starts at the
		// merge's first column so its text is positioned from there.
		HSSFCell excelCell = tableSheet.getCellAt(r, c);
		if (excelCell != null) {
			CellRangeAddress mergeAddr = excelCell.GetMerge();
			if (mergeAddr != null) {
				if (r == mergeAddr.getFirstRow()) {
					c = mergeAddr.getFirstColumn();
				}
			}
		}

		if (rcClip.bottom >= row2) {
			boolean bFreezeRange = false;

			// step back over blank cells that may hold text overflowing from the left
			for (int blankCount = 0; c > 0 && tableSheet.isCellBlank(r, c) && blankCount < 80; c--, blankCount++) {
			}

			// With frozen columns, drawing starts at column 0, unscrolled; bFreezeRange marks that
			// phase until the loop reaches col2f.
			if (col2f > 0) {
				bFreezeRange = true;
				c = 0;
				colX = 2 + getColumnX(0) + headingWidth;
			} else {
				colX = 2 + getColumnX(c) - scrollX - freezScrollX + headingWidth;
			}

			rcClip.left = colX;

			// A scrolled cell's clip may not start left of the frozen columns' right edge.
			if (c >= col2f && colX2 > rcClip.left) {
				rcClip.left = colX2;
			}

			boolean mustDraw = true;
			boolean bMustRepair = false;

			HSSFRow excelRow = tableSheet.getRowAt(r);

			// Each pass draws one run, cell c plus the blank cells after it. mustDraw turns false
			// only once c is past lastColumn, so one more pass still runs for the column after the
			// last visible one.
			while (mustDraw) {
				colW = getColumnWidthInPixels(c);
				if (c <= visibleRange.lastColumn) {
					mustDraw = true;
				} else {
					mustDraw = false;
				}

				rcClip.right = viewWidth;

				replaceClip(canvas, rcClip);
				canvas.clipRect(viewClipRect);

				int cNext = c + 1;
				int colXNext = colX + colW + BORDER_RIGHT_SIZE;

				// The blank run stops at lastColumn, at a non-blank cell, or at the freeze column
				// while frozen columns are being drawn.
				for (; cNext <= visibleRange.lastColumn && tableSheet.isCellBlank(excelRow, cNext)
						&& (!bFreezeRange || cNext < col2f); cNext++) {
					// In the scrolled phase the run jumps over columns left of the first visible
					// one and recomputes its x.
					if (!bFreezeRange && cNext < visibleRange.firstColumn) {
						cNext = visibleRange.firstColumn;
						colXNext = getColumnX(cNext) + headingWidth + 2 - scrollX - freezScrollX;
					}
					if (bMustRepair) {
						break;
					}
					rcCell.left = colXNext;
					rcCell.right = colXNext + getColumnWidthInPixels(cNext);
					if (rcCell.right >= 0 || rcCell.left < viewWidth) {
						cellDrawer = tableSheet.getCellDrawer(excelRow, r, cNext, theme, unitConverter);
						if (cellDrawer != null) {
							cellDrawer.draw(canvas, thePaint, rcCell, this);
						}
					}
					colXNext = rcCell.right + BORDER_RIGHT_SIZE;
				}

				rcCell.left = colX;
				rcCell.right = colX + colW;

				// The clip ends where the run ends, so text can cover the blank cells of its run
				// but not the next non-blank cell.
				rcClip.right = colXNext;

				if (rcClip.right >= rcClip.left) {
					cellDrawer = tableSheet.getCellDrawer(excelRow, r, c, theme, unitConverter);
					if (cellDrawer != null) {
						replaceClip(canvas, rcClip);
						canvas.clipRect(viewClipRect);
						cellDrawer.draw(canvas, thePaint, rcCell, this);
					}
				}
				rcClip.left = colX + colW;
				colX = colXNext;
				c = cNext;

				// Set when the scrolled phase began on a merge. That pass drew the merge from its
				// first column, and drawing now resumes at the first visible scrolled column.
				if (bMustRepair) {
					c = visibleRange.firstColumn;
					if (c < col2f) {
						c = col2f;
					}
					bMustRepair = false;
					colX = getColumnX(c) - scrollX + headingWidth + 2;
					rcClip.left = colX;
				}

				// End of the frozen phase. Drawing continues at the first visible column (at least
				// col2f), or at the first column of a merge that starts on this row there, with x
				// taken from the scrolled position.
				if (bFreezeRange && cNext >= col2f) {
					bFreezeRange = false;
					c = visibleRange.firstColumn;

					if (c < col2f) {
						c = col2f;
					}
					excelCell = tableSheet.getCellAt(r, c);
					if (excelCell != null) {
						CellRangeAddress mergeAddr = excelCell.GetMerge();
						if (mergeAddr != null) {
							if (r == mergeAddr.getFirstRow()) {
								c = mergeAddr.getFirstColumn();
								bMustRepair = true;
							}
						}
					}

					colX = getColumnX(c) - scrollX + headingWidth + 2;
					rcClip.left = colX;
				}
				if (c >= col2f) {
					if (colX2 > rcClip.left) {
						rcClip.left = colX2;
					}
				}
			}

			// text of the next non-blank cell with alignment 3 (right) may reach into the view
			int maxCol = tableSheet.getAbsoluteMaxNumColumns();
			// At least 40 columns past c are searched for the first non-blank cell.
			if (maxCol <= c + 40) {
				maxCol = c + 40;
			}
			for (; c <= maxCol && tableSheet.isCellBlank(excelRow, c); c++) {
			}
			if (c <= maxCol) {
				HSSFCell lastCell = tableSheet.getCellAt(r, c);
				if (lastCell != null) {
					HSSFCellStyle style = lastCell.getCellStyle();
					// Alignment 3 is right-aligned, and such text may reach back left into view.
					// The cell is therefore drawn once, clipped from the data area's left edge to
					// its own right edge.
					if (style != null && HSSFStyleGetter.getAlignment(style) == 3) {
						colX = getColumnX(c) - scrollX + headingWidth + 2;
						rcCell.left = colX;
						rcCell.right = colX + getColumnWidthInPixels(c);
						rcClip.right = rcCell.right;
						rcClip.left = viewClipRect.left + headingWidth + 2;
						cellDrawer = tableSheet.getCellDrawer(excelRow, r, c, theme, unitConverter);
						if (cellDrawer != null && rcClip.right >= rcClip.left) {
							replaceClip(canvas, rcClip);
							canvas.clipRect(viewClipRect);
							cellDrawer.draw(canvas, thePaint, rcCell, this);
							if (tableSheet.isCellBlank(excelRow, c)) {
								c++;
							}
						}
					}
				}
			}
		}

		return yNext;
	}

	/**
	 * Fills each visible cell's background through its drawer and returns the next row's y; row2
	 * is the y under the frozen rows, used as the clip floor. With frozen columns, columns from 0
	 * are painted unscrolled. When c reaches col2, the frozen part's right edge becomes clipStart,
	 * and scrolled columns left of it are skipped or clipped.
	 */
	private int drawRowBackground(int r, Canvas canvas, Paint thePaint, TableRange visibleRange, int headingHeight,
			int headingWidth, int y, Rect rcCell, Rect rcClip, int w, int row2) {
		int rowH = getRowHeightInPixels(r);
		rcCell.top = y;
		rcCell.bottom = y + rowH;

		rcClip.top = y - 1;
		rcClip.bottom = y + rowH + 1;
		if (rcClip.bottom >= row2) {
			if (rcClip.top < row2) {
				rcClip.top = row2;
			}

			int col2 = -1;
			if (tableSheet.hasFreez()) {
				col2 = tableSheet.freezCols();
			}

			int c = visibleRange.firstColumn;
			int colX;
			boolean freezeRow = false;

			if (col2 <= 0) {
				colX = 2 + headingWidth + getColumnX(c) - scrollX;
			} else {
				freezeRow = true;
				c = 0;
				colX = 2 + headingWidth + getColumnX(0);
			}

			rcClip.left = colX;
			rcClip.right = w;
			HSSFRow excelRow = tableSheet.getRowAt(r);

			// left edge of the scrolled part once the frozen columns are done
			int clipStart = 0;
			// colW holds the width of column c for the next test.
			int colW = getColumnWidthInPixels(c);
			while (true) {
				if (c <= visibleRange.lastColumn && freezeRow && c >= col2) {
					freezeRow = false;
					if (c < visibleRange.firstColumn)
						c = visibleRange.firstColumn;

					clipStart = rcClip.left;

					colX = 2 + headingWidth + getColumnX(c) - scrollX;
				}
				// A scrolled column ending left of clipStart lies fully under the frozen columns
				// and is only stepped over.
				if (colX + colW < clipStart && c <= visibleRange.lastColumn) {
					colX += colW + BORDER_RIGHT_SIZE;
					c++;
				} else {
					if (c > visibleRange.lastColumn) {
						break;
					}
					rcClip.left = colX;
					if (clipStart > rcClip.left)
						rcClip.left = clipStart;
					replaceClip(canvas, rcClip);

					colW = getColumnWidthInPixels(c);
					rcCell.left = colX;
					rcCell.right = colX + colW;
					CellDrawer cellDrawer = tableSheet.getCellDrawer(excelRow, r, c, theme, unitConverter);
					if (cellDrawer != null) {
						cellDrawer.drawBackground(canvas, thePaint, rcCell);
					}
					rcClip.left = colX + colW;
					colX += colW + BORDER_RIGHT_SIZE;
					c++;
				}
				colW = getColumnWidthInPixels(c);
			}
		}
		y = y + rowH + BORDER_BOTTOM_SIZE;
		return y;
	}

	/**
	 * Draws the selection layer: a fill and a border around the range, extended by the height of
	 * the bottom row and the width of the rightmost column. The corners are first clamped to one
	 * beyond the visible range, so a selection running to Integer.MAX_VALUE never needs the
	 * offsets of far-off cells.
	 */
	private void drawSelection(Canvas canvas, Paint thePaint, TableRange visibleRange) {
		if (selectionVisible) {
			boolean isFreez = tableSheet.hasFreez();
			int row2 = 0;
			int col2 = 0;
			if (isFreez) {
				row2 = tableSheet.freezRows();
				col2 = tableSheet.freezCols();
			}

			int top = selection.top;
			if (top < (visibleRange.firstRow - 1)) {
				top = visibleRange.firstRow - 1;
			}
			int left = selection.left;
			if (left < (visibleRange.firstColumn - 1)) {
				left = visibleRange.firstColumn - 1;
			}
			int bottom = selection.bottom;
			if (bottom > (visibleRange.lastRow + 1)) {
				bottom = visibleRange.lastRow + 1;
			}
			int right = selection.right;
			if (right > (visibleRange.lastColumn + 1)) {
				right = visibleRange.lastColumn + 1;
			}

			// The layer is drawn when the range meets the visible range, or, with a freeze, when
			// it reaches into the frozen columns or rows and overlaps the visible range on the
			// other axis.
			if (selection.isVisible(visibleRange)
					|| isFreez && selection.left < col2
					&& (visibleRange.firstRow <= selection.bottom && selection.top <= visibleRange.lastRow || selection.top < row2)
					|| selection.top < row2
					&& (visibleRange.firstColumn <= selection.right && selection.left <= visibleRange.lastColumn || selection.left < col2)) {

				int headingHeight, headingWidth;
				headingHeight = getHeadingRowHeightInPixels();
				headingWidth = getHeadingColumnWidthInPixels(visibleRange);
				int botY = 2 + headingHeight;
				int rightX = 2 + headingWidth;
				int rowHeight2 = getRowHeightInPixels(selection.bottom);
				int columnWidth2 = getColumnWidthInPixels(selection.right);
				int top2 = 0;
				int left2 = 0;
				int bottom2 = 0;
				int right2 = 0;
				// With a freeze, frozen parts of the selection are not scrolled, and scrolled
				// edges that slide under the frozen band are moved to its edge; e.g. a scrolled
				// left edge at x 30 with the band ending at 80 becomes 80.
				if (isFreez) {
					if (selection.left >= col2) {
						left2 = rightX + getColumnX(left) - scrollX;
					} else {
						left2 = rightX + getColumnX(left);
					}

					int colX2Shift = rightX + getColumnX(col2);

					if (selection.right >= col2) {
						right2 = rightX + getColumnX(right) - scrollX;
						// When a selection spans the freeze and its scrolled right part has slid
						// under the band, it is trimmed to end at the band.
						if (right2 < colX2Shift && selection.left < col2) {
							columnWidth2 += right2 - colX2Shift;
							right2 = colX2Shift;
							if (columnWidth2 < 0) {
								columnWidth2 = 0;
							}
						}
					} else {
						right2 = rightX + getColumnX(right);
					}

					if (selection.right >= col2 && colX2Shift > right2 + columnWidth2) {
						columnWidth2 = 0;
					}

					if (selection.left >= col2 && colX2Shift > left2) {
						left2 = colX2Shift;
					}

					int rowY2Shift = botY + getRowY(row2);

					if (selection.top >= row2) {
						top2 = botY + getRowY(top) - scrollY;
					} else {
						top2 = botY + getRowY(top);
					}

					if (selection.bottom >= row2) {
						bottom2 = botY + getRowY(bottom) - scrollY;
						if (bottom2 < rowY2Shift && selection.top < row2) {
							rowHeight2 += bottom2 - rowY2Shift;
							bottom2 = rowY2Shift;
							if (rowHeight2 < 0) {
								rowHeight2 = 0;
							}
						}
					} else {
						bottom2 = botY + getRowY(bottom);
					}

					if (selection.bottom >= row2 && rowY2Shift > bottom2 + rowHeight2) {
						rowHeight2 = 0;
					}

					if (selection.top >= row2 && rowY2Shift > top2) {
						top2 = rowY2Shift;
					}

				} else {
					top2 = botY + getRowY(top) - scrollY;
					left2 = rightX + getColumnX(left) - scrollX;
					bottom2 = botY + getRowY(bottom) - scrollY;
					right2 = rightX + getColumnX(right) - scrollX;
				}

				// Nothing is drawn when trimming left an empty rectangle.
				if (top2 < bottom2 + rowHeight2 && left2 < right2 + columnWidth2) {
					theme.setSelectedCellLayerStyle(thePaint);
					canvas.drawRect(left2 - BORDER_LEFT_SIZE, top2 - BORDER_TOP_SIZE, right2 + columnWidth2
							+ BORDER_RIGHT_SIZE, bottom2 + rowHeight2 + BORDER_BOTTOM_SIZE, thePaint);
					theme.setSelectedCellLayerBorderStyle(thePaint);
					canvas.drawRect(left2 - BORDER_LEFT_SIZE, top2 - BORDER_TOP_SIZE, right2 + columnWidth2,
							bottom2 + rowHeight2, thePaint);
				}

			}
		}
	}

	/**
	 * Converts the anchor's in-cell offsets from 1/1024 of the column width and 1/256 of the row
	 * height into pixels at the current sizes; e.g. dx1 512 in a 64 pixel column gives 32. Returns
	 * a new anchor built from those values.
	 */
	private HSSFClientAnchor fixedAnchor(HSSFClientAnchor anchor) {
		int stx = getColumnWidthInPixels(anchor.getCol1());
		int sty = getRowHeightInPixels(anchor.getRow1());
		int edx = getColumnWidthInPixels(anchor.getCol2());
		int edy = getRowHeightInPixels(anchor.getRow2());
		int dx1 = (int) ((anchor.getDx1() / 1024f) * (float) stx);
		int dy1 = (int) ((anchor.getDy1() / 256f) * (float) sty);
		int dx2 = (int) ((anchor.getDx2() / 1024f) * (float) edx);
		int dy2 = (int) ((anchor.getDy2() / 256f) * (float) edy);

		anchor = new HSSFClientAnchor(dx1, dy1, dx2, dy2, anchor.getCol1(), anchor.getRow1(), anchor.getCol2(),
				anchor.getRow2());
		return anchor;
	}

	/**
	 * With a freeze, a drawing with any edge left of or above the freeze boundary counts as
	 * visible. Otherwise it is tested against the span from the first to the last visible row and
	 * column starts. That span is widened by getRight or getBottom when it covers a single row or
	 * column.
	 */
	private boolean isDrawingVisible(int left, int top, int right, int bottom, TableRange visibleRange) {
		boolean isFreez = tableSheet.hasFreez();
		if (isFreez) {
			int row2 = tableSheet.freezRows();
			int col2 = tableSheet.freezCols();
			int botY = getHeadingRowHeightInPixels();

			int rightX = getHeadingColumnWidthInPixels(visibleRange);

			int col2X = rightX + getColumnX(col2);
			int row2Y = botY + getRowY(row2);

			if (right < col2X || bottom < row2Y || left < col2X || top < row2Y) {
				return true;
			}
		}

		int stx = getColumnX(visibleRange.firstColumn);
		int sty = getRowY(visibleRange.firstRow);
		int edx = getColumnX(visibleRange.lastColumn);
		int edy = getRowY(visibleRange.lastRow);
		if (stx == edx)
			edx += getRight();
		if (sty == edy)
			edy += getBottom();
		if (left <= edx && top <= edy && right >= stx && bottom >= sty) {
			return true;
		}

		return false;
	}

	/**
	 * Filled by getChartsAndPictures when a sheet is set; the n-th chart shape is paired with the
	 * n-th chart record of the sheet.
	 */
	private ArrayList<HSSFPicture> mPictures = new ArrayList<HSSFPicture>();
	private ArrayList<HSSFSimpleShape> mCharts = new ArrayList<HSSFSimpleShape>();

	/**
	 * Collects the drawing shapes of the current sheet. Simple shapes of type 5 become chart
	 * placeholders, pictures go to mPictures, and other simple shapes are only logged.
	 */
	private void getChartsAndPictures() {
		mCharts.clear();
		mPictures.clear();
		HSSFSheet sheet = tableSheet.getSheet();
		HSSFPatriarch drawings = sheet.getDrawingPatriarch();
		if (drawings != null) {
			List<HSSFShape> l = drawings.getChildren();
			Iterator<HSSFShape> iShape = l.iterator();
			while (iShape.hasNext()) {
				HSSFShape hssfShape = iShape.next();
				if (hssfShape instanceof HSSFSimpleShape) {
					HSSFSimpleShape hssfSimple = (HSSFSimpleShape) hssfShape;
					if (hssfSimple.getShapeType() == 5)
						mCharts.add(hssfSimple);
					else if (hssfSimple.getShapeType() == 1) {
						Log.e("acme excel", "OBJECT_TYPE_LINE");
					} else if (hssfSimple.getShapeType() == 2) {
						Log.e("acme excel", "OBJECT_TYPE_RECTANGLE");
					} else if (hssfSimple.getShapeType() == 3) {
						Log.e("acme excel", "OBJECT_TYPE_OVAL");
					}
					Log.e("acme excel", "SHAPE TYPE=" + hssfSimple.getShapeType());
				}
				if (hssfShape instanceof HSSFPicture) {
					HSSFPicture pic = (HSSFPicture) hssfShape;
					mPictures.add(pic);
				}
			}
		}
	}

	private ExcelChart excelChart;

	/**
	 * Public, so callers can read and change the range directly; drawing and search read it.
	 */
	public Selection selection;

	/**
	 * Gates the selection layer and the heading highlights.
	 */
	private boolean selectionVisible = false;

	/**
	 * When true, moving the selection or tapping extends the range from selectionTop/selectionLeft
	 * instead of moving it.
	 */
	private boolean selectionMode;

	/**
	 * Anchor corner used when the selection is extended.
	 */
	private int selectionTop;

	private int selectionLeft;

	/**
	 * Pairs the i-th chart record with the i-th chart shape and copies the shape's anchor onto the
	 * chart; extra entries on either side are skipped. Without a freeze the chart is drawn once,
	 * shifted by the scroll. With a freeze it is drawn four times, once per pane, each clipped to
	 * its pane and shifted by that pane's scroll: none, horizontal only, vertical only, or both.
	 */
	private void drawCharts(Canvas canvas, Paint thePaint, TableRange visibleRange) {
		HSSFSheet sheet = tableSheet.getSheet();
		if (sheet == null)
			return;
		ArrayList<HSSFChart2> charts = sheet.getCharts();

		if (charts != null && charts.size() != 0) {
			for (int ind = 0; ind < charts.size() && ind < mCharts.size(); ind++) {
				HSSFSimpleShape chartShape = mCharts.get(ind);
				HSSFClientAnchor hssfAnchor = (HSSFClientAnchor) chartShape.getAnchor();
				HSSFChart2 hssfChart = sheet.getChart(ind);

				hssfChart.setAnchor(hssfAnchor);

				HSSFClientAnchor anchor = fixedAnchor(hssfAnchor);

				int col1 = anchor.getCol1();
				int row1 = anchor.getRow1();
				int dx1 = anchor.getDx1();
				int dy1 = anchor.getDy1();
				int col2 = anchor.getCol2();
				int row2 = anchor.getRow2();
				int dx2 = anchor.getDx2();
				int dy2 = anchor.getDy2();

				int tableHeaderColumnWidth = getHeadingColumnWidthInPixels(visibleRange);
				int tableHeaderRowHeight = getHeadingRowHeightInPixels();

				int left = tableHeaderColumnWidth + getColumnX(col1) + dx1;
				int right = tableHeaderColumnWidth + getColumnX(col2) + dx2;
				int top = tableHeaderRowHeight + getRowY(row1) + dy1;
				int bottom = tableHeaderRowHeight + getRowY(row2) + dy2;

				if (isDrawingVisible(left, top, right, bottom, visibleRange)) {
					excelChart.init(getWorkBook(), hssfChart, getSheetIndex());

					boolean freez = tableSheet.hasFreez();
					if (!freez) {
						Rect theClip = new Rect(tableHeaderColumnWidth, tableHeaderRowHeight, getWidth(), getHeight());
						replaceClip(canvas, theClip);
						excelChart.setBounds(new Rect(left - scrollX, top - scrollY, right - scrollX, bottom - scrollY));
						excelChart.draw(canvas);
					} else {
						int freezeR = tableSheet.freezRows();
						int freezeC = tableSheet.freezCols();

						int headingHeight = getHeadingRowHeightInPixels();
						int headingWidth = getHeadingColumnWidthInPixels(visibleRange);
						int x = headingWidth + getColumnX(freezeC);
						int y = headingHeight + getRowY(freezeR);
						Rect theClip = new Rect(headingWidth, headingHeight, x, y);
						replaceClip(canvas, theClip);
						excelChart.setBounds(new Rect(left, top, right, bottom));
						excelChart.draw(canvas);

						theClip = new Rect(x, headingHeight, getWidth(), y);
						replaceClip(canvas, theClip);
						excelChart.setBounds(new Rect(left - scrollX, top, right - scrollX, bottom));
						excelChart.draw(canvas);

						theClip = new Rect(headingWidth, y, x, getHeight());
						replaceClip(canvas, theClip);
						excelChart.setBounds(new Rect(left, top - scrollY, right, bottom - scrollY));
						excelChart.draw(canvas);

						theClip = new Rect(x, y, getWidth(), getHeight());
						replaceClip(canvas, theClip);
						excelChart.setBounds(new Rect(left - scrollX, top - scrollY, right - scrollX, bottom - scrollY));
						excelChart.draw(canvas);

						replaceClip(canvas, viewClipRect);
					}
				}
			}
		}
	}

	/**
	 * Each picture is skipped when its anchor rectangle lies off the canvas (tested only without a
	 * freeze); otherwise it is decoded, scaled to the anchor size and drawn. A freeze uses the
	 * four-pane scheme of drawCharts. Non-metafile images are decoded with a sample size, so large
	 * ones are reduced while decoding.
	 */
	private void drawPictures(Canvas canvas, Paint thePaint, TableRange visibleRange) {
		if (mPictures.size() != 0) {
			for (int i = 0; i < mPictures.size(); i++) {
				HSSFPicture pic = mPictures.get(i);
				HSSFClientAnchor anchor = (HSSFClientAnchor) pic.getAnchor();

				Rect bounds = computeAnchorBounds(anchor, rowOffsets, columnOffsets);
				bounds.offset(getHeadingColumnWidthInPixels(visibleRange) - scrollX, getHeadingRowHeightInPixels()
						- scrollY);
				if (!tableSheet.hasFreez() && canvas.quickReject(new RectF(bounds), Canvas.EdgeType.BW))
					continue;

				HSSFPictureData pdata = pic.getPictureData();

				anchor = fixedAnchor(anchor);

				int col1 = anchor.getCol1();
				int row1 = anchor.getRow1();
				int dx1 = anchor.getDx1();
				int dy1 = anchor.getDy1();
				int col2 = anchor.getCol2();
				int row2 = anchor.getRow2();
				int dx2 = anchor.getDx2();
				int dy2 = anchor.getDy2();

				int tableHeaderColumnWidth = getHeadingColumnWidthInPixels(visibleRange);
				int tableHeaderRowHeight = getHeadingRowHeightInPixels();

				float left = tableHeaderColumnWidth + getColumnX(col1) + dx1;
				float right = tableHeaderColumnWidth + getColumnX(col2) + dx2;
				float top = tableHeaderRowHeight + getRowY(row1) + dy1;
				float bottom = tableHeaderRowHeight + getRowY(row2) + dy2;

				if (!isDrawingVisible((int) left, (int) top, (int) right, (int) bottom, visibleRange))
					continue;

				Bitmap myBitmap = null;
				byte[] data = pdata.getData();

				ByteArrayInputStream inputstream = new ByteArrayInputStream(data);
				switch (pdata.getFormat()) {
				// metafile formats
				case 2:
				case 3:
					try {
						MFConverterImpl converter = new MFConverterImpl(inputstream);
						Rect size = converter.getSize();

						BitmapFactory.Options opt = new BitmapFactory.Options();

						// A fresh Options has inJustDecodeBounds false and inSampleSize not above
						// 1, so the metafile is rendered at its own size whenever that size is
						// non-zero.
						if (size.width() != 0 && size.height() != 0 || opt.inJustDecodeBounds) {
							opt.outWidth = size.width();
							opt.outHeight = size.height();
						}
						if (!opt.inJustDecodeBounds) {
							int width = opt.outWidth;
							int height = opt.outHeight;
							if (opt.inSampleSize > 1) {
								width /= opt.inSampleSize;
								height /= opt.inSampleSize;
							}
							myBitmap = converter.getBitmap(width, height,
									new WMFDataImpl(opt, context.getResources().getDisplayMetrics().ydpi));
						}
					} catch (Exception exc) {
						myBitmap = null;
					}
					break;
				default: {
					int reqW = (int) (right - left);
					int reqH = (int) (bottom - top);
					BitmapFactory.Options opt;
					// Without a usable target size, the image is decoded at full size.
					if (reqW <= 0 || reqH <= 0) {
						opt = new BitmapFactory.Options();
						myBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt);
					} else {
						opt = new BitmapFactory.Options();
						// The first pass reads only the image size, which calculateInSampleSize
						// compares with the target before the real decode.
						opt.inJustDecodeBounds = true;
						BitmapFactory.decodeByteArray(data, 0, data.length, opt);
						opt.inSampleSize = calculateInSampleSize(opt, reqW, reqH);
						opt.inJustDecodeBounds = false;
						myBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt);
					}
					break;
				}
				}

				if (myBitmap == null) {
					continue;
				}
				Bitmap bmpResult = null;
				int pictW = (int) (right - left);
				int pictH = (int) (bottom - top);

				// A zero width or height skips the picture, since no scaled bitmap is made.
				if (pictW != 0 && pictH != 0) {
					bmpResult = Bitmap.createScaledBitmap(myBitmap, (int) (right - left), (int) (bottom - top), true);
				}

				boolean freez = tableSheet.hasFreez();
				if (bmpResult != null) {
					if (!freez) {
						Rect theClip = new Rect(getHeadingColumnWidthInPixels(visibleRange),
								getHeadingRowHeightInPixels(), getWidth(), getHeight());

						canvas.clipRect(theClip);
						canvas.drawBitmap(bmpResult, left - scrollX, top - scrollY, thePaint);
					} else {

						int freezeR = tableSheet.freezRows();
						int freezeC = tableSheet.freezCols();
						int headingHeight = getHeadingRowHeightInPixels();
						int headingWidth = getHeadingColumnWidthInPixels(visibleRange);
						int x = headingWidth + getColumnX(freezeC);
						int y = headingHeight + getRowY(freezeR);
						Rect theClip = new Rect(headingWidth, headingHeight, x, y);
						canvas.clipRect(theClip);
						canvas.drawBitmap(bmpResult, left, top, thePaint);
						theClip = new Rect(x, headingHeight, getWidth(), y);
						replaceClip(canvas, theClip);
						canvas.drawBitmap(bmpResult, left - scrollX, top, thePaint);
						theClip = new Rect(headingWidth, y, x, getHeight());
						replaceClip(canvas, theClip);
						canvas.drawBitmap(bmpResult, left, top - scrollY, thePaint);
						theClip = new Rect(x, y, getWidth(), getHeight());
						replaceClip(canvas, theClip);
						canvas.drawBitmap(bmpResult, left - scrollX, top - scrollY, thePaint);
						replaceClip(canvas, viewClipRect);
					}
				}
			}
		}
	}

	/**
	 * Picks the rounded ratio of the image size to the larger requested side. E.g. a 4000 by 3000
	 * image for a 500 by 200 box gives reqSize 500, ratios 8 and 6, and result 8. Returns 1 when
	 * the image already fits.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int width = options.outWidth;
		final int height = options.outHeight;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			// ratios of the image size to the larger requested dimension
			int reqSize = (reqHeight > reqWidth) ? reqHeight : reqWidth;
			int heightRatio = Math.round((float) height / (float) reqSize);
			int widthRatio = Math.round((float) width / (float) reqSize);

			// choose the larger ratio
			inSampleSize = (heightRatio > widthRatio) ? heightRatio : widthRatio;
		}

		return inSampleSize;
	}

	/**
	 * Returns the column containing data-space x by summing widths from column 0, so any x within
	 * column 0 gives 0. With a freeze, an x within the frozen columns' total width gives col2, the
	 * first scrolled column.
	 */
	private int findColumnByX(int x) {
		int column = 0, offset = 0;
		if (tableSheet.hasFreez()) {
			int col2 = tableSheet.freezCols();
			for (; column < col2; ++column) {
				offset += 1 + getColumnWidthInPixels(column);
			}
			if (offset < x) {
				while (offset < x) {
					offset += 1 + getColumnWidthInPixels(column);
					++column;
				}
				if (column != 0) {
					--column;
				}
			} else {
				column = col2;
			}
		} else {
			while (offset < x) {
				offset += 1 + getColumnWidthInPixels(column);
				++column;
			}

			if (column != 0) {
				--column;
			}
		}
		return column;
	}

	/**
	 * Maps a touch x (already minus the heading width) to a column. While walking the borders it
	 * also arms a resize: if columnToResize is -1 and the touch lies within RESIZE_AREA and half
	 * the adjacent column of a border, that column and the signed distance are stored. E.g. with
	 * 64 pixel columns, no scroll and x 66: after column 0 the offset is 65, 66 - 65 = 1 arms
	 * column 0, and the result is column 1.
	 */
	private int findColumnByXScrollAware(int x) {
		int column = 0, offset = 0;
		int n;
		if (tableSheet.hasFreez()) {
			int col2 = tableSheet.freezCols();
			n = x;
			while (column < col2) {
				offset += 1 + getColumnWidthInPixels(column);

				if ((n - offset > 0) && Math.abs(n - offset) <= getColumnWidthInPixels(column + 1) / 2
						&& Math.abs(n - offset) <= RESIZE_AREA && columnToResize == -1 || n - offset < 0
						&& (Math.abs(n - offset) <= getColumnWidthInPixels(column) / 2 && Math.abs(n - offset) <= RESIZE_AREA)
						&& columnToResize == -1) {
					resizeOffsetToColumn = n - offset;
					columnToResize = column;
				}

				++column;
				if (offset >= n) {
					break;
				}
			}

			// Frozen columns are walked at their screen position; scrollX is added only for the
			// columns after them.
			n += scrollX;
			while (offset < n) {
				offset += 1 + getColumnWidthInPixels(column);
				if ((n - offset > 0) && Math.abs(n - offset) <= getColumnWidthInPixels(column + 1) / 2
						&& Math.abs(n - offset) <= RESIZE_AREA && columnToResize == -1 || n - offset < 0
						&& (Math.abs(n - offset) <= getColumnWidthInPixels(column) / 2 && Math.abs(n - offset) <= RESIZE_AREA)
						&& columnToResize == -1) {
					resizeOffsetToColumn = n - offset;
					columnToResize = column;
				}
				++column;
			}
			return column != 0 ? column - 1 : 0;
		}
		n = x + scrollX;
		do {
			offset += 1 + getColumnWidthInPixels(column);

			if ((n - offset > 0) && Math.abs(n - offset) <= getColumnWidthInPixels(column + 1) / 2
					&& Math.abs(n - offset) <= RESIZE_AREA && columnToResize == -1 || n - offset < 0
					&& (Math.abs(n - offset) <= getColumnWidthInPixels(column) / 2 && Math.abs(n - offset) <= RESIZE_AREA)
					&& columnToResize == -1) {
				resizeOffsetToColumn = n - offset;
				columnToResize = column;
			}
			++column;
		} while (offset < n);
		return column != 0 ? column - 1 : 0;
	}

	/**
	 * Returns the row at pixel offset y. It uses FindRow when rowOffsets exists and sums row heights
	 * otherwise.
	 */
	private int findRowByY(int y) {
		int offset = 0, row = 0;
		if (tableSheet.hasFreez()) {
			int row2 = tableSheet.freezRows();
			if (rowOffsets == null) {
				for (; row < row2; ++row) {
					offset += 1 + getRowHeightInPixels(row);
				}
			} else {
				offset = getRowY(row2);
			}
			if (offset < y) {
				if (rowOffsets != null) {
					row = FindRow(y);
				} else {
					while (offset < y) {
						offset += 1 + getRowHeightInPixels(row);
						++row;
					}
					if (row != 0) {
						--row;
					}
					return row;
				}
			}
		} else {
			if (rowOffsets != null) {
				row = FindRow(y);
			} else {
				while (offset < y) {
					offset += 1 + getRowHeightInPixels(row);
					++row;
				}

				if (row != 0) {
					--row;
				}
			}
		}
		return row;
	}

	/**
	 * Row counterpart of findColumnByXScrollAware. It maps a touch y to a row and, while
	 * rowToResize is -1, arms the row border within RESIZE_AREA and half a row of the touch.
	 */
	private int findRowByYScrollAware(int y) {
		int offset = 0, row = 0;
		int n;
		if (tableSheet.hasFreez()) {
			int row2 = tableSheet.freezRows();
			n = y;
			while (row < row2) {
				offset += 1 + getRowHeightInPixels(row);

				if ((n - offset > 0) && Math.abs(n - offset) <= getRowHeightInPixels(row + 1) / 2
						&& Math.abs(n - offset) <= RESIZE_AREA && rowToResize == -1 || n - offset < 0
						&& (Math.abs(n - offset) <= getRowHeightInPixels(row) / 2 && Math.abs(n - offset) <= RESIZE_AREA)
						&& rowToResize == -1) {
					resizeOffsetToColumn = n - offset;
					rowToResize = row;
				}

				++row;
				if (offset >= n) {
					break;
				}
			}

			n += scrollY;
			while (offset < n) {
				offset += 1 + getRowHeightInPixels(row);

				if ((n - offset > 0) && Math.abs(n - offset) <= getRowHeightInPixels(row + 1) / 2
						&& Math.abs(n - offset) <= RESIZE_AREA && rowToResize == -1 || n - offset < 0
						&& (Math.abs(n - offset) <= getRowHeightInPixels(row) / 2 && Math.abs(n - offset) <= RESIZE_AREA)
						&& rowToResize == -1) {
					resizeOffsetToColumn = n - offset;
					rowToResize = row;
				}

				++row;
			}
			return row != 0 ? row - 1 : 0;
		}
		n = y + scrollY;
		do {
			offset += 1 + getRowHeightInPixels(row);

			if ((n - offset > 0) && Math.abs(n - offset) <= getRowHeightInPixels(row + 1) / 2
					&& Math.abs(n - offset) <= RESIZE_AREA && rowToResize == -1 || n - offset < 0
					&& (Math.abs(n - offset) <= getRowHeightInPixels(row) / 2 && Math.abs(n - offset) <= RESIZE_AREA)
					&& rowToResize == -1) {
				resizeOffsetToColumn = n - offset;
				rowToResize = row;
			}
			++row;
		} while (offset < n);
		return row != 0 ? row - 1 : 0;
	}

	/**
	 * The first and last visible columns and rows come from the left, right, top and bottom edges
	 * of a data-space rectangle.
	 */
	private int findFirstVisibleColumn(Rect region) {
		return findColumnByX(region.left);
	}

	private int findFirstVisibleRow(Rect region) {
		return findRowByY(region.top);
	}

	private int findLastVisibleColumn(Rect region) {
		return findColumnByX(region.right);
	}

	private int findLastVisibleRow(Rect region) {
		return findRowByY(region.bottom);
	}

	// ////////////////// API
	// ///////////////////////////////////////////////
	public HSSFSheet getActiveSheet() {
		return tableSheet.getSheet();
	}

	/**
	 * 0 when no workbook is set.
	 */
	public int getActiveSheetIdx() {
		int i = 0;
		if (workBook != null) {
			i = workBook.getSheetIndex(tableSheet.getSheet());
		}
		return i;
	}

	public HSSFCell getCellAt(int nRow, int nCol) {
		return tableSheet.getCellAt(nRow, nCol);
	}

	private String getCellTextAt(int row, int col, boolean recalc, boolean excelEdit) {
		return getCellTextAt(tableSheet.getCellAt(row, col), recalc, excelEdit);
	}

	/**
	 * @param isFormula
	 *            if it is the formula editor needed: for example function DATE
	 *            (or any function) should be showed as a formula for editor,
	 *            not the text representation of it
	 */
	private String getCellTextAt(HSSFCell theCell, boolean recalc, boolean isFormula) {
		String result;

		if (theCell != null) {
			int cellType = theCell.getCellType();
			// With recalc, a formula cell is shown as its cached result. Otherwise its formula is
			// returned with a leading "=", and isFormula picks the variant that returns the user's
			// input when the formula is in error.
			if (cellType == HSSFCell.CELL_TYPE_FORMULA && recalc) {
				cellType = theCell.getCachedFormulaResultType();
			}
			switch (cellType) {
			case HSSFCell.CELL_TYPE_FORMULA:
				if (isFormula) {
					result = "=" + theCell.getCellFormulaOrUserInputIfError();
				} else {
					result = "=" + theCell.getCellFormula();
				}
				break;
			case HSSFCell.CELL_TYPE_STRING:
				result = theCell.getRichStringCellValue().toString();
				break;
			case HSSFCell.CELL_TYPE_NUMERIC:
				// A new formatter per call formats numbers and dates as the cell's format shows
				// them.
				HSSFDataFormatter df = new HSSFDataFormatter();
				if (!HSSFDateUtil.isCellDateFormatted(theCell)) {
					result = df.getFormattedNumberString(theCell);
				} else {
					result = df.getFormattedDateString(theCell);
				}

				break;
			case HSSFCell.CELL_TYPE_BLANK:
				result = "";
				break;
			case HSSFCell.CELL_TYPE_BOOLEAN:
				if (theCell.getBooleanCellValue() == false) {
					result = "false";
				} else {
					result = "true";
				}
				break;
			case HSSFCell.CELL_TYPE_ERROR:
				result = ErrorEval.getText(theCell.getErrorCellValue());
				break;
			default:
				result = "";
			}
		} else {
			result = "";
		}
		return result;
	}

	/**
	 * Measures a cell's text in the cell's font and returns the width in 1/256 of a default
	 * character, rounded to the nearest character; e.g. 100 pixels of text with an 8 pixel
	 * character gives (100 + 4) / 8 * 256 = 3328. Null metrics, a missing cell or empty text give
	 * 0.
	 */
	private float getCellTextWidth(TextPaint theMetrics, UnitsConverter converter, int nRow, int nColumn,
			boolean useCache) {
		float result;
		if (theMetrics != null) {
			HSSFCell theCell = tableSheet.getCellAt(nRow, nColumn);
			if (theCell != null) {
				String stringData = getCellTextAt(theCell, useCache, false);
				if (stringData != null) {
					// apply font before measuring string
					HSSFCellStyle cellStyle = theCell.getCellStyle();
					// Bold weight 700 and the italic flag pick one of four typefaces; without a
					// style or workbook, the default typeface at 12 pixels is used.
					if (cellStyle != null && workBook != null) {
						final HSSFFont cellFont = HSSFStyleGetter.getFont(cellStyle, workBook);
						Typeface theFace;
						if (700 != cellFont.getBoldweight()) {
							if (cellFont.getItalic() == false) {
								theFace = Typeface.create(cellFont.getFontName(), Typeface.NORMAL);
							} else {
								theFace = Typeface.create(cellFont.getFontName(), Typeface.ITALIC);
							}
						} else {
							if (cellFont.getItalic() == false) {
								theFace = Typeface.create(cellFont.getFontName(), Typeface.BOLD);
							} else {
								theFace = Typeface.create(cellFont.getFontName(), Typeface.BOLD_ITALIC);
							}
						}
						theMetrics.setTypeface(theFace);
						theMetrics.setTextSize(converter.fontHeightFromPoints(cellFont.getFontHeightInPoints()));
					} else {
						theMetrics.setTypeface(Typeface.DEFAULT);
						theMetrics.setTextSize(12);
					}

					int stringLength = stringData.length();
					Rect rcText = new Rect();
					if (stringLength > 0) {
						theMetrics.getTextBounds(stringData, 0, stringLength, rcText);
						// width in 1/256 of the default character width
						float defaultCharWidth = getDefaultCharWidthInPixels();
						result = (rcText.width() + defaultCharWidth / 2) / defaultCharWidth * 256;
					} else {
						result = 0;
					}

				} else {
					result = 0;
				}
			} else {
				result = 0;
			}
		} else {
			result = 0;
		}
		return result;
	}

	private String getColumnName(int column) {
		String result;
		if (column >= 26) {
			// letters in bijective base 26 (A..Z, AA..)
			StringBuilder buffer = new StringBuilder();
			// E.g. 27 gives "AB": 27 % 26 = 1 is B, 27 / 26 - 1 = 0 gives A, and the next value -1
			// stops the loop. Likewise 701 gives "ZZ" and 702 gives "AAA".
			final int mod = 26;
			int secondDigit = column;
			while (secondDigit >= 0) {
				int thirdDigit = secondDigit % mod;
				buffer.insert(0, (char) ('A' + thirdDigit));
				secondDigit = secondDigit / mod - 1;
			}

			result = buffer.toString();
		} else {
			result = Character.toString((char) (column + 'A'));
		}
		return result;
	}

	/**
	 * Screen x of a column's left edge: its offset plus the heading width and 2, minus scrollX
	 * unless the column is frozen. Without a freeze theFreezeCol is -1, so every column is
	 * shifted. The heading width depends on the last visible row, so the visible range is computed
	 * first.
	 */
	public int getColumnScreenX(int columnIndex) {
		int result = getColumnX(columnIndex);
		int theFreezeCol = tableSheet.hasFreez() ? tableSheet.freezCols() : -1;

		int xShift = scrollX + freezScrollX;
		int yShift = scrollY + freezScrollY;

		Rect visibleRect = new Rect(xShift, yShift, xShift + getWidth(), yShift + getHeight());
		int headingWidth = getHeadingColumnWidthInPixels(new TableRange(findFirstVisibleRow(visibleRect),
				findLastVisibleRow(visibleRect), findFirstVisibleColumn(visibleRect), findLastVisibleColumn(visibleRect)));
		if (theFreezeCol <= columnIndex) {
			result += 2 + headingWidth - scrollX;
		} else {
			result += headingWidth + 2;
		}

		return result;
	}

	/**
	 * Reads the table when it has an entry after column (index below length - 2); otherwise
	 * converts the sheet width, stored in 1/256 character units, with rounding. E.g. 2560 with an
	 * 8 pixel character gives (128 + 20480) / 256 = 80. A negative column with a table gives 0.
	 */
	public int getColumnWidthInPixels(int column) {
		int result = 0;
		if (columnOffsets != null) { // scroll-aware, use table
			if (column >= 0) {
				if (column < columnOffsets.length - 2) {
					result = columnOffsets[column + 1] - columnOffsets[column] - BORDER_RIGHT_SIZE;
				} else {
					result = (128 + tableSheet.getColumnWidth(column, true) * getDefaultCharWidthInPixels()) / 256;
				}
			}
		} else {
			result = (128 + tableSheet.getColumnWidth(column, true) * getDefaultCharWidthInPixels()) / 256;
		}
		return result;
	}

	/**
	 * Reads the sheet directly; initCWArr and FindCol use it while the table is being built or has
	 * run out.
	 */
	private int getColumnWidthInPixelsPrv(int column) {
		return (128 + tableSheet.getColumnWidth(column, true) * getDefaultCharWidthInPixels()) / 256;
	}

	/**
	 * Offsets beyond the table are summed on from its last entry; Integer.MAX_VALUE, a negative
	 * column or a missing table give 0.
	 */
	private int getColumnX(int column) {
		int x = 0;
		if (column != Integer.MAX_VALUE && columnOffsets != null && column >= 0) {
			if (column >= columnOffsets.length) {
				x = columnOffsets[columnOffsets.length - 1];
				for (int i = columnOffsets.length; i < column; ++i) {
					x += 1 + getColumnWidthInPixels(i);
				}
			} else {
				x = columnOffsets[column];
			}
		}
		return x;
	}

	public CharSequence getCopyText() {
		return tableSheet.getCopyText(selection, theme, unitConverter);
	}

	public String getCurrentCellText(boolean isFormlua) {
		return getCellTextAt(selection.selRow, selection.selCol, false, isFormlua);
	}

	/**
	 * Measured at the current zoom, unlike defaultCharWidthInPixels, which keeps the construction
	 * zoom; after invalidateCache the next call measures again.
	 */
	private int getDefaultCharWidthInPixels() {
		if (cachedDefaultCharWidth == -1) {
			Paint paint = new Paint();
			theme.setHeadingTextStyle(paint);
			cachedDefaultCharWidth = (int) (0.5 + paint.measureText("0"));
		}
		return cachedDefaultCharWidth;
	}

	public int getFreezeCol() {
		int result;
		if (tableSheet.hasFreez() == false) {
			result = 0;
		} else {
			result = tableSheet.freezCols();
		}
		return result;
	}

	public int getFreezeRow() {
		int result;
		if (tableSheet.hasFreez() == false) {
			result = 0;
		} else {
			result = tableSheet.freezRows();
		}
		return result;
	}

	/**
	 * Sizes the row-number column by the last visible row index: 2 characters below 100, 3 below
	 * 1000, 4 below 10000 and 5 beyond, plus 5 pixels. E.g. lastRow 250 with an 8 pixel character
	 * gives 29. The character part is saved in lastHeadingColumnWidth.
	 */
	private int getHeadingColumnWidthInPixels(TableRange visibleRange) {
		int count = visibleRange.lastRow;
		if (count >= 100) {
			if (count >= 1000) {
				if (count >= 10000) {
					lastHeadingColumnWidth = getDefaultCharWidthInPixels() * 5;
				} else {
					lastHeadingColumnWidth = getDefaultCharWidthInPixels() << 2;
				}
			} else {
				lastHeadingColumnWidth = getDefaultCharWidthInPixels() * 3;
			}
		} else {
			lastHeadingColumnWidth = getDefaultCharWidthInPixels() << 1;
		}
		return 5 + lastHeadingColumnWidth;
	}

	/**
	 * Height from the heading font's bottom minus its top, cached until invalidateCache.
	 */
	private int getHeadingRowHeightInPixels() {
		if (cachedHeadinRowHeight == -1) {
			Paint paint = new Paint();
			theme.setHeadingTextStyle(paint);
			Paint.FontMetricsInt theMetrics = paint.getFontMetricsInt();
			cachedHeadinRowHeight = theMetrics.bottom - theMetrics.top;
		}
		return cachedHeadinRowHeight;
	}

	private int getLastHeadingColumnWidth() {
		return lastHeadingColumnWidth;
	}

	private int getLastHeadingRowHeight() {
		return cachedHeadinRowHeight;
	}

	/**
	 * Sums the widths of the sheet's used columns and stores that width minus two thirds of the
	 * view in cachedDataScrollX, or 0 if the data is narrower than the view. The rest of the 256
	 * columns is estimated with the width of the first unused one. E.g. 10 columns totalling 650
	 * pixels, a 64 pixel next column and an 800 pixel view give 650 + 246 * 65 - 800 = 15840.
	 */
	@Override
	public int getMaxScrollX() {
		int width = 0;
		int maxCols = tableSheet.getAbsoluteMaxNumColumns();
		if (cachedDataScrollX == -1) {
			width = 0;
			maxCols = tableSheet.getAbsoluteMaxNumColumns();
		}

		for (int i = 0; i < maxCols; i++) {
			width += 1 + getColumnWidthInPixels(i);
		}

		if (width >= this.getWidth()) {
			cachedDataScrollX = width - (this.getWidth() << 1) / 3;
		} else {
			cachedDataScrollX = 0;
		}
		maxTableScrollX = width + (255 - maxCols + 1) * (1 + getColumnWidthInPixels(maxCols)) - this.getWidth();
		return maxTableScrollX;
	}

	/**
	 * Vertical counterpart of getMaxScrollX, estimating the rows up to 65536 from the height of
	 * the first unused row.
	 */
	@Override
	public int getMaxScrollY() {
		int height = 0;
		int maxRows = tableSheet.getAbsoluteMaxNumRows();
		if (cachedDataScrollY == -1) {
			height = 0;
			maxRows = tableSheet.getAbsoluteMaxNumRows();
		}

		for (int i = 0; i < maxRows; i++) {
			height += 1 + getRowHeightInPixels(i);
		}

		if (height >= this.getHeight()) {
			cachedDataScrollY = height - (this.getHeight() << 1) / 3;
		} else {
			cachedDataScrollY = 0;
		}

		maxTableScrollY = height + (65535 - maxRows + 1) * (1 + getRowHeightInPixels(maxRows)) - this.getHeight();
		return maxTableScrollY;
	}

	/**
	 * Reads the table when it has an entry after row; otherwise converts the sheet height from
	 * twips at the current zoom. A negative row with a table gives 0.
	 */
	public int getRowHeightInPixels(int row) {
		int result;
		if (rowOffsets != null) { // scroll-aware, use table
			if (row >= 0) {
				if (row < rowOffsets.length - 2) {
					result = rowOffsets[row + 1] - rowOffsets[row] - BORDER_BOTTOM_SIZE;
				} else {
					result = unitConverter.twipsToPixels(tableSheet.getRowHeight(row, true));
				}
			} else {
				result = 0;
			}
		} else {
			result = unitConverter.twipsToPixels(tableSheet.getRowHeight(row, true));
		}
		return result;
	}

	/**
	 * Reads the sheet directly, for use while rowOffsets is rebuilt or has run out.
	 */
	public int getRowHeightInPixelsPrv(int row) {
		return unitConverter.twipsToPixels(tableSheet.getRowHeight(row, true));
	}

	private String getRowName(int row) {
		return Integer.toString(row + 1);
	}

	/**
	 * Screen y of a row's top edge: its offset plus the heading height and 2, minus scrollY unless
	 * the row is frozen; without a freeze every row is shifted.
	 */
	public int getRowScreenY(int rowIndex) {
		int result = getRowY(rowIndex);
		int theFreezeRow = tableSheet.hasFreez() ? tableSheet.freezRows() : -1;

		int headingHeight = getHeadingRowHeightInPixels();
		if (theFreezeRow <= rowIndex) {
			result += 2 + headingHeight - scrollY;
		} else {
			result += headingHeight + 2;
		}

		return result;
	}

	/**
	 * Offsets beyond the table are summed on from its last entry; Integer.MAX_VALUE, a negative
	 * row or a missing table give 0.
	 */
	private int getRowY(int row) {
		int y = 0;
		if (row < Integer.MAX_VALUE && rowOffsets != null && row >= 0) {
			if (row >= rowOffsets.length) {
				y = rowOffsets[rowOffsets.length - 1];
				for (int i = rowOffsets.length; i < row; ++i) {
					y += 1 + getRowHeightInPixels(i);
				}
			} else {
				y = rowOffsets[row];
			}
		}
		return y;
	}

	public Selection getSelection() {
		return selection;
	}

	/**
	 * Returns the style of a single selected valid cell, or the workbook's default style for an
	 * empty cell or a range; a workbook must be set for those fallbacks.
	 */
	public HSSFCellStyle getSelectionStyle() {
		HSSFCellStyle result;
		HSSFCell selectedCell = null;
		if (selection.left == selection.right && selection.top == selection.bottom
				&& isValidCell(selection.top, selection.left)) {
			selectedCell = tableSheet.getCellAt(selection.top, selection.left);
			if (selectedCell != null) {
				result = selectedCell.getCellStyle();
			} else {
				result = workBook.getCellStyleAt(HSSFWorkbook.getDefaultExFormatIdx());
			}
		} else {
			result = workBook.getCellStyleAt(HSSFWorkbook.getDefaultExFormatIdx());
		}
		return result;
	}

	public HSSFSheet getSheet() {
		return tableSheet.getSheet();
	}

	/**
	 * Shows the comment of the selection's top-left cell through the listener when the cell has a
	 * comment with text.
	 */
	public void handleCellComment() {
		HSSFCell theCell = tableSheet.getCellAt(selection.top, selection.left);
		HSSFComment theComment;
		if (theCell != null) {
			theComment = theCell.getCellComment();
			if (theComment != null && theComment.getString() != null) {
				cellManagementListener.showCellComment(theComment.getString().toString());
			}
		}
	}

	public boolean hasFreeze() {
		return tableSheet.hasFreez();
	}

	/**
	 * Clears the measured character width, heading height and scroll caches so the next reads
	 * recompute them; needed after any zoom or theme change.
	 */
	public void invalidateCache() {
		cachedDefaultCharWidth = -1;
		cachedHeadinRowHeight = -1;
		cachedDataScrollX = -1;
		cachedDataScrollY = -1;
	}

	/**
	 * Also clears the sheet's own caches, which the zoom change affects as well.
	 */
	protected void invalidateCacheForZoom() {
		invalidateCache();
		tableSheet.invalidateCache();
	}

	/**
	 * Rebuilds the offsets from the current sheet data, reloads the merges and clears the sheet
	 * caches before repainting; recalculateSheets calls it after formulas change.
	 */
	public void invalidateSheetData() {
		initRHArr();
		initCWArr();
		getSheet().InitMerges();
		tableSheet.invalidateCache();
		invalidate();
	}

	public boolean isInSelectionMode() {
		return selectionMode;
	}

	/**
	 * Valid cells lie in rows 0..65534 and columns 0..254.
	 */
	private boolean isValidCell(int top, int left) {
		boolean result;
		if (tableSheet == null || top < 0 || left < 0 || left >= 255 || top >= 65535) {
			result = false;
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Scrolls the cell to the visible rectangle of the TableView control.
	 * 
	 * @param rowIndex
	 *            row number of the cell
	 * @param columnIndex
	 *            column number of the cell
	 * @return true if the control scrolling was needed for cell to be visible,
	 *         false otherwise.
	 */
	protected boolean makeCellVisible(int rowIndex, int columnIndex) {
		int rowTopOffset = getRowY(rowIndex) - freezScrollY;
		int columnLeftOffset = getColumnX(columnIndex) - freezScrollX;
		int rowHeight = getRowHeightInPixels(rowIndex);
		int columnWidth = getColumnWidthInPixels(columnIndex);
		boolean result = false;
		boolean freez = tableSheet.hasFreez();
		// Width and height of the frozen band that a scrolled cell must clear; frozen cells need
		// none, so these stay 0 for them.
		int colX2 = 0;
		int rowY2 = 0;
		if (freez) {
			int col2 = tableSheet.freezCols();
			int row2 = tableSheet.freezRows();

			if (columnIndex >= col2) {
				colX2 = getColumnX(col2) - freezScrollX;
			}

			if (rowIndex >= row2) {
				rowY2 = getRowY(row2) - freezScrollY;
			}

		}
		// The bottom edge is checked before the top, so a cell taller than the view ends with its
		// top visible. E.g. a 600 pixel view with a 20 pixel heading scrolls until the cell's
		// bottom sits at 600 - 20 - 3 pixels.
		if (rowTopOffset + rowHeight > scrollY + getHeight() - getLastHeadingRowHeight() - 3) {
			scrollY = rowTopOffset + rowHeight - getHeight() + getLastHeadingRowHeight() + 3;
			result = true;
		}
		if (rowTopOffset < scrollY + rowY2) {
			scrollY = rowTopOffset - rowY2;
			result = true;
		}
		// Columns follow the same order, so the left edge wins when the cell is wider than the
		// view.
		if (columnLeftOffset + columnWidth > scrollX + getWidth() - getLastHeadingColumnWidth() - 3) {
			scrollX = columnLeftOffset + columnWidth - getWidth() + getLastHeadingColumnWidth() + 3;
			result = true;
		}
		if (columnLeftOffset < scrollX + colX2) {
			scrollX = columnLeftOffset - colX2;
			result = true;
		}
		if (result == true) {
			validateScroll();
			invalidate();
		}
		return result;
	}

	/**
	 * @param viewHeight
	 *            height of the visible part of the control in pixels
	 * @param viewWidth
	 *            width of the visible part of the control in pixels
	 */
	public boolean makeSelectionVisible(int viewHeight, int viewWidth) {
		// Brings the whole range into view with the same bottom-before-top rule as
		// makeCellVisible, then calls makeCellVisible for the active cell, whose scroll wins when
		// both can't fit.
		boolean bScroll = false;
		if (tableSheet != null) {
			int top, left, bottom, right;

			top = getRowY(selection.top) - freezScrollY;
			left = getColumnX(selection.left) - freezScrollX;
			bottom = getRowY(selection.bottom) - freezScrollY;
			right = getColumnX(selection.right) - freezScrollX;

			int lastRowHeight = getRowHeightInPixels(selection.bottom);
			int lastColumnWidth = getColumnWidthInPixels(selection.right);
			int colX2 = 0;
			int rowY2 = 0;
			boolean bScrollH = false;
			boolean freez = tableSheet.hasFreez();
			if (freez) {
				int col2 = tableSheet.freezCols();
				int row2 = tableSheet.freezRows();

				if (selection.right >= col2) {
					colX2 = getColumnX(col2) - freezScrollX;
				}

				if (selection.bottom >= row2) {
					rowY2 = getRowY(row2) - freezScrollY;
				}

			}
			if (bottom + lastRowHeight > viewHeight + scrollY - getHeadingRowHeightInPixels() - 3) {
				scrollY = bottom + lastRowHeight - viewHeight + getHeadingRowHeightInPixels() + 3;
				bScrollH = true;
			}
			if (top < scrollY + rowY2) {
				scrollY = top - rowY2;
				bScrollH = true;
			}
			if (right + lastColumnWidth > viewWidth + scrollX - getLastHeadingColumnWidth() - 3) {
				scrollX = right + lastColumnWidth - viewWidth + getLastHeadingColumnWidth() + 3;
				bScrollH = true;
			}
			if (left < scrollX + colX2) {
				scrollX = left - colX2;
				bScrollH = true;
			}

			bScroll |= bScrollH;
			bScroll |= makeCellVisible(selection.selRow, selection.selCol);

			if (bScroll) {
				validateScroll();
				invalidate();
			}
		} else {
			bScroll = false;
		}
		return bScroll;
	}

	protected boolean moveSelectionBy(int dx, int dy, boolean revertSelectionMode) {
		// revertSelectionMode flips selectionMode for this move only, so shift extends the range
		// when not in selection mode and moves the cell when in it; the flag is flipped back
		// afterwards.
		if (revertSelectionMode) {
			selectionMode = !selectionMode;
		}
		int nRow = getEndSelByDist(selection.selRow, dy, true);
		int nCol = getEndSelByDist(selection.selCol, dx, false);

		initSelection(nRow, nCol);

		// makeSelectionVisible repaints when it scrolls, so only the no-scroll case invalidates
		// here.
		if (!makeSelectionVisible(getHeight(), getWidth())) {
			invalidate();
		}
		if (revertSelectionMode) {
			selectionMode = !selectionMode;
		}

		handleCellComment();
		return true;
	}

	/** The canvas state onDraw starts from; replaceClip goes back to it. */
	private int clipSave;

	/**
	 * Sets the clip to r alone, as Region.Op.REPLACE did (canvases refuse that op for apps
	 * targeting API 28 and later): back to the state saved in onDraw, then r.
	 */
	private void replaceClip(Canvas canvas, Rect r) {
		// Restoring to clipSave also drops any clipRect made since, and the new save replaces
		// clipSave, so onDraw's final restoreToCount unwinds to the canvas state from before
		// drawing.
		canvas.restoreToCount(clipSave);
		clipSave = canvas.save();
		canvas.clipRect(r);
	}

	/**
	 * Paints one frame: visible range and padding, background, grid, cell backgrounds, text,
	 * selection and headings. Then come charts, pictures and overlay lines clipped below and right
	 * of the headings, and finally the watermarks. Later layers cover earlier ones, so this order
	 * sets what shows on top.
	 */
	@Override
	protected void onDraw(final Canvas canvas) {
		// The visible rectangle is in data coordinates and includes the freeze scroll.
		final int x = scrollX + freezScrollX;
		final int y = scrollY + freezScrollY;

		Rect visibleRect = new Rect(x, y, x + this.getWidth(), y + this.getHeight());

		int row1 = findFirstVisibleRow(visibleRect);
		int row2 = findLastVisibleRow(visibleRect);
		int col1 = findFirstVisibleColumn(visibleRect);
		int col2 = findLastVisibleColumn(visibleRect);

		TableRange visibleRange = new TableRange(row1, row2, col1, col2);

		// update the padding based on visible range representing cells
		updatePadding(visibleRange);

		Paint thePaint = new Paint();
		theme.setEmptyCellFillStyle(thePaint);

		// Back in view coordinates, so viewClipRect becomes (0, 0, width, height).
		visibleRect.offset(-x, -y);

		viewClipRect.set(visibleRect);
		// The save before clipping is the state replaceClip returns to.
		clipSave = canvas.save();
		canvas.clipRect(visibleRect);
		canvas.drawRect(visibleRect, thePaint);

		drawGridLines(canvas, thePaint, visibleRange);

		drawCellsBackground(canvas, thePaint, visibleRange);

		drawCells(canvas, thePaint, visibleRange);

		drawSelection(canvas, thePaint, visibleRange);
		if (headerVisible)
			drawHeaders(canvas, thePaint, visibleRange);

		// Charts, pictures and overlay lines are clipped out of the heading bands.
		Rect theClip = new Rect(getHeadingColumnWidthInPixels(visibleRange), getHeadingRowHeightInPixels(), getWidth(),
				getHeight());
		replaceClip(canvas, theClip);
		drawCharts(canvas, thePaint, visibleRange);
		drawPictures(canvas, thePaint, visibleRange);
		drawResizeLines(canvas, thePaint, visibleRange);
		drawFreezeLines(canvas, thePaint, visibleRange);

		if (bValidated == false) {
			drawWatermark(canvas, thePaint, visibleRange);
		}

		CustomWatermarkHelper theHelper = CustomWatermarkHelper.INSTANCE;

		String theText = theHelper.getWatermarkText();

		drawCustomWatermark(canvas, theText, theHelper.getTextColor(), theHelper.getTextSize(), theHelper.getLineSpace());

		if (LicenseHelper.INSTANCE.getTradeMarkStyle() != 0) {
			drawCopywrite(canvas, thePaint, visibleRange);
		}
		canvas.restoreToCount(clipSave);

		// Saved for pageUp and pageDown.
		lastVisibleRange = visibleRange;
		lastVisibleRect = visibleRect;
	}

	/**
	 * Last row and column index of the sheet, optionally widened to the far anchor corners of the
	 * pictures and charts collected by getChartsAndPictures.
	 */
	public int[] getMaxNonBlankRowColIndexes(boolean iteratePictures) {
		HSSFSheet sheet = tableSheet.getSheet();
		int[] maxRowColIndexes = new int[] { sheet.getLastRowNum(), sheet.getLastColumnNum() };
		if (!iteratePictures)
			return maxRowColIndexes;

		// objects
		for (HSSFPicture shape : mPictures) {
			HSSFClientAnchor anchor = (HSSFClientAnchor) shape.getAnchor();

			maxRowColIndexes[0] = Math.max(anchor.getRow2(), maxRowColIndexes[0]);
			maxRowColIndexes[1] = Math.max(anchor.getCol2(), maxRowColIndexes[1]);
		}

		for (HSSFSimpleShape shape : mCharts) {
			HSSFClientAnchor anchor = (HSSFClientAnchor) shape.getAnchor();

			maxRowColIndexes[0] = Math.max(anchor.getRow2(), maxRowColIndexes[0]);
			maxRowColIndexes[1] = Math.max(anchor.getCol2(), maxRowColIndexes[1]);
		}
		return maxRowColIndexes;
	}

	public boolean isCellBlank(int row, int col) {
		return tableSheet.isCellBlank(row, col);
	}

	/**
	 * Draws rows topRow..bottomRow and columns leftCol..rightCol with the default theme and
	 * converter, translating the canvas so the top-left cell's corner lands at the origin. No
	 * scroll, heading or freeze applies here. A merged area is drawn once, from its first cell,
	 * across the whole merge, and pictures and charts that pass quickReject are drawn on top
	 * afterwards.
	 */
	public void drawCellsAtOrigin(Canvas c, int topRow, int leftCol, int bottomRow, int rightCol) {
		Paint paint = new Paint();
		// These local tables hide the fields, so every position below uses the construction-zoom
		// layout.
		int[] rowOffsets = computeDefaultRHArr();
		int[] columnOffsets = computeDefaultCWArr();

		final int originX = getColumnX(leftCol, columnOffsets);
		final int originY = getRowY(topRow, rowOffsets);

		c.translate(-originX, -originY);
		for (int r = topRow; r <= bottomRow; ++r) {
			HSSFRow row = tableSheet.getRowAt(r);
			for (int col = leftCol; col <= rightCol; ++col) {
				HSSFCell cell = tableSheet.getCellAt(r, col);
				if (cell == null)
					continue;
				CellRangeAddress cra = cell.GetMerge();
				Rect rc = new Rect();
				if (cra == null) {
					int left = getColumnX(col, columnOffsets);
					int top = getRowY(r, rowOffsets);
					int right = getColumnX(col + 1, columnOffsets);
					int bottom = getRowY(r + 1, rowOffsets);
					rc.set(left, top, right, bottom);
				} else {
					int firstRow = cra.getFirstRow();
					int firstCol = cra.getFirstColumn();
					if (firstRow != r || firstCol != col)
						continue;
					int lastRow = cra.getLastRow();
					int lastCol = cra.getLastColumn();

					int left = getColumnX(firstCol, columnOffsets);
					int top = getRowY(firstRow, rowOffsets);
					int right = getColumnX(lastCol + 1, columnOffsets);
					int bottom = getRowY(lastRow + 1, rowOffsets);

					rc.set(left, top, right, bottom);
				}

				CellDrawer cd = tableSheet.getCellDrawer(row, r, col, defaultTheme, defaultUnitsConverter);
				cd.drawBackground(c, paint, rc);
				// Text cells get a clip widened over the blank cells to their right, so their text
				// spills as in drawRow; styled cells are drawn without that clip.
				if (cd instanceof SimpleTextCellDrawer) {
					SimpleTextCellDrawer stcd = (SimpleTextCellDrawer) cd;
					extendRightBlankColumns(rc, r, col, columnOffsets);
					c.save();
					c.clipRect(rc);
					stcd.draw(c, paint, rc, this);
					c.restore();
				} else if (cd instanceof RichTextCellDrawer) {
					RichTextCellDrawer rtcd = (RichTextCellDrawer) cd;
					rtcd.drawBorders(c, paint, rc, this);
					rtcd.CreateLayout(rc);
					extendRightBlankColumns(rc, r, col, columnOffsets);
					c.save();
					c.clipRect(rc);
					rtcd.drawPrv(rc, c, true);
					c.restore();
				} else if (cd instanceof StyledCellDrawer) {
					StyledCellDrawer scd = (StyledCellDrawer) cd;
					scd.draw(c, paint, rc, this);
				}
			}
		}

		for (HSSFPicture shape : mPictures) {
			HSSFClientAnchor anchor = (HSSFClientAnchor) shape.getAnchor();

			Rect bounds = computeAnchorBounds(anchor, rowOffsets, columnOffsets);
			if (c.quickReject(new RectF(bounds), Canvas.EdgeType.BW))
				continue;

			drawPicture(c, shape, bounds);
		}

		HSSFSheet sheet = tableSheet.getSheet();
		List<HSSFChart2> charts = sheet.getCharts();
		if (charts == null)
			return;
		for (int i = 0; i < charts.size() && i < mCharts.size(); i++) {
			HSSFSimpleShape chartShape = mCharts.get(i);
			HSSFClientAnchor anchor = (HSSFClientAnchor) chartShape.getAnchor();

			Rect bounds = computeAnchorBounds(anchor, rowOffsets, columnOffsets);
			if (c.quickReject(new RectF(bounds), Canvas.EdgeType.BW))
				continue;

			HSSFChart2 chart = sheet.getChart(i);
			chart.setAnchor(anchor);

			drawChart(c, chart, bounds);
		}
	}

	/**
	 * Anchor rectangle in the coordinates of the given tables, with no heading or scroll offset;
	 * the in-cell offsets come from fixedAnchor at the current sizes.
	 */
	private Rect computeAnchorBounds(HSSFClientAnchor anchor, int[] rowOffsets, int[] columnOffsets) {
		anchor = fixedAnchor(anchor);

		int col1 = anchor.getCol1();
		int row1 = anchor.getRow1();
		int dx1 = anchor.getDx1();
		int dy1 = anchor.getDy1();
		int col2 = anchor.getCol2();
		int row2 = anchor.getRow2();
		int dx2 = anchor.getDx2();
		int dy2 = anchor.getDy2();

		Rect bounds = new Rect();
		bounds.left = getColumnX(col1, columnOffsets) + dx1;
		bounds.top = getRowY(row1, rowOffsets) + dy1;
		bounds.right = getColumnX(col2, columnOffsets) + dx2;
		bounds.bottom = getRowY(row2, rowOffsets) + dy2;
		return bounds;
	}

	/**
	 * Decodes the picture at full size and stretches it to bounds; a picture that yields no bitmap
	 * is skipped.
	 */
	private void drawPicture(Canvas c, HSSFPicture pic, Rect bounds) {
		Bitmap myBitmap = null;
		HSSFPictureData pdata = pic.getPictureData();

		byte[] data = pdata.getData();

		ByteArrayInputStream inputstream = new ByteArrayInputStream(data);
		switch (pdata.getFormat()) {
		// metafile formats
		case 2:
		case 3:
			try {
				MFConverterImpl converter = new MFConverterImpl(inputstream);
				Rect size = converter.getSize();

				BitmapFactory.Options opt = new BitmapFactory.Options();

				if (size.width() != 0 && size.height() != 0 || opt.inJustDecodeBounds) {
					opt.outWidth = size.width();
					opt.outHeight = size.height();
				}
				if (!opt.inJustDecodeBounds) {
					int width = opt.outWidth;
					int height = opt.outHeight;
					if (opt.inSampleSize > 1) {
						width /= opt.inSampleSize;
						height /= opt.inSampleSize;
					}
					myBitmap = converter.getBitmap(width, height,
							new WMFDataImpl(opt, context.getResources().getDisplayMetrics().ydpi));
				}
			} catch (Exception exc) {
				myBitmap = null;
			}
			break;
		default:
			myBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, new BitmapFactory.Options());
		}

		if (myBitmap == null) {
			return;
		}

		c.drawBitmap(myBitmap, null, bounds, null);
	}

	/**
	 * Uses a new chart renderer per call, while drawCharts reuses one.
	 */
	private void drawChart(Canvas c, HSSFChart2 hssfChart, Rect bounds) {
		ExcelChart excelChart = new ExcelChart();
		excelChart.init(getWorkBook(), hssfChart, getSheetIndex());
		excelChart.setBounds(bounds);
		excelChart.draw(c);
	}

	/**
	 * Widens cellRect over the blank cells right of column. E.g. text in column 2 with columns 3
	 * and 4 blank and 5 filled sets right to the left edge of column 5. Blanks running past the
	 * sheet's last column set right to Integer.MAX_VALUE and leave the cut to the canvas clip.
	 */
	private void extendRightBlankColumns(Rect cellRect, int row, int column, int[] columnOffsets) {
		int lastColumn;
		int nextColumn = column;
		HSSFSheet sheet = tableSheet.getSheet();
		lastColumn = sheet.getLastColumnNum();
		while (tableSheet.isCellBlank(row, nextColumn + 1)) {
			if (++nextColumn > lastColumn) {
				// blank up to the end of the sheet
				nextColumn = Integer.MAX_VALUE;
				break;
			}
		}
		if (nextColumn == Integer.MAX_VALUE) {
			cellRect.right = Integer.MAX_VALUE; // cross the whole screen. it will
												// be clipped anyway!
		} else if (nextColumn > column) {
			cellRect.right = getColumnX(nextColumn + 1, columnOffsets);
		}
	}

	/**
	 * Like getRowY, but with a caller's table; rows beyond it add the view's current heights.
	 */
	public int getRowY(int row, int[] rowOffsets) {
		int y = 0;
		if (row < Integer.MAX_VALUE && rowOffsets != null && row >= 0) {
			if (row >= rowOffsets.length) {
				y = rowOffsets[rowOffsets.length - 1];
				for (int i = rowOffsets.length; i < row; ++i) {
					y += 1 + getRowHeightInPixels(i);
				}
			} else {
				y = rowOffsets[row];
			}
		}
		return y;
	}

	/**
	 * Like getColumnX, but with a caller's table; columns beyond it add the view's current widths.
	 */
	public int getColumnX(int column, int[] columnOffsets) {
		int x = 0;
		if (column != Integer.MAX_VALUE && columnOffsets != null && column >= 0) {
			if (column >= columnOffsets.length) {
				x = columnOffsets[columnOffsets.length - 1];
				for (int i = columnOffsets.length; i < column; ++i) {
					x += 1 + getColumnWidthInPixels(i);
				}
			} else {
				x = columnOffsets[column];
			}
		}
		return x;
	}

	/**
	 * Same layout as initCWArr, but with the character width measured at construction, and the
	 * table is returned rather than stored; null for a sheet with no columns.
	 */
	public int[] computeDefaultCWArr() {
		int[] result = null;
		int maxCols = 0;
		int offs = 0;
		if (tableSheet != null) {
			maxCols = tableSheet.getAbsoluteMaxNumColumns();
			if (maxCols > 0) {
				if (maxCols < 234) {
					maxCols = 234;
				}
				result = new int[maxCols];
				offs = 0;
			}
		}
		for (int i = 0; i < maxCols; ++i) {
			result[i] = offs;
			offs += 1 + getColumnWidthInPixelsPrv(i, defaultCharWidthInPixels);
		}
		return result;
	}

	private int getColumnWidthInPixelsPrv(int column, int charWidth) {
		return (128 + tableSheet.getColumnWidth(column, true) * charWidth) / 256;
	}

	/**
	 * Same as initRHArr, but with the construction-zoom converter, and the table is returned
	 * rather than stored; null for a sheet with no rows.
	 */
	public int[] computeDefaultRHArr() {
		int[] result = null;
		int maxRows = 0;
		int offs = 0;
		if (tableSheet != null) {
			maxRows = tableSheet.getAbsoluteMaxNumRows();
			if (maxRows > 0) {
				if (maxRows < 1024) {
					maxRows = 1024;
				}
				result = new int[maxRows];
				offs = 0;
			}
		}
		for (int i = 0; i < maxRows; ++i) {
			result[i] = offs;
			offs += 1 + defaultUnitsConverter.twipsToPixels(tableSheet.getRowHeight(i, true));
		}
		return result;
	}

	// Register, zoom
	@Override
	@SuppressLint("NewApi")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Arrows move the active cell by 1 plus the repeat count, extending the range with shift.
		// Ctrl+PageUp/PageDown with no other modifier go to the controller's previous or next
		// page. Otherwise the zoom key zooms in, or out with shift, and plain PageUp/PageDown page
		// the view. After every key, handled or not, the listener gets the active cell's text and
		// comment.
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_DOWN:
			handled = moveSelectionBy(0, 1 + event.getRepeatCount(), event.isShiftPressed());
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			handled = moveSelectionBy(0, -event.getRepeatCount() - 1, event.isShiftPressed());
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			handled = moveSelectionBy(-event.getRepeatCount() - 1, 0, event.isShiftPressed());
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			handled = moveSelectionBy(1 + event.getRepeatCount(), 0, event.isShiftPressed());
			break;
		default:
			break;
		}
		int unicode = event.getUnicodeChar();
		// A key with no character is checked for the Ctrl combinations on API 11 or later.
		if (unicode == 0 && SystemEnvironment.requireSDK(11)) {

			event.isCtrlPressed();

			int mod = event.getMetaState();
			if ((mod & KeyEvent.META_CTRL_MASK) != 0) {
				int mask = event.getMetaState() & ~KeyEvent.META_CTRL_MASK;
				if (KeyEvent.metaStateHasNoModifiers(mask)) {
					switch (event.getKeyCode()) {
					case KeyEvent.KEYCODE_PAGE_UP:
						getController().prevPage();
						handled = true;
						break;
					case KeyEvent.KEYCODE_PAGE_DOWN:
						getController().nextPage();
						handled = true;
						break;
					}
				}
			}
		}

		// handle zoom
		if (!handled && SystemEnvironment.requireSDK(9)) {
			if (keyCode == DeviceSpecifics.KEYCODE_ZOOM) {
				if (event.isShiftPressed()) {
					zoomOut();
				} else {
					zoomIn();
				}
				handled = true;
			} else if (keyCode == KeyEvent.KEYCODE_PAGE_UP) {
				pageUp();
				handled = true;
			} else if (keyCode == KeyEvent.KEYCODE_PAGE_DOWN) {
				pageDown();
				handled = true;
			}
		}

		if (!handled) {
			handled = super.onKeyDown(keyCode, event);
		}

		cellManagementListener.handleCellText(getCurrentCellText(true), getCurrentCellPosition());
		handleCellComment();

		return handled;
	}

	/**
	 * Posts the current scroll to restoreViewStateHandler, which hands it to scrollBy after the
	 * current work. It then clears the caches and brings the selection into view for the new size.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Message msg = new Message();
		msg.arg1 = scrollX;
		msg.arg2 = scrollY;

		restoreViewStateHandler.sendMessage(msg);

		invalidateCache();
		makeSelectionVisible(h, w);
		invalidate();
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that creates the view.
	 */
	Handler restoreViewStateHandler = new Handler() {
		public void handleMessage(Message msg) {
			scrollBy(msg.arg1, msg.arg2);
		}
	};

	/**
	 * Default no-op listener, so calls made before setCellManagementListener do nothing.
	 */
	CellManagementListener cellManagementListener = new CellManagementListener() {

		@Override
		public void commitCellText() {
		}

		@Override
		public void handleCellText(String text, String position) {
		}

		@Override
		public void showCellComment(String comment) {
		}
	};

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	// ////////////////// Handling the touch events //////////////////////////
	int mDownX = 0;
	int mDownY = 0;
	int mTempX = 0;
	int mTempY = 0;

	/**
	 * True from ACTION_DOWN until 250 ms pass, the finger moves more than 100 pixels on an axis,
	 * or it lifts; a lift while it is true counts as a single click.
	 */
	boolean mIsWaitUpEvent = false;
	boolean mIsWaitDoubleClick = false;

	private static final int MAX_INTERVAL_FOR_CLICK = 250;
	private static final int MAX_DISTANCE_FOR_CLICK = 100;
	private static final int MAX_DOUBLE_CLICK_INTERVAL = 500;

	/**
	 * Clears the click wait once MAX_INTERVAL_FOR_CLICK has passed since the touch went down.
	 */
	Runnable mTimerForUpEvent = new Runnable() {

		@Override
		public void run() {
			if (mIsWaitUpEvent) {
				mIsWaitUpEvent = false;
			}
		}
	};

	public static final String TAG = "Pat";

	private WorkBookViewController excelViewer;

	// Offers to copy the selection on a long press.
	private class ExcelGestureListener extends GestureDetector.SimpleOnGestureListener {

		/**
		 * Asks whether to copy; Yes takes the selection text from the controller and passes it to
		 * copyListener when one is set.
		 */
		public void onLongPress(MotionEvent evt) {
			new AlertDialog.Builder(context).setTitle("Copy?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					String theText = excelViewer.getSelectionText();
					if (copyListener != null)
						copyListener.onCopy(theText);
				}
			}).setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
		}
	}

	/**
	 * tapCount goes 1, 2, then back to 0, recording the time and row of each tap of a pair on a
	 * cell.
	 */
	int tapCount = 0;
	long firstTapTime = 0;
	long secondTapTime = 0;

	int firstSelectedRow = 0;
	int secondSelectedRow = 0;

	/**
	 * Classifies each gesture. A down records the point and starts the click timer. The first move
	 * beyond SCROLL_TOLERANCE picks resize, selection stretch or scroll, and later moves apply
	 * that choice. An up with no classified gesture is a tap that selects a cell, row, column or
	 * the whole sheet.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// With the license feature bit set, the gesture detector sees every event first, and an
		// event it consumes ends handling here.
		if ((LicenseHelper.INSTANCE.getExcelFeature() & 1L) != 0) {
			if (excelGesture.onTouchEvent(event))
				return true;
		}

		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		boolean handled = false;

		switch (action) {
		case MotionEvent.ACTION_DOWN: {

			mDownX = (int) event.getX();
			mDownY = (int) event.getY();

			mIsWaitUpEvent = true;
			postDelayed(mTimerForUpEvent, MAX_INTERVAL_FOR_CLICK);

			penState = PEN_STATE_UNKNOW;

			oldX = (int) x;
			oldY = (int) y;

			this.requestFocus();

			if (handled) {
				return true;
			} else {
				// handled is still false at this point, so the down goes to the base class for
				// scrolling.
				return super.onTouchEvent(event);
			}
		}
		case MotionEvent.ACTION_UP: {
			mTempX = (int) event.getX();
			mTempY = (int) event.getY();

			// A quick release with movement within MAX_DISTANCE_FOR_CLICK on both axes counts as a click.
			if (mIsWaitUpEvent && Math.abs(mTempX - mDownX) <= MAX_DISTANCE_FOR_CLICK && Math.abs(mTempY - mDownY) <= MAX_DISTANCE_FOR_CLICK) {
				// A click also notifies clickListener, separately from the cell selection below.
				mIsWaitUpEvent = false;
				removeCallbacks(mTimerForUpEvent);

				if (clickListener != null)
					clickListener.onSingleClick();

			} else {
				mIsWaitUpEvent = false;
				removeCallbacks(mTimerForUpEvent);
			}

			// No gesture was classified, so this is a tap. A y inside the heading row selects a
			// column (row -1), or everything at the corner. An x inside a band as wide as the
			// heading row height selects a row. Anything else selects the cell and reports its
			// text and comment.
			if (penState == PEN_STATE_UNKNOW) {
				int nRow;
				int nCol;
				int lastHeadingColumnWidth = getLastHeadingColumnWidth();
				int lastHeadingRowHeight = getLastHeadingRowHeight();
				nCol = findColumnByXScrollAware((int) (x - lastHeadingColumnWidth));
				nRow = findRowByYScrollAware((int) (y - lastHeadingRowHeight));

				if (y >= 0 && y <= getHeadingRowHeightInPixels()) {
					if (x >= 0 && x <= getHeadingRowHeightInPixels()) {
						nCol = -1;
						nRow = -1;
						initSelection(nRow, nCol);
					} else {
						nRow = -1;
						initSelection(nRow, nCol);
					}
					cellManagementListener.handleCellText("", getCurrentCellPosition());
				} else {
					if (x >= 0 && x <= getHeadingRowHeightInPixels()) {
						nCol = -1;
						initSelection(nRow, nCol);
						cellManagementListener.handleCellText("", getCurrentCellPosition());
					} else {
						initSelection(nRow, nCol);
						cellManagementListener.handleCellText(getCurrentCellText(true), getCurrentCellPosition());
						handleCellComment();

						tapCount++;
						if (tapCount == 1) {
							firstTapTime = System.currentTimeMillis();
							firstSelectedRow = nRow;
						} else if (tapCount == 2) {
							secondTapTime = System.currentTimeMillis();
							secondSelectedRow = nRow;
							if (secondTapTime - firstTapTime <= 1000) {
							}
							tapCount = 0;
						}
					}
				}
				postInvalidate();
				handled = true;
			} else {
				// After a drag, the stored point is cleared and the view repainted.
				oldX = 0;
				oldY = 0;
				if (columnToResize < -1 && rowToResize < -1) {
					penState = PEN_STATE_UNKNOW;
					postInvalidate();
				}
				postInvalidate();
			}

			// Resets the resize state for the next gesture.
			columnToResize = -2;
			rowToResize = -2;
			_originalSize = -1;
			break;
		}
		case MotionEvent.ACTION_MOVE:
			mTempX = (int) event.getX();
			mTempY = (int) event.getY();

			// Moving too far cancels the click.
			if (Math.abs(mTempX - mDownX) > MAX_DISTANCE_FOR_CLICK || Math.abs(mTempY - mDownY) > MAX_DISTANCE_FOR_CLICK) {
				mIsWaitUpEvent = false;
				removeCallbacks(mTimerForUpEvent);
			}

			// oldY holds the dragged border's screen y, so y - oldY is the distance the border
			// must move.
			if (penState == PEN_STATE_RESIZE_ROW) {
				addRowHeight(rowToResize, Math.round(y - oldY));
				postInvalidate();
				handled = true;
			} else if (penState == PEN_STATE_RESIZE_COLUMN) {
				addColumnWidth(columnToResize, Math.round(x - oldX));
				postInvalidate();
				handled = true;
			} else if (penState == PEN_STATE_RESIZE_SELECTION) {
				// Stretches the selection from its anchor to the cell under the finger.
				int col = findColumnByXScrollAware((int) (x - getLastHeadingColumnWidth()));
				int row = findRowByYScrollAware((int) (y - getLastHeadingRowHeight()));
				initSelection(selectionTop, selectionLeft, row, col, row, col);
				postInvalidate();
				handled = true;
			} else if (penState == PEN_STATE_SCROLL) {
				return super.onTouchEvent(event);
			} else if (penState == PEN_STATE_UNKNOW) {
				// The first move beyond SCROLL_TOLERANCE decides the gesture. Starting in a
				// heading band sets the index to -1, which lets the find...ScrollAware calls pick
				// a border near the start point. A picked row wins over a column; next, a drag
				// from the selection's bottom-right cell stretches it outside selection mode, and
				// anything else scrolls.
				float offsetX = Math.abs(x - oldX);
				float offsetY = Math.abs(y - oldY);
				if (offsetX * offsetX + offsetY * offsetY > SCROLL_TOLERANCE * SCROLL_TOLERANCE) {

					int col, row;

					if (y >= 0 && y <= getHeadingRowHeightInPixels()) {
						columnToResize = -1;
					}
					if (x >= 0 && x <= getHeadingRowHeightInPixels()) {
						rowToResize = -1;
					}

					col = findColumnByXScrollAware(oldX - getLastHeadingColumnWidth());
					row = findRowByYScrollAware(oldY - getLastHeadingRowHeight());
					if (rowToResize >= 0) {
						// start resizing row
						oldY = getRowY(1 + rowToResize);
						// oldY becomes the screen y of the row's bottom border: the next row's
						// offset, minus scrollY unless the row is frozen, plus 2 and the heading
						// height.
						if (tableSheet.hasFreez() && tableSheet.freezRows() > rowToResize) {
							oldY -= freezScrollY;
						} else {
							oldY -= scrollY + freezScrollY;
						}
						oldY += 2;
						oldY += getHeadingRowHeightInPixels();
						_originalSize = getRowHeightInPixels(rowToResize);
						_originalSize = unitConverter.pixelsToTwips(_originalSize);
						penState = PEN_STATE_RESIZE_ROW;
						handled = true;
					} else if (columnToResize >= 0) {
						// start resizing column
						oldX = getColumnX(1 + columnToResize);

						// Columns follow the same steps; the heading width is recomputed from the
						// visible range and kept in headColWidth for addColumnWidth.
						if (tableSheet.hasFreez() && tableSheet.freezCols() > columnToResize) {
							oldX -= freezScrollX;
						} else {
							oldX -= freezScrollX + scrollX;
						}

						oldX += 2;

						int left = scrollX + freezScrollX;
						int top = scrollY + freezScrollY;

						Rect visibleRect = new Rect(left, top, left + getWidth(), top + getHeight());
						int row1 = findFirstVisibleRow(visibleRect);
						int row2 = findLastVisibleRow(visibleRect);
						int col1 = findFirstVisibleColumn(visibleRect);
						int col2 = findLastVisibleColumn(visibleRect);

						TableRange visibleRange = new TableRange(row1, row2, col1, col2);
						this.headColWidth = getHeadingColumnWidthInPixels(visibleRange);

						oldX += headColWidth;

						// Starting width in 1/256 character units; e.g. 80 pixels with an 8 pixel
						// character gives 2560.
						_originalSize = getColumnWidthInPixels(columnToResize);
						_originalSize = 256 * _originalSize / getDefaultCharWidthInPixels();
						penState = PEN_STATE_RESIZE_COLUMN;

						handled = true;
					} else if (selection.right == col && selection.bottom == row && selectionMode == false) {
						// start resizing selection
						penState = PEN_STATE_RESIZE_SELECTION;
						// The current top-left becomes the anchor for the stretch.
						selectionTop = selection.top;
						selectionLeft = selection.left;
						handled = true;
					} else {
						// start scrolling
						penState = PEN_STATE_SCROLL;
					}
				}
			}
			break;
		default:
			handled = false;
			break;
		}

		if (handled) {
			return true;
		} else {
			return super.onTouchEvent(event);
		}
	}

	/**
	 * Scrolls down by the last frame's height minus the frozen band, then selects the row now
	 * under the old selection's screen y, keeping the column. A y above the freeze line is first
	 * moved just below it, and onDraw must have run once.
	 */
	public void pageDown() {
		int y = getRowScreenY(selection.top);

		if (y < lastFreezeY)
			y = lastFreezeY + 2;

		scrollBy(0, lastVisibleRect.height() - lastFreezeY);
		selectCell(findRowByYScrollAware(y), selection.left);
	}

	/**
	 * Scrolls up by the same amount and selects the row under the old selection's screen y.
	 */
	public void pageUp() {
		int y = getRowScreenY(selection.top);
		scrollBy(0, -(lastVisibleRect.height() - lastFreezeY));
		selectCell(findRowByYScrollAware(y), selection.left);
	}

	/**
	 * Recalculates every formula, then rebuilds the offsets and caches so the results redraw;
	 * nothing happens without a workbook.
	 */
	public void recalculateSheets() {
		if (workBook != null) {
			workBook.recalculateFormulas(workBook);
			invalidateSheetData();
		}
	}

	public int scrollX() {
		return scrollX;
	}

	public int scrollY() {
		return scrollY;
	}

	/**
	 * Scans from (_row, _col), or the selection's top-left for -1, back to minRow. The first row
	 * is searched from _col down to minCol, and later rows from maxCol. The start cell is tested,
	 * so starting at the last hit finds it again. A hit stores its position, and running out sets
	 * _searchResult to 0.
	 */
	public void searchBackwards(SearchParameters param) {
		int currentCol = param._col;
		int currentRow = param._row;

		if (currentCol == -1) {
			currentCol = selection.left;
		}

		if (currentRow == -1) {
			currentRow = selection.top;
		}

		if (param._dataFormater == null) {
			param._dataFormater = new HSSFDataFormatter();
		}
		int minRow;
		int maxCol;
		int minCol;

		// -1 in _firstRowFilter means no range filter, so the whole sheet width is searched back
		// to row 0.
		if (param._firstRowFilter == -1) {
			minCol = 0;
			minRow = 0;
			maxCol = tableSheet.getAbsoluteMaxNumColumns();
		} else {
			minCol = param._firstCellFilter;
			maxCol = param._lastCellFilter;
			minRow = param._firstRowFilter;
		}

		HSSFCell currentCell = null;
		for (int r = currentRow; r >= minRow; --r) {
			for (int c = currentCol; c >= minCol; --c) {
				currentCell = tableSheet.getCellAt(r, c);
				if (currentCell == null) {
					continue;
				}

				if (checkCell(currentCell, param)) {
					// result found
					param._row = r;
					param._col = c;
					return;
				}
			}
			currentCol = maxCol;

		}
		// if there is no result
		param._searchResult = 0;
	}

	/**
	 * Forward counterpart: rows from _row to maxRow, the first from _col and later ones from
	 * minCol; the start cell is tested here too.
	 */
	public void searchForward(SearchParameters param) {
		int currentCol = param._col;
		int currentRow = param._row;

		if (currentCol == -1) {
			currentCol = selection.left;
		}

		if (currentRow == -1) {
			currentRow = selection.top;
		}

		if (param._dataFormater == null) {
			param._dataFormater = new HSSFDataFormatter();
		}
		int maxRow;
		int maxCol;
		int minCol;

		if (param._firstRowFilter == -1) {
			minCol = 0;
			maxCol = tableSheet.getAbsoluteMaxNumColumns();
			maxRow = tableSheet.getAbsoluteMaxNumRows();
		} else {
			minCol = param._firstCellFilter;
			maxCol = param._lastCellFilter;
			maxRow = param._lastRowFilter;
		}

		HSSFCell currentCell = null;
		for (int r = currentRow; r <= maxRow; ++r) {
			for (int c = currentCol; c <= maxCol; ++c) {
				currentCell = tableSheet.getCellAt(r, c);
				if (currentCell == null) {
					continue;
				}

				if (checkCell(currentCell, param)) {
					// result found
					param._row = r;
					param._col = c;
					return;
				}
			}
			currentCol = minCol;

		}
		// if there is no result
		param._searchResult = 0;
	}

	public void selectAll() {
		selection.selectAll();
		postInvalidate();
	}

	/**
	 * In selection mode this extends from the anchor, since initSelection honours selectionMode;
	 * the listener then gets the new cell's text and comment.
	 */
	public boolean selectCell(int nRow, int nCol) {
		initSelection(nRow, nCol);
		if (!makeSelectionVisible(getHeight(), getWidth())) {
			invalidate();
		}
		cellManagementListener.handleCellText(getCurrentCellText(true), getCurrentCellPosition());
		handleCellComment();
		return true;
	}

	/**
	 * Only the top row of the selection is checked; e.g. A1:C5 with B1 merged and A1 plain sets
	 * both flags. An inverted selection returns both flags false.
	 */
	public SelectionMerge selectionHasMerge() {
		SelectionMerge result = new SelectionMerge();

		int row = selection.top;
		if (row > selection.bottom) {
			return result;
		}
		HSSFCell currentCell;
		for (int col = selection.left; col <= selection.right; ++col) {
			currentCell = tableSheet.getCellAt(row, col);

			if ((currentCell != null) && (currentCell.GetMerge() != null)) {
				// we have a merged cell within!
				result.bHasMerged = true;
			} else {
				// we have a not-merged cell
				result.bHasNonMerged = true;
			}
		}
		return result;
	}

	/**
	 * Reports the current cell to the new listener at once, so the listener must not be null.
	 */
	public void setCellManagementListener(CellManagementListener listener) {
		cellManagementListener = listener;
		cellManagementListener.handleCellText(getCurrentCellText(true), getCurrentCellPosition());
	}

	/**
	 * Turning it on anchors at the current top-left and sets the stretch state, so the next moves
	 * extend the range; turning it off leaves the pen state as it is.
	 */
	public void setSelectionMode(boolean mode) {
		selectionMode = mode;
		if (mode == true) {
			selectionTop = selection.top;
			selectionLeft = selection.left;
			penState = PEN_STATE_RESIZE_SELECTION;
		}
	}

	/**
	 * The order matters: caches reset, selection back to A1 and scroll zeroed, then offsets
	 * rebuilt (rows, then columns) before initFreezeScroll, which reads them. When a different
	 * workbook arrives, the old one's view observer is cleared before it is replaced.
	 */
	private void setSheet(TableSheetInterface sheetImplementation, HSSFWorkbook workBook) {
		tableSheet = sheetImplementation;
		if (this.workBook != workBook) {
			if (this.workBook != null)
				this.workBook.setViewObserver(null);
			this.workBook = workBook;
		}
		invalidateCache();
		initSelection(0, 0);

		scrollX = scrollY = 0;
		freezScrollX = freezScrollY = 0;
		postInvalidate();

		initRHArr();
		initCWArr();
		initFreezeScroll();

		cellManagementListener.handleCellText(getCurrentCellText(true), getCurrentCellPosition());
	}

	/**
	 * Wraps the sheet, sets it, then re-collects its charts and pictures; the listener hears of
	 * the change later through post.
	 */
	public void setSheet(final int sheetId, HSSFWorkbook workBook) {
		this.abortAnimation();
		TableSheetInterface sheetInterface = new SheetData(workBook.getSheetAt(sheetId));
		this.setSheet(sheetInterface, workBook);
		this.sheetIndex = sheetId;
		getChartsAndPictures();
		this.postInvalidate();
		post(new Runnable() {

			@Override
			public void run() {
				if (viewListener != null) {
					viewListener.sheetChanged(sheetId);
				}
			}
		});
	}

	public void setTableViewListener(TableViewListener listener) {
		viewListener = listener;
	}

	/**
	 * @deprecated {@link #setZoom(int, int, int)}
	 */
	@Deprecated
	public void setZoom(int nZoom) {
		// Keeps the view centre on the same sheet point: convert it to 100 percent units, change
		// the zoom, then convert back. E.g. at 100 percent, scrollX 400 and width 800 put the
		// centre at 800, and at 125 percent scrollX becomes 1000 - 400 = 600. Integer division can
		// shift the result by a pixel.
		if (nZoom <= MAX_ZOOM && nZoom >= MIN_ZOOM) {
			int viewCenterX = this.getWidth() / 2;
			int viewCenterY = this.getHeight() / 2;
			int x = (viewCenterX + scrollX) * 100 / _zoomPercent;
			int y = (viewCenterY + scrollY) * 100 / _zoomPercent;
			int fx = (freezScrollX) * 100 / _zoomPercent;
			int fy = (freezScrollY) * 100 / _zoomPercent;
			_zoomPercent = nZoom;
			unitConverter.setZoom(_zoomPercent);
			invalidateCacheForZoom();
			scrollX = x * _zoomPercent / 100 - viewCenterX;
			scrollY = y * _zoomPercent / 100 - viewCenterY;
			freezScrollX = fx * _zoomPercent / 100;
			freezScrollY = fy * _zoomPercent / 100;
			initRHArr();
			initCWArr();
			validateScroll();
			invalidate();

			if (scaleListener != null)
				scaleListener.onPageScaleChanged();
		}

	}

	/**
	 * Same as setZoom(int), but keeps the view point (x, y) fixed instead of the centre.
	 */
	@Override
	public void setZoom(int nZoom, int x, int y) {
		if (nZoom <= MAX_ZOOM && nZoom >= MIN_ZOOM) {
			int x1 = (x + scrollX) * 100 / _zoomPercent;
			int y1 = (y + scrollY) * 100 / _zoomPercent;
			int fx = (freezScrollX) * 100 / _zoomPercent;
			int fy = (freezScrollY) * 100 / _zoomPercent;
			_zoomPercent = nZoom;
			unitConverter.setZoom(_zoomPercent);
			invalidateCacheForZoom();
			scrollX = x1 * _zoomPercent / 100 - x;
			scrollY = y1 * _zoomPercent / 100 - y;
			freezScrollX = fx * _zoomPercent / 100;
			freezScrollY = fy * _zoomPercent / 100;
			initRHArr();
			initCWArr();
			validateScroll();
			invalidate();
			if (scaleListener != null)
				scaleListener.onPageScaleChanged();
		}
	}

	/**
	 * setZoom ignores an out-of-range step, e.g. zoomIn at 275.
	 */
	public void zoomIn() {
		setZoom(_zoomPercent + ZOOM_STEP);
	}

	public void zoomOut() {
		setZoom(_zoomPercent - ZOOM_STEP);
	}

	/**
	 * Of these, only handleError and sheetChanged are called by this class.
	 */
	public interface TableViewListener {

		public void activeChartDeleted();

		public void chartInserted(int chartType);

		public void handleError(Throwable e);
		
		public void onModified();

		public void sheetChanged(int toWhat);

		public void sheetDeleted(int chartType);

		public void sheetRenamed(String newName);
	}

	/**
	 * commitCellText runs before a tap or move changes the selection outside selection mode;
	 * handleCellText receives the active cell's text and A1 position after changes.
	 */
	public interface CellManagementListener {

		void commitCellText();

		void handleCellText(String text, String position);

		void showCellComment(String comment);
	}

	/**
	 * class to hold cell merge results
	 * 
	 * <p>
	 * bHasMerged - there is a merged cell in the selection <br />
	 * bHasNonMerged - there is not a merged cell in the selection
	 */
	public class SelectionMerge {
		// has the selection at least one cell belonging to a merge area
		public boolean bHasMerged = false;
		// has the selection a cell not belonging to a merge area
		public boolean bHasNonMerged = false;

	}

	public boolean isHeaderVisible() {
		return headerVisible;
	}

	public void setHeaderVisible(boolean headerVisible) {
		this.headerVisible = headerVisible;
	}

	public FileType getFileType() {
		return fileType;
	}

	public void setFileType(FileType fileType) {
		this.fileType = fileType;
	}

	@Override
	public void destroy() {

	}

	@Override
	public WorkBookViewController getController() {
		return excelViewer;
	}

	@Override
	public View asView() {
		return this;
	}

	/**
	 * Returns the previous listener so the caller can restore it.
	 */
	public InternalCopyListener setInternalCopyListener(InternalCopyListener changeListener) {
		InternalCopyListener tmp = this.copyListener;
		this.copyListener = changeListener;
		return tmp;
	}

	public void setPageScaleListener(DocumentViewController.PageScaleListener changeListener) {
		this.scaleListener = changeListener;
	}
	
	public void setPageClickListener(PageClickListener changeListener) {
		this.clickListener = changeListener;
	}
}

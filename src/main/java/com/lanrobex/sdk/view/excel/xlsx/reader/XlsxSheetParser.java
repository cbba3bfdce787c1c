/*
 * Parses one worksheet or chartsheet XML part of an XLSX package from a stream of SAX-style start
 * and end events, and writes what it finds into an HSSF sheet: rows, cells with their values,
 * styles and formulas, column widths, sheet defaults, grid visibility, frozen panes, merged
 * regions and drawing relationship ids. m_state records which element the parser is inside.
 * HandleElementStart and HandleElementEnd send every event to the handler pair for that state.
 * Each handler moves to a child state on a start tag and back to its parent state on its own end
 * tag. Cell text is gathered through the inherited m_value and m_addValue members and is written
 * to the cell when its c element closes, with shared-string indexes resolved through the strings
 * parser and style indexes through the styles parser.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import android.util.Log;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCell;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCellStyle;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFComment;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFRichTextString;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFRow;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSheet;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.CellRangeAddress;
import com.lanrobex.sdk.view.poi.ss.util.CellReference;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class XlsxSheetParser extends XlsxBaseHandler 
{
	/**
	 * Parser states held in m_state; each names the element whose children are being handled, and
	 * ParseInit covers both the time before the root element and the time after it closes.
	 */
	protected	class	StateCode
	{		
		public static final int	ParseInit = 0;
		public static final	int ParseWorksheet = 1;
		public static final int	ParseSheetData = 2;
		public static final int	ParseSheetViews = 3;
		public static final	int ParseCols = 4;
		public static final	int ParseChartSheet = 5;
		public static final	int ParseMergeCells = 6;
		public static final int	ParseRow = 7;
		public static final int	ParseSheetView = 8;		
		public static final int	ParseCell = 9;
		public static final int	ParseValue = 10;		
		public static final int ParseRichTextInline = 11;
		public static final int ParseRichTextRun = 12;		
		public static final	int ParsePhoneticRun = 13;				
	}
	
	/**
	 * Value kinds taken from a cell's t attribute; N is also the kind used when t is absent or
	 * holds a value handleCell does not list.
	 */
	protected class CellType {
		public static final int B = 0;
		public static final int E = 1;
		public static final int INLINESTR = 2;
		public static final int N = 3;
		public static final int S = 4;		
		public static final int STR = 5;
	}
	
	protected	int				m_state;
	/**
	 * Row being filled; it stays null when handleRow reaches the 65535 row limit, and then
	 * handleCell ignores every cell of that row.
	 */
	protected	HSSFRow			m_row;	
	/**
	 * Cell receiving the current value; it is null when there is no row or the column falls
	 * outside 0..255, and then addValueToCell only logs.
	 */
	protected	HSSFCell		m_cell;	
	protected	HSSFWorkbook	m_workbook;
	protected	HSSFSheet		m_sheet;
	/**
	 * May be null; a t="s" cell then keeps its raw index text as a string.
	 */
	protected	XlsxStringsParser	m_sharedStrings;
	protected	XlsxStylesParser	m_stylesParser;	
	/**
	 * Zero-based index of the last row created; it starts at -1 so that a first row without an r
	 * attribute lands on 0.
	 */
	protected	int				m_rowID;
	protected	int				m_cellID;
	protected	String			m_zipEntry;	
	/**
	 * Formula text of the current cell; it is cleared to null at each c start and appended to by
	 * parseFormula.
	 */
	protected	String			m_formula;
	protected	int				m_cellType;
	/**
	 * True only while the current cell has t="s", which tells addValueToCell to look the value up
	 * in the shared strings.
	 */
	protected	boolean			m_bSString;
	protected	ArrayList<String>	m_arrID;
	protected	boolean			m_bChartSheet;
	protected	long			m_MaxDigitW;
	protected	long			m_rowHeight;	
	/**
	 * Set once a col element starts past column index 50; every later col element is then ignored.
	 */
	protected	boolean			m_bSkipWidth;
	protected	boolean m_bDrawing = false;
	protected	ArrayList<String>	m_drawingID;
	protected String m_activePane;
	protected	long			m_lastCell;
	
	/**
	 * Running one-based counters, used only to build a reference for a c element that has no r
	 * attribute; rowIdx grows per row, and columnIdx grows per cell and goes back to 1 at each row
	 * end.
	 */
	protected int rowIdx = 1;
	protected int columnIdx = 1;
	
	public	XlsxSheetParser(HSSFWorkbook workbook, HSSFSheet sheet, XlsxStringsParser sharedStrings, XlsxStylesParser styles, String sheetFolder)
	{
		// If sheet, workbook or styles is null, the constructor returns before storing anything
		// and every field keeps its Java default; sharedStrings alone may be null. sheetFolder is
		// the zip entry name that openZipEntry later opens.
		super();
		
		if ((null == sheet) || (null == workbook) || (null == styles))
			return;
		
		m_sharedStrings = sharedStrings;		
		m_stylesParser = styles;		
		m_workbook = workbook;		
		m_sheet = sheet;
		m_state = StateCode.ParseInit;		
		m_rowID = -1;
		m_lastCell = 0;
		m_bSString = false;
		m_arrID = null;
		m_bChartSheet = false;
		m_MaxDigitW = 5;
		m_rowHeight = -1;
		m_activePane = null;
		m_zipEntry = new	String(sheetFolder);
		m_formula = null;
		m_bSkipWidth = false;
	
		m_sheet.setGridsPrinted(true); 

		m_bDrawing = false;
		m_drawingID = null;		
	}
	
	@Override
	protected	boolean	openZipEntry()
	{
		// Opens the entry named in the constructor on the inherited m_zip; it returns false
		// without trying when either one is null.
		boolean	result = false; 
		if ((null != this.m_zip) && (null != this.m_zipEntry))
			result = this.m_zip.openStream(this.m_zipEntry);
		return	result;
	}

	@Override
	protected	boolean HandleElementStart(String uri, String localName, Attributes atts)
	{
		// Routes a start tag to the handler for the current state. The default case covers
		// ParseInit, where only a worksheet or chartsheet root moves the parser on; a chartsheet
		// root also marks the HSSF sheet as a chart sheet.
		boolean	result = true;
		
		switch (this.m_state)
		{
		case StateCode.ParseWorksheet:
			result = this.handleElementStartBase(uri, localName, atts);
			break;
		case StateCode.ParseSheetData:
			result = this.handleElementStartSheet(uri, localName, atts);
			break;
		case StateCode.ParseRow:
			result = this.handleElementStartRow(uri, localName, atts);
			break;
		case StateCode.ParseValue:
			result = this.handleElementStartCell(uri, localName, atts);
			break;
		case StateCode.ParseCols:
			result = this.handleElementStartCols(uri, localName, atts);
			break;		
		case StateCode.ParseChartSheet:
			result = this.handleElementStartChartBase(uri, localName, atts);
			break;
		case StateCode.ParseSheetViews:
			result = this.handleElementStartViews(uri, localName, atts);
			break;
		case StateCode.ParseSheetView:
			result = this.handleElementStartView(uri, localName, atts);
			break;
		case StateCode.ParseMergeCells:
			result = this.handleElementStartMergeCells(uri, localName, atts);
			break;
		case StateCode.ParseRichTextInline:
			result = this.handleElementStartIS(uri, localName, atts);
			break;
		case StateCode.ParseRichTextRun:
			result = this.handleElementStartR(uri, localName, atts);
			break;
		case StateCode.ParsePhoneticRun:
			result = this.handleElementStartRPH(uri, localName, atts);
			break;				
		default:
			if (0 == localName.compareTo("worksheet"))
			{
				this.m_state = StateCode.ParseWorksheet;
			}
			else if (0 == localName.compareTo("chartsheet"))
			{					
				this.m_state = StateCode.ParseChartSheet;
				m_bChartSheet = true;
				if (null != m_sheet)
					m_sheet.setChartSheet(true);												
			}
			break;
		}		
		
		return	result;
	}

	@Override
	protected	boolean HandleElementEnd(String uri, String localName)
	{
		// Mirrors the start dispatch; end tags in states without a case are ignored, and each
		// handler returns the parser to the parent state when its own element closes.
		boolean	result = true;
		
		switch (this.m_state)
		{
		case StateCode.ParseWorksheet:
			result = this.handleElementEndBase(uri, localName);
			break;
		case StateCode.ParseSheetData:
			result = this.handleElementEndSheet(uri, localName);
			break;
		case StateCode.ParseRow:
			result = this.handleElementEndRow(uri, localName);
			break;
		case StateCode.ParseValue:
			result = this.handleElementEndCell(uri, localName);
			break;
		case StateCode.ParseCols:
			result = this.handleElementEndCols(uri, localName);
			break;
		case StateCode.ParseChartSheet:
			result = this.handleElementEndChartBase(uri, localName);
			break;
		case StateCode.ParseSheetViews:
			result = this.handleElementEndViews(uri, localName);
			break;
		case StateCode.ParseSheetView:
			result = this.handleElementEndView(uri, localName);
			break;
		case StateCode.ParseMergeCells:
			result = this.handleElementEndMergeCells(uri, localName);
			break;
		case StateCode.ParseRichTextInline:
			result = this.handleElementEndIS(uri, localName);
			break;
		case StateCode.ParseRichTextRun:
			result = this.handleElementEndR(uri, localName);
			break;
		case StateCode.ParsePhoneticRun:
			result = this.handleElementEndRPH(uri, localName);
			break;				
		default:
			break;
		}

		return	result;	
	}	
	
	protected void handleDrawing(Attributes atts)
	{
		// Reads the r:id attribute in the package relationships namespace; a drawing element
		// without that attribute still sets m_bDrawing but adds no id.
		int idx = atts.getIndex("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (-1 != idx)
		{
			String rId = atts.getValue(idx);
			addDrawing(rId);
		}
	}
	
	//
	// Parsing method
	//
	
	protected boolean handleElementStartBase(String uri, String localName, Attributes atts) {
		// Inside the worksheet root, moves into the child sections that have their own states.
		// drawing and sheetFormatPr are handled here directly because all their data sits in
		// attributes, and any other element is passed over.
		if (0 == localName.compareTo("sheetData"))
		{
			m_state = StateCode.ParseSheetData;
		}
		else if (0 == localName.compareTo("cols"))
		{
			m_state = StateCode.ParseCols;
		}
		else if (0 == localName.compareTo("drawing"))
		{
			m_bDrawing = true;
			handleDrawing(atts);
		}
		else if (0 == localName.compareTo("sheetViews"))
		{
			m_state = StateCode.ParseSheetViews;
		}
		else if (0 == localName.compareTo("mergeCells"))
		{
			m_state = StateCode.ParseMergeCells;
		}
		else if (0 == localName.compareTo("sheetFormatPr"))
		{
			setDefaultValue(atts);
		}						
		return true;
	}

	protected void setDefaultValue(final Attributes atts) {
		if (null != m_sheet) {
			// defaultColWidth is rounded to whole characters, so 8.43 becomes 8, while
			// defaultRowHeight is set in points unchanged; a non-numeric value makes Float.valueOf
			// throw.
			String valW = atts.getValue("defaultColWidth");
			if (null != valW) {
				float w = Float.valueOf(valW);
				m_sheet.setDefaultColumnWidth(Math.round(w));
			}

			String valH = atts.getValue("defaultRowHeight");
			if (null != valH) {
				float h = Float.valueOf(valH);
				m_sheet.setDefaultRowHeightInPoints(h);
			}
		}
	}
	
	protected boolean handleElementEndBase(String uri, String localName) {
		// Closing the worksheet root finishes the sheet: each merged region was added with
		// addMergedRegionWithoutInit, and InitMerges runs once here after all of them are known.
		if (0 == localName.compareTo("worksheet"))
		{
			m_state = StateCode.ParseInit;			
			if (null != m_sheet)
				m_sheet.InitMerges();
		}
		return true;
	}
		
	protected boolean handleElementStartChartBase(String uri, String localName, Attributes atts) {
		// A chartsheet carries no cell data, so only its drawing reference is kept.
		if (0 == localName.compareTo("drawing"))
		{
			m_bDrawing = true;
			handleDrawing(atts);
		}
		return true;
	}

	protected boolean handleElementEndChartBase(String uri, String localName) {
		if (0 == localName.compareTo("chartsheet"))
		{
			m_state = StateCode.ParseInit;
		}
		return true;
	}
	
	protected boolean handleElementStartSheet(String uri, String localName,
			Attributes atts) {
		// Inside sheetData only row elements are accepted; anything else records EBadXml in the
		// inherited m_err and returns false. rowIdx is advanced after handleRow, so the row's
		// cells see the increased value.
		boolean bContinue = false;
		
		if (0 != localName.compareTo("row")) {
			m_err = EParseErr.EBadXml;	
		}
		else {
			m_state = StateCode.ParseRow;
			handleRow(atts);
			bContinue = true;
			rowIdx++;
		}	
		
		return bContinue;		
	}

	protected boolean handleElementEndSheet(String uri, String localName) {

		if (0 == localName.compareTo("sheetData"))
		{
			this.m_state = StateCode.ParseWorksheet;
		}
		return true;
		
	}
	
	protected boolean handleElementStartRow(String uri, String localName, Attributes atts) {
		// Starting a c element resets the cell type and formula before handleCell reads the
		// attributes, so nothing carries over from the previous cell; columnIdx advances only
		// after handleCell has used it.
		if (0 == localName.compareTo("c"))
		{
			this.m_cellType = CellType.N;
			this.m_formula = null;
			this.m_state = StateCode.ParseValue;
			this.handleCell(atts);		
			columnIdx++;
		}		
		return true;
	}
	
	protected boolean handleElementEndRow(String uri, String localName) {
		if (0 == localName.compareTo("row"))
		{
			this.m_state = StateCode.ParseSheetData;
			columnIdx = 1;
		}
		return true;
	}

	protected boolean handleElementStartCell(String uri, String localName, Attributes atts) {
		// Both v and f raise the inherited m_addValue flag while their text arrives; is switches
		// to inline rich-text handling.
		if (0 == localName.compareTo("v"))
		{
			this.m_addValue = true;
		}
		else if (0 == localName.compareTo("f"))
		{
			this.m_addValue = true;
		}
		else if (0 == localName.compareTo("is"))		
			this.m_state = StateCode.ParseRichTextInline;
		return true;
	}
	
	protected boolean handleElementEndCell(String uri, String localName) {

		// When c closes, the gathered text becomes the cell value and is then reset. When f
		// closes, its text moves into m_formula and the value is reset at once, so the formula
		// text is not also written as the cell's value.
		if (0 == localName.compareTo("c"))
		{
			this.m_state = StateCode.ParseRow;
			this.addValueToCell(this.m_value);
			this.resetValue();				
		}
		else if (0 == localName.compareTo("v"))		
		{
			this.m_addValue = false;
		}
		else if (0 == localName.compareTo("f"))
		{
			this.m_addValue = false;
			this.parseFormula(this.m_value);
			this.resetValue();
		}
		return true;
	}

	protected	boolean handleElementStartIS(String uri, String localName, Attributes atts)
	{
		// Within is, the text of a plain t is collected directly, while r and rPh move to their
		// own states.
		if (0 == localName.compareTo("t"))
		{
			this.m_addValue = true;
		}
		else if (0 == localName.compareTo("r"))		
			this.m_state = StateCode.ParseRichTextRun;
		else if (0 == localName.compareTo("rPh"))
			this.m_state = StateCode.ParsePhoneticRun;					
		return	true;
	}
	
	protected	boolean handleElementEndIS(String uri, String localName)
	{
		if (0 == localName.compareTo("t"))
		{
			this.m_addValue = false;
		}
		// Closing is returns to ParseValue, so the enclosing c end tag is still handled by
		// handleElementEndCell.
		if (0 == localName.compareTo("is"))
		{
			this.m_state = StateCode.ParseValue;
		}
		return	true;
	}	

	protected	boolean handleElementStartR(String uri, String localName, Attributes atts)
	{
		// Inside a run only t raises the collect flag.
		if (0 == localName.compareTo("t"))
		{
			this.m_addValue = true;
		}				
		return	true;
	}
	
	protected	boolean handleElementEndR(String uri, String localName)
	{
		if (0 == localName.compareTo("t"))
		{
			this.m_addValue = false;
		}
		// Closing r returns to the inline string state, so the t text of successive runs is
		// gathered under the same cell.
		if (0 == localName.compareTo("r"))
		{
			this.m_state = StateCode.ParseRichTextInline;
		}
		return	true;
	}
	
	protected	boolean handleElementStartRPH(String uri, String localName, Attributes atts)
	{
		if (0 == localName.compareTo("t"))
		{

		}		
		return	true;
	}

	protected	boolean handleElementEndRPH(String uri, String localName)
	{
		// Closing t drops the collect flag, and closing rPh returns to the inline string state.
		if (0 == localName.compareTo("t"))
		{
			this.m_addValue = false;
		}
		else if (0 == localName.compareTo("rPh"))
		{
			this.m_state = StateCode.ParseRichTextInline;
		}						
		return	true;
	}		

	protected void handleRow(final Attributes atts) {
		// Creates the HSSF row for a row element. Its index is m_rowID plus one, raised to the r
		// attribute (made zero-based) when that is larger, so rows never go backward. Example: a
		// first row with r="3" moves m_rowID from -1 to 0 and then to 2, and a following row
		// without r gets 3.
		m_row = null;
		int rowIndex = -1, styleIndex = -1;
		
		int idx = atts.getIndex("r");
		if (-1 != idx) {
			rowIndex = -1 + Integer.valueOf(atts.getValue(idx)); // index from 0
		}
		
		String styleIdx = null;
		idx = atts.getIndex("s");
		if (-1 != idx)
			styleIdx = atts.getValue(idx);
		
		boolean customFormat = false;
		idx = atts.getIndex("customFormat");
		if (-1 != idx) {
			String val = atts.getValue(idx);
			if ("true".equals(val) || "1".equals(val))
				customFormat = true;
		}
		
		String height = null;
		boolean customHeight = false;
		idx = atts.getIndex("ht");
		if (-1 != idx) {
			height = atts.getValue(idx);
			customHeight = true;
		}

		boolean hidden = false;
		String hiddenVal = null;
		idx = atts.getIndex("hidden");
		if (-1 != idx) {
			hiddenVal = atts.getValue(idx);
			hidden = true;
		}		

		m_rowID++;
		
		if (-1 != rowIndex) {
			if (rowIndex > m_rowID)
				m_rowID = rowIndex;
		}
		
		// Rows at index 65535 or above are not created, and m_row stays null.
		if (m_rowID < 65535)
		{
			m_row = m_sheet.createRow(m_rowID);
			
			if (customHeight) {
				float h = Float.valueOf(height);
				m_row.setHeightInPoints(h);
			}
				
			// A row style is applied only when customFormat is "true" or "1", s is present, and
			// the index is below the workbook's style count.
			if (customFormat && (null != styleIdx)) {
				styleIndex = Integer.valueOf(styleIdx);				
				if ((0 <= styleIndex) && (styleIndex < m_workbook.getNumCellStyles())) {	
					HSSFCellStyle style = m_stylesParser.getStyle(styleIndex);
					if (null != style)
						m_row.setRowStyle(style);
				}
			}
			
			if (hidden)
			{
				// Only the literal value "1" collapses the row to zero height.
				if ("1".equals(hiddenVal))
					m_row.setZeroHeight(true);
			}				
		}
	}

	protected void handleCell(final Attributes atts) {

		// Places a c element in the current row. The column comes from the letters of its
		// reference, the value kind from t, and the style from s.
		if (null != m_row) {

			m_cell = null;

			String keyID = null, valType = null, valStyle = null;

			int idx = atts.getIndex("r");
			if (-1 != idx) {
				keyID = atts.getValue(idx);
			}
			else {
				// no reference given: build it from the running column and row counters
				keyID = columnLetters(columnIdx) + String.valueOf(rowIdx);
				Log.e("office sdk", "rValue="+keyID);
			}

			idx = atts.getIndex("t");
			if (-1 != idx) {
				valType = atts.getValue(idx);
			}

			idx = atts.getIndex("s");
			if (-1 != idx) {
				valStyle = atts.getValue(idx);
			}

			int styleIndex = -1;
			// getCellIndex reads only the letters, so for a built reference the digits from rowIdx
			// do not affect the column; the row itself is m_row. Example: "C7" gives column 2.
			idx = getCellIndex(keyID);
			m_bSString = false;

			if (null == valType) {
				this.m_cellType = CellType.N;
			}
			else if (0 == valType.compareTo("s")) {
				m_bSString = true;
				this.m_cellType = CellType.S;
			}
			else if (0 == valType.compareTo("b")) {
				this.m_cellType = CellType.B;
			}
			else if (0 == valType.compareTo("e")) {
				this.m_cellType = CellType.E;
			}
			else if (0 == valType.compareTo("inlineStr")) {
				this.m_cellType = CellType.INLINESTR;
			}
			else if (0 == valType.compareTo("str")) {
				this.m_cellType = CellType.STR;
			}					
			else if (0 == valType.compareTo("n")) {
				this.m_cellType = CellType.N;
			}
			
			// Columns outside 0..255 get no cell, which leaves m_cell null so the value is dropped
			// later.
			if ((0 <= idx) && (idx < 256))
			{
				m_cell = m_row.createCell(idx);
				m_cellID = idx;
				if (null != valStyle)				
				{
					styleIndex = Integer.valueOf(valStyle);						
					// A style index at or beyond getNumCellStyles is ignored, and the cell keeps
					// its default style.
					if ((0 <= styleIndex) && (styleIndex < m_workbook.getNumCellStyles()))
					{	
						HSSFCellStyle style = m_stylesParser.getStyle(styleIndex);	
						if (null != style)
							m_cell.setCellStyle(style);
					}
				}				
			}
		}			
	}
	
	//
	// View
	//		
	
	protected void parseSheetView(final Attributes atts)
	{
		// Grid lines stay visible unless showGridLines is exactly "0"; a missing attribute also
		// means visible.
		if (null == m_sheet)
			return;
		int idx = atts.getIndex("showGridLines");
		if (-1 == idx)
		{
			m_sheet.setGridVisible(true); // visible by default
		}
		else
		{				
			String val = atts.getValue(idx);
			if (0 != val.compareTo("0"))
				m_sheet.setGridVisible(true);
			else
				m_sheet.setGridVisible(false);
		}			
	}
	
	protected boolean handleElementStartViews(String uri, String localName, Attributes atts)
	{
		boolean	bRes = true;

		// Each sheetView applies its own attributes first, and then its pane children are read in
		// ParseSheetView until it closes.
		if (0 == localName.compareTo("sheetView"))
		{
			this.parseSheetView(atts);
			this.m_state = StateCode.ParseSheetView;
		}		
		return	bRes;
	}
	
	protected boolean handleElementEndViews(String uri, String localName)
	{
		boolean	bRes = true;
		if (0 == localName.compareTo("sheetViews"))
		{
			this.m_state = StateCode.ParseWorksheet;					
		}						
		return	bRes;
	}
	
	protected	boolean handleElementStartMergeCells(String uri, String localName, Attributes atts)
	{
		boolean result = true;
		
		// Each mergeCell registers one region; the regions are finalized later when the worksheet
		// closes.
		if (0 == localName.compareTo("mergeCell"))
		{
			this.parseMerge(atts);
		}		
		return	result;
	}
	
	protected	boolean handleElementEndMergeCells(String uri, String localName)
	{
		boolean result = true;
		
		if (0 == localName.compareTo("mergeCells"))
		{
			this.m_state = StateCode.ParseWorksheet;					
		}					
		return	result;
	}	
	
	protected	boolean handleElementEndCols(String uri, String localName)
	{
		boolean	bRes = true;		
		if (0 == localName.compareTo("cols"))
		{
			this.m_state = StateCode.ParseWorksheet;					
		}
		return	bRes;
	}

	protected	boolean handleElementStartView(String uri, String localName, Attributes atts)
	{
		boolean result = true;
		
		// Only the pane child of a sheetView is read; other children are passed over.
		if (0 == localName.compareTo("pane"))
		{
			this.parsePane(atts);
		}		
		return	result;
	}
	
	protected	boolean handleElementEndView(String uri, String localName)
	{
		boolean result = true;
		
		if (0 == localName.compareTo("sheetView"))
		{
			this.m_state = StateCode.ParseSheetViews;					
		}		
		return	result;
	}
	
	protected	boolean handleElementStartCols(String uri, String localName, Attributes atts) {
		boolean	bRes = true;
		
		// Each col element sets widths for its column span.
		if (0 == localName.compareTo("col"))
		{
			parseColWidth(atts);
		}
		return	bRes;
	}
	
	//
	// End Parsing method
	//
	
	protected void addComment() {
		if ((null != m_cell) && (null != m_value)) {
			HSSFComment comment = new HSSFComment(m_value);
			m_cell.setCellComment(comment);
		}
	}
	
	protected void addValueToCell(final String value) {
		Log.e("addValueToCell", "cellValue="+value);
		// Writes the gathered text to m_cell. With a formula, the formula is set first and the
		// text is stored as the cached result: a boolean when t="b", otherwise a number, and rich
		// text when it does not parse. Example: t="b" with "0" gives false. Without a formula, the
		// kind from t decides the conversion, and any exception there is swallowed so the value is
		// not set.
		if (null != m_cell && (null != value)) {
			Log.e("addValueToCell", "m_formula"+m_formula+"");
			Log.e("addValueToCell", "m_cellType"+m_cellType+"");
			if (null != m_formula) {			
				setFormula();
				HSSFRichTextString rts = new HSSFRichTextString(value);
				
				try {
					switch (m_cellType) {
					case CellType.B: {
						int bVal = Integer.valueOf(value);
						if (0==bVal)
							m_cell.setCellValue(false);
						else
							m_cell.setCellValue(true);
						break;
					}
					default: {
						double val = Double.valueOf(value);
						m_cell.setCellValue(val);
						break;
					}
					}					
				} catch(Exception e) {					
					m_cell.setCellValue(rts);
				}
			}
			else {
				Log.e("addValueToCell", "m_bSString="+m_bSString+"");
				String sVal = value;
				// For t="s" the text is parsed as an int index, and the shared string found at
				// that index replaces it.
				if ((m_bSString) && (null != m_sharedStrings)) {
					int id = Integer.valueOf(sVal);
					sVal = m_sharedStrings.getData(id);				
				}
				
				try {
					switch (m_cellType) {
					case CellType.S: {
						m_cell.setCellType(1); // string
						HSSFRichTextString rts = new HSSFRichTextString(sVal);
						m_cell.setCellValue(rts);
						break;
					}				
					case CellType.INLINESTR: {
						m_cell.setCellType(1); // string
						HSSFRichTextString rts = new HSSFRichTextString(sVal);
						m_cell.setCellValue(rts);
						break;
					}
					case CellType.STR: {
						m_cell.setCellType(HSSFCell.CELL_TYPE_FORMULA);
						HSSFRichTextString rts = new HSSFRichTextString(sVal);
						m_cell.setCellValue(rts);
						break;
					}				
					case CellType.B: {
						m_cell.setCellType(4); // boolean
						int bVal = Integer.valueOf(sVal);
						if (0==bVal)
							m_cell.setCellValue(false);
						else
							m_cell.setCellValue(true);
						break;
					}
					case CellType.E: {
						m_cell.setCellType(5); // error
						// Error text such as "#N/A" is converted by errorCode.
						byte val = errorCode(sVal);
						m_cell.setCellErrorValue(val);
						break;
					}
					case CellType.N: {
						m_cell.setCellType(0); // numeric
						double val = Double.valueOf(sVal);
						m_cell.setCellValue(val);
						break;
					}
					default: {
						m_cell.setCellType(1); // string
						HSSFRichTextString rts = new HSSFRichTextString(sVal);
						m_cell.setCellValue(rts);
						break;
					}
					}
				} catch(Throwable e) {
					
				}
			}
		}		
		else
			Log.e("addValueToCell", "cell is null");
	}	
		
	/*
	 * Merge Cells
	 */
	
	protected void parseMerge(final Attributes atts) {

		// Reads a ref such as "A1:C3"; a value without exactly one colon, like a single cell, is
		// skipped. Each corner is clamped to column IV before CellRangeAddress parses it, and a
		// "#REF!" corner makes mergeCellOverflow throw IllegalArgumentException, which is not
		// caught here.
		if (null == m_sheet)
			return;
		int idx = atts.getIndex("ref");

		if (-1 != idx) {
			String name = atts.getValue(idx);
			String[] boundary = name.split(":");
			// len must be equal 2
			if (2 == boundary.length) {
				
				String first = mergeCellOverflow(boundary[0]);
				String end = mergeCellOverflow(boundary[1]);
				name = first + ":" + end;
				
				CellRangeAddress range = CellRangeAddress.valueOf(name);
				if (null != range) {
					m_sheet.addMergedRegionWithoutInit(range);	
				}
			}
		}
	}
	
	private String mergeCellOverflow(String cellFirst)
	{
		// Replaces a column whose index is over 255 with "IV", the last column an HSSF sheet
		// holds, and leaves the row part as it is. Example: "IW5" becomes "IV5", and "$XFD$1"
		// becomes "$IV$1" because the dollar sign is removed only for the index check.
		String	result = cellFirst; 
		if (cellFirst.endsWith("#REF!"))
		{
			throw new IllegalArgumentException("Cell reference invalid: " + cellFirst);
		}
		 // separate the parts
		String[]	parts = CellReference.separateRefParts(cellFirst);
		String colStr = parts[1];
		
		// extract the column index
		if(colStr.length() < 1)
		{
			throw new IllegalArgumentException("Invalid Formula cell reference: '" + cellFirst + "'");
		}

		boolean	colAbs = (colStr.charAt(0) == '$');
		if(colAbs)
		{
			colStr = colStr.substring(1);
		}

		int nCol = CellReference.convertColStringToIndex(colStr);
		if (nCol > 255)
			result = cellFirst.replace(colStr, "IV");
		
		return	result;
	}
	
	
	/*
	 * View
	 */
	
	protected void parsePane(final Attributes atts) {

		// Only panes whose state is frozen or frozenSplit are applied. xSplit and ySplit are
		// parsed as doubles and truncated, so "2.0" gives 2. topLeftCell adds only its column,
		// through getCellIndex, and ySplit is passed again as the fourth argument. Example: xSplit
		// 1, ySplit 2 and topLeftCell "B3" call createFreezePane(1, 2, 1, 2).
		if (null == m_sheet)
			return;
		boolean freeze = false;
		int idx = atts.getIndex("state");
		if (-1 != idx) {
			String val = atts.getValue(idx);

			if (0 == val.compareTo("frozenSplit")) {
				freeze = true;
			} else if (0 == val.compareTo("frozen")) {
				freeze = true;
			}
		}

		if (freeze) {
			int xSplit = 0, ySplit = 0, topLeftCell = 0;
			idx = atts.getIndex("xSplit");
			if (-1 != idx) {
				xSplit = Double.valueOf(atts.getValue(idx)).intValue();
			}

			idx = atts.getIndex("ySplit");
			if (-1 != idx) {
				ySplit = Double.valueOf(atts.getValue(idx)).intValue();
			}

			idx = atts.getIndex("topLeftCell");
			if (-1 != idx) {
				topLeftCell = getCellIndex(atts.getValue(idx));
			}			
			
			m_sheet.createFreezePane(xSplit, ySplit, topLeftCell, ySplit);
		}
	}
	private String columnLetters(int col) {
		// Converts a one-based column number to letters in bijective base 26. Example: 28 gives
		// 'B' from 27 % 26 = 1, then 27 / 26 = 1 gives 'A', producing "AB"; 0 or less gives an
		// empty string.
		StringBuilder sb = new StringBuilder();
		while (col > 0) {
			sb.insert(0, (char) ('A' + (col - 1) % 26));
			col = (col - 1) / 26;
		}
		return sb.toString();
	}

	private byte errorCode(String text) {
		// Maps each of the listed error texts to the byte at the same position. Any other text is
		// parsed as an integer and narrowed to a byte, and non-numeric text throws
		// NumberFormatException, which addValueToCell catches.
		String[] names = {"#NULL!", "#DIV/0!", "#VALUE!", "#REF!", "#NAME?", "#NUM!", "#N/A"};
		byte[] codes = {0x00, 0x07, 0x0F, 0x17, 0x1D, 0x24, 0x2A};
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(text))
				return codes[i];
		}
		return (byte) Integer.valueOf(text).intValue();
	}

	protected int getCellIndex(String keyID) {
		// Turns the capital letters of a reference into a zero-based column and ignores digits,
		// '$' and lowercase letters. Example: "AB12" gives 1, then 1*26+2 = 28, minus 1 = 27. A
		// string with no capital letters returns -1, which handleCell treats as out of range.
		int idx = 0;
		int i;
		int len = keyID.length();
		char a = 'A';

		// only the letters count; any other character is skipped
		for (i = 0; i < len; i++) {
			char c = keyID.charAt(i);

			if ((c >= 'A') && (c <= 'Z'))
				idx = (idx * 26) + (c + 1 - a);
		}
		
		idx--; // column starts at 0 element.
		return idx;
	}

	protected int getCellRow(String keyID) {		
		int i;
		int len = keyID.length();		
		for (i = 0; i < len; i++) {
			char c = keyID.charAt(i);

			if ((c >= 'A') && (c <= 'Z'))
				;
			else
				break;
		}
		String rowNum = keyID.substring(i);		
		return Integer.valueOf(rowNum);
	}
	
	/*
	 * Cols Width
	 */

	protected void parseColWidth(final Attributes atts)
	{				
		// Applies a col element's width to each column from min to max, both made zero-based; the
		// width in characters is multiplied by 256 to get the units setColumnWidth takes. Only
		// spans starting at index 50 or lower are used, with at most 51 columns per element, and
		// the first span starting later sets m_bSkipWidth. Example: min 1, max 16384 and width 9.5
		// set columns 0 to 50 to 2432. A col without width changes nothing.
		if (null == m_sheet)
			return;
		if (m_bSkipWidth)
			return;			
		
		int from = -1, to = -1;		
		int idx = atts.getIndex("min");
		
		if (-1 == idx)
			return;
		from = -1 + Integer.valueOf(atts.getValue(idx));
		if (from < 0)
			return;
		
		idx = atts.getIndex("max");			
		if (-1 == idx)
			return;
		to = -1 + Integer.valueOf(atts.getValue(idx));
		
		idx = atts.getIndex("width");					
		if (-1 != idx) {
			String val = atts.getValue(idx);
			double width = Double.valueOf(val);
			width *= 256;
			
			if (from <= 50) {
				if (to - from > 50)
					to = from + 50;
				
				for (int i=from; i<=to; i++)
					m_sheet.setColumnWidth(i, (int)width);
				
			}
			else
				m_bSkipWidth = true;					
		}									
	}
	
	protected void parseFormula(String val)	{
		// Appends the text to m_formula, so several calls for one cell join their pieces;
		// m_formula is cleared only when the next c starts.
		if (null != val) {
			if (null != m_formula)
				m_formula = m_formula.concat(val);
			else {
				m_formula = new String(val);
			}
		}
	}

	protected void setFormula() {
		if (null != m_formula) {	
			// Hands m_formula to the cell; if the cell rejects it, the cell is still given the
			// formula cell type.
			try {
				m_cell.setCellFormula(m_formula);							
			}				
				catch(Exception e) {														
				m_cell.setCellType(HSSFCell.CELL_TYPE_FORMULA);
			}							
		}
	}	
	
	/*
	 * Drawing
	 */
	
	protected	void addDrawing(final String id)
	{
		// Ids are kept in document order in a list created on first use; a null id is ignored.
		if (null != id)
		{
			if (null == m_drawingID)
				m_drawingID = new ArrayList<String>();
			m_drawingID.add(id);
		}
	}

	public String getDrawingID(int idx)
	{
		// Returns the id at idx in document order, or null when none was recorded or idx is out of
		// range.
		String val = null;
		
		if (null != m_drawingID)
			if ((0 <= idx) && (idx < m_drawingID.size()))
				val = m_drawingID.get(idx);
		return val;
	}
	
	public int getDrawingsCount()
	{
		int val = 0;
		
		if (null != m_drawingID)
			val = m_drawingID.size();
		return val;
	}	
	
	public boolean hasDrawing()
	{
		// True once any drawing element was seen, even one without an r:id, so it can be true
		// while getDrawingsCount returns 0.
		return m_bDrawing;
	}
	
}

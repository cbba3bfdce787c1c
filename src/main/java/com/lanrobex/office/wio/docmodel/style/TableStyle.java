/*
 * Holds a table style's conditional formats: a whole-table format, a whole-table conditional
 * format, first and last row and column formats, two-slot row and column banding arrays, and four
 * corner cell formats. Each is a TableFormat that bundles span, paragraph, table, row and cell
 * property sets. Banding lookups map a row or column index to slot 0 (even) or slot 1 (odd); the
 * row lookup first groups rows by the band size. initCopy passes every format that is set to the
 * DocumentMapper after the base Style's own copy step.
 */
package com.lanrobex.office.wio.docmodel.style;

import com.lanrobex.office.wio.docmodel.impl.DocumentCloneable;
import com.lanrobex.office.wio.docmodel.impl.DocumentMapper;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;

import java.io.Serializable;

public class TableStyle extends Style {

	private static final long serialVersionUID = 628930541638040008L;

	/**
	 * 表格式设置。
	 *
	 */
	public static class TableFormat implements Serializable,
			DocumentCloneable {
		private static final long serialVersionUID = 5990343192254033054L;
		/**
		 * Five independent property sets, one per element level a conditional format can set; any
		 * of them may be null until its setter is called.
		 */
		private ElementProperties _spanProps;
		private ElementProperties _paragraphProps;
		private ElementProperties _tableProps;
		private ElementProperties _rowProps;
		private ElementProperties _cellProps;

		public ElementProperties getCellProps() {
			return _cellProps;
		}

		public ElementProperties getPragraphProps() {
			return _paragraphProps;
		}

		public ElementProperties getRowProps() {
			return _rowProps;
		}

		public ElementProperties getSpanProps() {
			return _spanProps;
		}

		public ElementProperties getTableProps() {
			return _tableProps;
		}

		/**
		 * Hands each of the five property sets to the mapper in span, paragraph, table, row, cell
		 * order, with no null check of its own.
		 */
		@Override
		public void initCopy(DocumentMapper map) {
			map.initProperties(_spanProps);
			map.initProperties(_paragraphProps);
			map.initProperties(_tableProps);
			map.initProperties(_rowProps);
			map.initProperties(_cellProps);
		}

		public void setCellProps(ElementProperties _cellProps) {
			this._cellProps = _cellProps;
		}

		public void setPragraphProps(ElementProperties paragraphProperties) {
			_paragraphProps = paragraphProperties;
		}

		public void setRowProps(ElementProperties _rowProps) {
			this._rowProps = _rowProps;
		}

		public void setSpanProps(ElementProperties spanProperties) {
			_spanProps = spanProperties;
		}

		public void setTableProps(ElementProperties _tableProps) {
			this._tableProps = _tableProps;
		}
	}
	/**
	 * 左上角矩形。
	 */
	public static final int NW = 1;
	/**
	 * 右上角矩形。
	 */
	public static final int NE = 0;

	/**
	 * 右下角矩形。
	 */
	public static final int SE = 2;

	/**
	 * 左下角矩形。
	 */
	public static final int SW = 3;

	/**
	 * EVEN and ODD equal the slot indices of both banding arrays: slot 0 is read by the even
	 * getters, slot 1 by the odd ones.
	 */
	public static final int ODD = 1;

	public static final int EVEN = 0;

	/**
	 * Four corner formats indexed by the NE, NW, SE, SW constants (0 to 3); entries stay null
	 * until setCellFormat fills them.
	 */
	private TableFormat[] _cellFormat;

	private TableFormat[] _columnBandingFormat;

	private TableFormat _firstColumnFormat;
	private TableFormat _firstRowFormat;
	private TableFormat _lastColumnFormat;
	private TableFormat _lastRowFormat;
	/**
	 * Row banding slots are created here, column banding and corner slots in the constructor;
	 * every slot starts null.
	 */
	private TableFormat[] _rowBandingFormat = new TableFormat[2];
	private TableFormat _wholeTableCondFormat;

	private TableFormat _wholeTableFormat;

	/**
	 * Rows per band for getRowBandingFormat; the constructor sets 0, which that method treats as
	 * 1.
	 */
	private int _numberOfRowsInBand;

	private int _numberOfColumnsInBand;

	/**
	 * Skips null formats, so unset single formats and empty array slots do not reach the mapper.
	 */
	private final void initCopy(TableFormat _tableFormat, DocumentMapper map) {
		if (_tableFormat != null) {
			_tableFormat.initCopy(map);
		}
	}

	/**
	 * Only the whole-table format gets an instance here; every other format is null until set.
	 */
	public TableStyle() {
		_columnBandingFormat = new TableFormat[2];
		_cellFormat = new TableFormat[4];
		_wholeTableFormat = new TableFormat();
		_numberOfRowsInBand = 0;
		_numberOfColumnsInBand = 0;
	}

	/**
	 * Accepts only 0 to 3; any other corner throws AssertionError rather than an array index
	 * error.
	 */
	public TableFormat getCellFormat(int corner) {
		if (corner >= 0 && corner < 4) {
			return _cellFormat[corner];
		} else {
			throw new AssertionError();
		}
	}

	/**
	 * Ignores the column band size and alternates per column: 0 and 2 give slot 0, 1 and 3 give
	 * slot 1. A negative index gives a negative remainder, so the array access throws.
	 */
	public TableFormat getColumnBandingFormat(int index) {
		return _columnBandingFormat[index % 2];
	}

	public TableFormat getEvenColumnBandingFormat() {
		return _columnBandingFormat[0];
	}

	public TableFormat getEvenRowBandingFormat() {
		return _rowBandingFormat[0];
	}

	public TableFormat getFirstColumnFormat() {
		return _firstColumnFormat;
	}

	public TableFormat getFirstRowFormat() {
		return _firstRowFormat;
	}

	public TableFormat getLastColumnFormat() {
		return _lastColumnFormat;
	}

	public TableFormat getLastRowFormat() {
		return _lastRowFormat;
	}

	public TableFormat getOddColumnBandingFormat() {
		return _columnBandingFormat[1];
	}

	public TableFormat getOddRowBandingFormat() {
		return _rowBandingFormat[1];
	}

	/**
	 * Clamps the band size to 1..3, then picks the slot by band number parity. With a band size of
	 * 2, row 5 gives 5 / 2 = 2, and 2 % 2 = 0, so the even format; row 3 gives 1, so the odd
	 * format. A size of 0 or 7 becomes 1 or 3.
	 */
	public TableFormat getRowBandingFormat(int rowIndex) {
		int num = this._numberOfRowsInBand;
		if (num < 1) {
			num = 1;
		}
		if (num > 3) {
			num = 3;
		}
		return _rowBandingFormat[rowIndex / num % 2];
	}

	@Override
	public int getType() {
		return 2;
	}

	public TableFormat getWholeTableCondFormat() {
		return _wholeTableCondFormat;
	}

	public TableFormat getWholeTableFormat() {
		return _wholeTableFormat;
	}

	/**
	 * The base Style copy runs first, then the six single formats, then the row banding, column
	 * banding and corner arrays.
	 */
	@Override
	public void initCopy(DocumentMapper map) {
		super.initCopy(map);

		this.initCopy(this._wholeTableFormat, map);
		this.initCopy(this._wholeTableCondFormat, map);
		this.initCopy(this._firstRowFormat, map);
		this.initCopy(this._lastRowFormat, map);
		this.initCopy(this._firstColumnFormat, map);
		this.initCopy(this._lastColumnFormat, map);

		for (TableFormat _tableFormat : _rowBandingFormat) {
			this.initCopy(_tableFormat, map);
		}
		for (TableFormat _tableFormat : _columnBandingFormat) {
			this.initCopy(_tableFormat, map);
		}
		for (TableFormat _tableFormat : _cellFormat) {
			this.initCopy(_tableFormat, map);
		}
	}

	/**
	 * Same 0 to 3 range check as getCellFormat; null is stored as given.
	 */
	public void setCellFormat(int corner, TableFormat format) {
		if (corner >= 0 && corner < 4) {
			_cellFormat[corner] = format;
		} else {
			throw new AssertionError();
		}
	}

	public void setEvenColumnBandingFormat(TableFormat format) {
		_columnBandingFormat[0] = format;
	}

	public void setEvenRowBandingFormat(TableFormat format) {
		_rowBandingFormat[0] = format;
	}

	public void setFirstColumnFormat(TableFormat firstColumnFormat) {
		this._firstColumnFormat = firstColumnFormat;
	}

	public void setFirstRowFormat(TableFormat firstRowFormat) {
		this._firstRowFormat = firstRowFormat;
	}

	public void setLastColumnFormat(TableFormat lastColumnFormat) {
		this._lastColumnFormat = lastColumnFormat;
	}

	public void setLastRowFormat(TableFormat lastRowFormat) {
		this._lastRowFormat = lastRowFormat;
	}

	public void setOddColumnBandingFormat(TableFormat format) {
		_columnBandingFormat[1] = format;
	}

	public void setOddRowBandingFormat(TableFormat format) {
		_rowBandingFormat[1] = format;
	}

	public void setWholeTableCondFormat(TableFormat wholeTableCondFormat) {
		this._wholeTableCondFormat = wholeTableCondFormat;
	}

	/**
	 * Replaces the instance made by the constructor; a null value is tolerated by initCopy.
	 */
	public void setWholeTableFormat(TableFormat formats) {
		this._wholeTableFormat = formats;
	}

	public void set_numberOfColumnsInBand(int _numberOfColumnsInBand) {
		this._numberOfColumnsInBand = _numberOfColumnsInBand;
	}

	/**
	 * Stored unchecked; out-of-range values are clamped only when getRowBandingFormat reads them.
	 */
	public void set_numberOfRowsInBand(int _numberOfRowsInBand) {
		this._numberOfRowsInBand = _numberOfRowsInBand;
	}

}

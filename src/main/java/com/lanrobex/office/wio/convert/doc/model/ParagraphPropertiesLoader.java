/*
 * Decodes the binary property modifiers (sprms) of Word paragraphs and tables into the document
 * model's property maps. load and loadStyleProps read a leading two-byte style index, then
 * loadProps walks the sprm list: the top three bits of each two-byte code pick the operand size
 * through getDataLength, and bits 10 to 12 give a type. Type 1 goes to handleSprm, while type 5
 * only sets _hasTableProperties and is skipped. loadTableProps walks the same kind of list but
 * sends type 5 to handleTableSprm, which writes into a DocTable or, when the table is null, into a
 * DocTableStyle's table format. Opcodes 70 and 107 redirect to a second list stored in the data
 * stream, and after each handler the stream is moved back to the operand's end, so a handler that
 * reads too few bytes cannot throw later codes out of step.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.DocTable;
import com.lanrobex.office.wio.convert.doc.DocTableStyle;
import com.lanrobex.office.wio.convert.doc.IDocDocument;
import com.lanrobex.office.wio.convert.doc.IOLEDataStream;
import com.lanrobex.office.wio.convert.doc.OLEBufferStream;
import com.lanrobex.office.wio.convert.doc.types.FIBAbstractType.WordVersion;
import com.lanrobex.office.wio.docmodel.properties.ArrayProperty;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.HashMapElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.RevisionsProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.TabElement;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;
import com.lanrobex.office.wio.docmodel.properties.TabsProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.olewriter.OLEOutputStream2.SeekType;

import java.io.IOException;
import java.util.ArrayList;

import junit.framework.Assert;

public class ParagraphPropertiesLoader extends PropertiesLoader {

	public ParagraphPropertiesLoader(IDocDocument doc) {
		super(doc);
	}

	/**
	 * Reads one signed byte and stores it as property 208. Values of 5 and above collapse to 3 (6
	 * becomes 3), and negative bytes pass through unchanged.
	 */
	private void getJustification(IOLEDataStream stream,
			ParagraphProperties _pp) throws IOException {
		byte byteParam = stream.getByte();
		if (byteParam >= 5) {
			byteParam = 3;
		}
		_pp.setProperty(208,
				IntProperty.create(byteParam));
	}

	/**
	 * Indexed by the three low justification bits of a tab descriptor. Indexes 0 and 5 both give
	 * 1, and readAddTabs also uses 1 for index 7, which lies past the end of this array.
	 */
	static int[] JC_TAB_MAP = new int[] {
			1, // 0
			2, // 1
			3, // 2
			4, // 3
			5, // 4
			1, // 5
			6, // 6
	};

	/**
	 * With no table, properties go into the style's table format. An empty TableProperties is
	 * created and attached on first use, so later sprms of the same style add to the same object.
	 * The style must be non-null whenever the table is null.
	 */
	private final TableProperties getTableProperties(DocTable table,
			DocTableStyle style) {
		if (table == null) {
			TableProperties result = (TableProperties) style.getTableFormat()
					.getTableProps();
			if (result == null) {
				result = new TableProperties();
				style.getTableFormat().setTableProps(result);
			}
			return result;
		} else {
			return table.tableProps();
		}
	}

	/**
	 * Same lazy creation as getTableProperties, but for the row properties of the style's table
	 * format.
	 */
	private final TableRowProperties getTableRowProperties(DocTable table,
			DocTableStyle style) {
		if (table == null) {
			TableRowProperties result = (TableRowProperties) style
					.getTableFormat().getRowProps();
			if (result == null) {
				result = new TableRowProperties();
				style.getTableFormat().setRowProps(result);
			}
			return result;
		} else {
			return table.rowProps();
		}
	}

	/**
	 * The operand is six 4-byte BRC80 values, 24 bytes in all. They are read in stream order into
	 * properties 1007, 1009, 1008, 1010, 1011 and 1012, so the call order must follow the operand
	 * layout. Any other size fails the junit assertion.
	 */
	private void handleBRC80TableBorders(IOLEDataStream stream,
			TableRowProperties tableRowProps, int sprmSize) throws IOException {
		Assert.assertEquals(24, sprmSize);
		handleBRC80Property(stream, tableRowProps, 1007);
		handleBRC80Property(stream, tableRowProps, 1009);
		handleBRC80Property(stream, tableRowProps, 1008);
		handleBRC80Property(stream, tableRowProps, 1010);
		handleBRC80Property(stream, tableRowProps,
				1011);
		handleBRC80Property(stream, tableRowProps,
				1012);
	}

	/**
	 * Same six properties as handleBRC80TableBorders, but each border is an 8-byte BRC operand, so
	 * the six of them fill the required 48 bytes.
	 */
	private void handleBRCTableBorders(IOLEDataStream stream,
			TableRowProperties tableRowProps, int sprmSize) throws IOException {
		Assert.assertEquals(48, sprmSize);
		handleBRCOperandProperty(stream, tableRowProps,
				1007);
		handleBRCOperandProperty(stream, tableRowProps,
				1009);
		handleBRCOperandProperty(stream, tableRowProps,
				1008);
		handleBRCOperandProperty(stream, tableRowProps,
				1010);
		handleBRCOperandProperty(stream, tableRowProps,
				1011);
		handleBRCOperandProperty(stream, tableRowProps,
				1012);
	}

	/**
	 * Read an obsolete BRC80 operand and apply it to a range of cells.
	 */
	private void handleBrc80Borders(IOLEDataStream stream, DocTable table,
			int sprmSize) throws IOException {
		// The seven operand bytes are all read before the range check. Nothing after this depends
		// on the position, because the caller moves the stream to the operand's end anyway.
		short firstCell = stream.getUByte();
		short lastCell = stream.getUByte();
		short apply = stream.getUByte();
		int brc80 = stream.getInt();
		BorderProperty border = createBRC80Property(brc80);

		// An invalid range or a nil border leaves every cell unchanged.
		if (!table.checkCellRange(firstCell, lastCell) || border.isNilBorder()) {
			return;
		}
		// The limit is exclusive. Apply bits 0 to 3 select properties 508, 510, 509 and 511. For
		// example, apply 0x5 sets 508 and 509 on cells firstCell through lastCell minus 1.
		for (int cell = firstCell; cell < lastCell; ++cell) {
			CellProperties cellProps = table.cellProps(cell);
			if ((apply & 1) != 0) {
				cellProps.setProperty(508, border);
			}
			if ((apply & 2) != 0) {
				cellProps.setProperty(510, border);
			}
			if ((apply & 4) != 0) {
				cellProps.setProperty(509, border);
			}
			if ((apply & 8) != 0) {
				cellProps.setProperty(511, border);
			}
		}
	}

	/**
	 * The operand holds one 4-byte color per cell, starting at cell 0, so sprmSize 16 covers four
	 * cells. Each existing border on the given edge is rebuilt with its style and size kept and
	 * only its color replaced.
	 */
	private void handleBrcCvOperand(IOLEDataStream stream, DocTable table,
			int sprmSize, int borderPropertyName) throws IOException {
		Assert.assertNotNull(table);
		Assert.assertEquals(0, sprmSize % 4);
		final int numCells = sprmSize / 4;
		if (!table.checkCellRange(0, numCells)) {
			return;
		}
		for (int i = 0; i < numCells; i++) {
			CellProperties props = table.cellProps(i);
			BorderProperty border = (BorderProperty) props
					.getProperty(borderPropertyName);
			// The color is read before the null check, so a cell without a border still uses up
			// its four bytes and the following cells stay aligned with their colors.
			int cv = stream.getInt();
			if (border == null) {
				continue;
			}
			ColorProperty borderColor = convertDocColor(cv);
			BorderProperty newBorder = BorderProperty.create(
					border.getBorderStyle(), border.getSize(), borderColor);
			props.setProperty(borderPropertyName, newBorder);
		}

	}

	/**
	 * Reads a two-byte condition for the style, then a nested list of table sprms. These are
	 * applied with a null table, so every result lands in the style's table format.
	 */
	private void handleCNFOperand(IOLEDataStream stream, DocTableStyle style,
			int sprmArgSize) throws IOException {
		short condition = stream.getShort();
		style.setCondition(condition);
		{
			// Counts the bytes left after the condition. Each pass subtracts the operand size plus
			// the header bytes, measured as pos minus beginSprmPos, which covers the two-byte code
			// and any length bytes read by getDataLength. For example, sprmArgSize 10 leaves 8,
			// and a nested sprm with a 2-byte operand uses 4, leaving 4.
			int leftBytes = sprmArgSize - 2;
			long beginSprmPos = stream.position();
			while (leftBytes > 0) {
				short ispmd = stream.getShort();
				byte spra = (byte) ((ispmd & 0xe000) >> 13);
				int sprmSize = getDataLength(stream, spra, ispmd);
				byte type = (byte) ((ispmd & 0x1c00) >> 10);
				// Every nested sprm must be a table sprm (type 5), or the assertion fails.
				Assert.assertEquals(5, type);
				long pos = stream.position();
				handleTableSprm(stream, sprmSize, ispmd, null, style);
				// Moves back to the operand's end whatever the handler consumed, so the next
				// nested code is read from the right offset.
				stream.seek(SeekType.begin, pos + sprmSize);
				leftBytes = (int) (leftBytes - sprmSize - (pos - beginSprmPos));
				beginSprmPos = pos + sprmSize;
			}
		}
	}

	private void handleCellRangeFitText(IOLEDataStream stream, DocTable table)
			throws IOException {
		Assert.assertNotNull(table);
		// Reads the cell index and an exclusive limit, then one flag byte that applies to the
		// whole range. Any non-zero flag means true, and a single BooleanProperty is shared by all
		// cells in the range.
		short firstCell = stream.getUByte();
		short lastCell = stream.getUByte();
		if (!table.checkCellRange(firstCell, lastCell)) {
			return;
		}
		int idx;
		short fitText = stream.getByte();
		BooleanProperty bp = BooleanProperty.create(fitText != 0);
		for (idx = firstCell; idx < lastCell; ++idx) {
			CellProperties props = table.cellProps(idx);
			props.setProperty(502, bp);
		}
	}

	private void handleCellRangeVertAlign(IOLEDataStream stream, DocTable table)
			throws IOException {
		short itcFirst = stream.getUByte();
		short itcLim = stream.getUByte();
		short vertAlign = stream.getUByte();
		if (!table.checkCellRange(itcFirst, itcLim)) {
			return;
		}
		// Maps the alignment code as 0→0, 1→1, 2→3 and anything else→0. The same IntProperty
		// instance is stored on every cell in the range.
		IntProperty vertAlignment = null;
		if (vertAlign == 0) {
			vertAlignment = IntProperty.create(0);
		} else if (vertAlign == 1) {
			vertAlignment = IntProperty.create(1);
		} else if (vertAlign == 2) {
			vertAlignment = IntProperty.create(3);
		} else {
			vertAlignment = IntProperty.create(0);
		}
		for (int i = itcFirst; i < itcLim; ++i) {
			CellProperties props = table.cellProps(i);
			props.setProperty(514, vertAlignment);
		}
	}

	private void handleListTabs(IOLEDataStream stream,
			ParagraphProperties pp, int sprmSize) throws IOException {
		// Skips two runs of cDelTabs two-byte values, then passes the remaining operand length to
		// readAddTabs.
		short cDelTabs = stream.getUByte();
		stream.seek(SeekType.current, cDelTabs * 2);
		stream.seek(SeekType.current, cDelTabs * 2);
		readAddTabs(stream, pp, sprmSize - (1 + cDelTabs * 2 + cDelTabs * 2));
	}

	private void handleShd80TableShading(IOLEDataStream stream, DocTable table,
			int sprmSize) throws IOException {
		Assert.assertNotNull(table);
		// Each cell gets one 2-byte SHD80, starting at cell 0, so 6 bytes cover three cells. An
		// odd trailing byte is left unread and is skipped by the caller's move to the operand's
		// end.
		int cb = sprmSize;
		cb >>= 1; // cb/=2
		if (!table.checkCellRange(0, cb)) {
			return;
		}
		int idx;
		for (idx = 0; idx < cb; ++idx) {
			short shd80 = stream.getShort();
			setShd80Property(shd80, table.cellProps(idx),
					517,
					515,
					516);
		}
	}

	private void handleShdTableShading(IOLEDataStream stream, DocTable table,
			int sprmSize) throws IOException {
		Assert.assertNotNull(table);
		// The operand is a first cell, a limit, a 4-byte foreground, a 4-byte background and a
		// 2-byte pattern, 12 bytes in all. The same shading is written to every cell in the range.
		Assert.assertEquals(12, sprmSize);
		short firstCell = stream.getUByte();
		short lastCell = stream.getUByte();
		if (!table.checkCellRange(firstCell, lastCell)) {
			return;
		}
		int foreColor = stream.getInt();
		int backColor = stream.getInt();
		short type = stream.getShort();
		for (int i = firstCell; i < lastCell; ++i) {
			setSHDOperandProperty(foreColor, backColor, type,
					table.cellProps(i), 517,
					515,
					516);
		}
	}

	/**
	 * Each cell takes a 10-byte SHD starting at baseIdx. For example, baseIdx 22 with sprmSize 30
	 * shades cells 22, 23 and 24. Callers pass 0, 22 or 44, so each sprm covers its own band of
	 * cells.
	 */
	private void handleShdTableShading(IOLEDataStream stream, DocTable table,
			short baseIdx, int sprmSize) throws IOException {
		Assert.assertNotNull(table);
		Assert.assertEquals(0, sprmSize % 10);
		handleShdTableShadings(stream, table, baseIdx,
				(short) (baseIdx + (sprmSize / 10)));
	}

	private void handleShdTableShadings(IOLEDataStream stream, DocTable table,
			short fromIdx, short toIdx) throws IOException {
		if (!table.checkCellRange(fromIdx, toIdx)) {
			return;
		}
		for (int i = fromIdx; i < toIdx; ++i) {
			handleSHDOperandProperty(stream, table.cellProps(i),
					517,
					515,
					516);
		}
	}

	private void handleTC80(IOLEDataStream stream, CellProperties cellProps)
			throws IOException {
		// Reads a 20-byte descriptor: 2 flag bytes, a 2-byte width and four 4-byte BRC80 borders,
		// which matches descriptorSize in handleTDefTableOperand.
		int flags = stream.getShort();
		short w = stream.getShort();
		// Bits 5 and 6 hold the vertical merge: 3 stores 0 and 1 stores 1, while other values
		// leave property 519 as it was. For example, flags 0x0460 give merge 3, width type 2 and
		// alignment 0.
		int vMerge = (flags >> 5) & 0x3;
		if (vMerge == 3) {
			cellProps.setProperty(519,
					IntProperty.create(0));
		}
		if (vMerge == 1) {
			cellProps.setProperty(519,
					IntProperty.create(1));
		}
		// Bits 9 to 11 select the width kind: 1 gives auto, 2 gives kind 1 and 3 gives kind 2. Any
		// other value keeps the width that handleTDefTableOperand set from the column boundaries.
		int widthType = (flags >> 9) & 0x7;
		if (widthType == 1) {
			cellProps.setProperty(503,
					WidthProperty.AUTO_WIDTH);
		} else if (widthType == 2) {
			cellProps.setProperty(503,
					new WidthProperty(1, w));
		} else if (widthType == 3) {
			cellProps.setProperty(503,
					new WidthProperty(2, w));
		}

		// Bits 7 and 8 hold the vertical alignment, with 2 remapped to 3 as in
		// handleCellRangeVertAlign. The value 3 is stored unchanged.
		int vAlign = (flags >> 7) & 0x3;
		if (vAlign == 2) {
			vAlign = 3;
		}
		cellProps.setProperty(514,
				IntProperty.create(vAlign));

		// The border order must follow the operand layout: 508, 510, 509, then 511.
		handleBRC80Property(stream, cellProps, 508);
		handleBRC80Property(stream, cellProps, 510);
		handleBRC80Property(stream, cellProps, 509);
		handleBRC80Property(stream, cellProps, 511);
	}

	/**
	 * Read an operand holding four BRC type bytes for each of several cells.
	 */
	private void handleTCellBrcTypeOperand(IOLEDataStream stream,
			DocTable table, int sprmSize) throws IOException {
		Assert.assertNotNull(table);
		// Four type bytes per cell, read in the order 508, 510, 509, 511, so sprmSize/4 cells are
		// covered starting at cell 0.
		int cb = sprmSize;
		cb >>= 2; // cb/=4;
		if (!table.checkCellRange(0, cb)) {
			return;
		}
		for (int idx = 0; idx < cb; ++idx) {
			CellProperties props = table.cellProps(idx);
			props.setProperty(508, readBRCTypeOperand(stream));
			props.setProperty(510, readBRCTypeOperand(stream));
			props.setProperty(509, readBRCTypeOperand(stream));
			props.setProperty(511, readBRCTypeOperand(stream));
		}
	}

	private void handleTCellPadding(IOLEDataStream stream, DocTable table,
			int sprmSize) throws IOException {
		Assert.assertNotNull(table);
		// The 6-byte operand is a first cell, a limit, a side mask and a 3-byte width. A nil width
		// leaves the cells untouched. Side bits 0 to 3 select 504, 506, 505 and 507.
		Assert.assertEquals(6, sprmSize);
		short firstCell = stream.getUByte();
		short lastCell = stream.getUByte();
		if (!table.checkCellRange(firstCell, lastCell)) {
			return;
		}
		int idx;
		byte cellSides = stream.getByte();
		WidthProperty wp = readWidthProperty(stream);
		if (wp == WidthProperty.NIL_WIDTH) {
			return;
		}
		for (idx = firstCell; idx < lastCell; ++idx) {
			CellProperties props = table.cellProps(idx);
			if ((cellSides & (1 << 0)) != 0) {
				props.setProperty(504, wp);
			}
			if ((cellSides & (1 << 1)) != 0) {
				props.setProperty(506, wp);
			}
			if ((cellSides & (1 << 2)) != 0) {
				props.setProperty(505, wp);
			}
			if ((cellSides & (1 << 3)) != 0) {
				props.setProperty(507, wp);
			}
		}
	}

	/**
	 * Writes default padding at table level. The cell range must be exactly 0 to 1, and side bits
	 * 0 to 3 select 1003, 1005, 1004 and 1006. A nil width writes nothing.
	 */
	private void handleTCellPaddingDefault(IOLEDataStream stream,
			TableProperties props, int sprmSize) throws IOException {
		Assert.assertEquals(6, sprmSize);
		short firstCell = stream.getUByte();
		Assert.assertEquals(0, firstCell);
		short lastCell = stream.getUByte();
		Assert.assertEquals(1, lastCell);
		byte cellSides = stream.getByte();
		WidthProperty widthproperty = readWidthProperty(stream);
		if (widthproperty == WidthProperty.NIL_WIDTH) {
			return;
		}
		if ((cellSides & (1 << 0)) != 0) {
			props.setProperty(1003,
					widthproperty);
		}
		if ((cellSides & (1 << 1)) != 0) {
			props.setProperty(1005,
					widthproperty);
		}
		if ((cellSides & (1 << 2)) != 0) {
			props.setProperty(1004,
					widthproperty);
		}
		if ((cellSides & (1 << 3)) != 0) {
			props.setProperty(1006,
					widthproperty);
		}
	}

	private void handleTCellSpacingDefault(IOLEDataStream stream,
			TableProperties props, int sprmSize) throws IOException {
		Assert.assertEquals(6, sprmSize);
		short firstCell = stream.getUByte();
		Assert.assertEquals(0, firstCell);
		short lastCell = stream.getUByte();
		Assert.assertEquals(1, lastCell);
		byte cellSides = stream.getByte();
		// All four side bits (0x0F) must be set, because the spacing is stored as a single
		// property, 1001.
		Assert.assertEquals((1 << 0) | (1 << 1) | (1 << 2) | (1 << 3),
				cellSides);
		WidthProperty wp = readWidthProperty(stream);
		if (wp == WidthProperty.NIL_WIDTH) {
			return;
		}
		props.setProperty(1001, wp);
	}

	private void handleTDefTableOperand(IOLEDataStream stream, DocTable table,
			int sprmSize) throws IOException {
		Assert.assertNotNull(table);
		int cb = sprmSize;
		int idx;

		// The cells must be created before cellProps is called below. The operand holds numColumns
		// plus one 2-byte boundaries, and the first boundary becomes the left indent 1002.
		short numColumns = stream.getUByte();
		table.createCells(numColumns);
		int descriptorSize = 20;

		short left = stream.getShort();
		table.tableProps().setProperty(1002,
				new WidthProperty(2, left));
		// Each width is the difference between two consecutive boundaries. For example, boundaries
		// 100, 1540 and 3000 give widths 1440 and 1460, which are stored both as the grid width
		// and as width 503 of kind 2.
		for (idx = 0; idx < numColumns; ++idx) {
			short r = stream.getShort();
			int colWidth = r - left;
			CellProperties cellProps = table.cellProps(idx);
			cellProps.setGridWidth(colWidth);
			cellProps.setProperty(503, new WidthProperty(
					2, colWidth));
			left = r;
		}
		// The bytes after the boundaries are 20-byte TC80 descriptors. The loop stops when they
		// run out, so columns without a descriptor keep only their boundary width.
		int bytesLeft = cb - 2 - (numColumns + 1) * 2;

		for (idx = 0; idx < numColumns && bytesLeft > 0; ++idx) {
			handleTC80(stream, table.cellProps(idx));
			bytesLeft -= descriptorSize;
		}
	}

	private void handleTDxaColOperand(IOLEDataStream stream, DocTable table)
			throws IOException {
		Assert.assertNotNull(table);
		short itcFirst = stream.getUByte();
		short itcLim = stream.getUByte();
		int dxaCol = stream.getUShort();
		// The operand is a first cell, a limit and an unsigned width. The grid width is always
		// set, but width 503 is added only where a cell has none, so a preferred width set earlier
		// is kept.
		if (!table.checkCellRange(itcFirst, itcLim)) {
			return;
		}
		for (int i = itcFirst; i < itcLim; ++i) {
			final CellProperties cellProps = table.cellProps(i);
			cellProps.setGridWidth(dxaCol);
			final WidthProperty width = (WidthProperty) cellProps
					.getProperty(503);
			if (width == null) {
				final WidthProperty newWidth = new WidthProperty(
						2, dxaCol);
				cellProps.setProperty(503, newWidth);
			}
		}
	}

	/**
	 * Reads a start index, a cell count and a width, and lets DocTable.insertCells add the cells.
	 */
	private void handleTInsertOperand(IOLEDataStream stream, DocTable table)
			throws IOException {
		Assert.assertNotNull(table);
		short itcFirst = stream.getUByte();
		short ctc = stream.getUByte();
		int dxaCol = stream.getUShort();
		table.insertCells(itcFirst, ctc, dxaCol);
	}

	private void handleTableBrcOperand(IOLEDataStream stream, DocTable table,
			int sprmSize) throws IOException {
		Assert.assertNotNull(table);
		// The 11-byte operand is a first cell, a limit, an apply mask and an 8-byte BRC. A null
		// border changes nothing, and the apply bits map to edges as in handleBrc80Borders.
		Assert.assertEquals(11, sprmSize);
		short firstCell = stream.getUByte();
		short lastCell = stream.getUByte();
		if (!table.checkCellRange(firstCell, lastCell)) {
			return;
		}
		short apply = stream.getUByte();
		BorderProperty border = readBRCOperandProperty(stream);
		if (border == null) {
			return;
		}
		for (int cell = firstCell; cell < lastCell; ++cell) {
			CellProperties cellProps = table.cellProps(cell);
			if ((apply & 1) != 0) {
				cellProps.setProperty(508, border);
			}
			if ((apply & 2) != 0) {
				cellProps.setProperty(510, border);
			}
			if ((apply & 4) != 0) {
				cellProps.setProperty(509, border);
			}
			if ((apply & 8) != 0) {
				cellProps.setProperty(511, border);
			}
		}
	}

	private void handleTableCellWidthOperand(IOLEDataStream stream,
			DocTable table, int sprmSize) throws IOException {
		Assert.assertNotNull(table);
		// The 5-byte operand is a first cell, a limit and a 3-byte width. Unlike the padding
		// handlers, a nil width is stored here as well.
		Assert.assertEquals(5, sprmSize);
		short firstCell = stream.getUByte();
		short lastCell = stream.getUByte();
		if (!table.checkCellRange(firstCell, lastCell)) {
			return;
		}
		int idx;
		WidthProperty wp = readWidthProperty(stream);
		for (idx = firstCell; idx < lastCell; ++idx) {
			table.cellProps(idx).setProperty(503, wp);
		}
	}

	private void handleTabs(IOLEDataStream stream, ParagraphProperties pp,
			int sprmSize) throws IOException {
		// Skips cDelTabs two-byte deleted positions. The rest of the operand holds the added tabs.
		short cDelTabs = stream.getUByte();
		stream.seek(SeekType.current, cDelTabs * 2);
		readAddTabs(stream, pp, sprmSize - (1 + cDelTabs * 2));
	}

	private void handleWidthProperty(IOLEDataStream stream,
			HashMapElementProperties props, int propName) throws IOException {
		WidthProperty prop = readWidthProperty(stream);
		props.setProperty(propName, prop);
	}

	private void readAddTabs(IOLEDataStream stream, ParagraphProperties pp,
			int size) throws IOException {
		// The operand groups all cAddTabs two-byte positions first and then one descriptor byte
		// per tab, so the positions are buffered before the descriptors are read.
		short cAddTabs = stream.getUByte();
		short[] widths = new short[cAddTabs];
		for (int i = 0; i < cAddTabs; ++i) {
			widths[i] = stream.getShort();
		}
		ArrayList<TabElement> tabs = new ArrayList<TabElement>();
		for (int i = 0; i < cAddTabs; ++i) {
			final byte tabProps = stream.getByte();
			// Bits 0 to 2 give the justification through JC_TAB_MAP, and bits 3 to 5 plus 1 give
			// the leader, with results above 6 reset to 1. For example, byte 0x0B gives
			// justification 4 and leader 2.
			int jc = tabProps & 0x07;
			if (jc < JC_TAB_MAP.length) {
				jc = JC_TAB_MAP[jc];
			} else {
				jc = 1;
			}
			int tabLC = ((tabProps & 0x38) >> 3) + 1;
			if (tabLC > 6) {
				tabLC = 1;
			}
			TabElement tab = new TabElement(jc, widths[i], tabLC);
			tabs.add(tab);
		}
		// The new list replaces property 221 as a whole rather than merging with tabs already set.
		TabsProperty tp = new TabsProperty(tabs);
		pp.setProperty(221, tp);
	}

	/**
	 * Read a BRC type operand, which holds only the border type of a single
	 * edge in one byte. Size and color get fixed defaults.
	 */
	private BorderProperty readBRCTypeOperand(IOLEDataStream stream)
			throws IOException {
		short t = stream.getUByte();
		int type = 2;
		if (t >= 0) {
			type = t;
		}
		// Every border built here has size 4 and the automatic color. Only the border type comes
		// from the stream.
		return BorderProperty.create(type, 4, ColorProperty.AUTOCOLOR);
	}

	/**
	 * Read width property, in 3 bytes.<br>
	 * byte[0]: type of width property.<br>
	 * byte[1-2]: width value.
	 */
	private WidthProperty readWidthProperty(IOLEDataStream stream)
			throws IOException {
		// The 2-byte value is read for every type, including nil and auto, so the stream always
		// advances by three bytes. Type 2 maps to kind 1, and any type other than 0, 1 or 2 maps
		// to kind 2.
		byte wType = stream.getByte();
		short w = stream.getShort();
		WidthProperty prop = null;
		if (wType == 0) {
			prop = WidthProperty.NIL_WIDTH;
		} else if (wType == 1) {
			prop = WidthProperty.AUTO_WIDTH;
		} else if (wType == 2) {
			prop = new WidthProperty(1, w);
		} else {
			prop = new WidthProperty(2, w);
		}
		return prop;
	}

	private void setLineSpacing(IOLEDataStream stream, ParagraphProperties props)
			throws IOException {
		int dyaLine = stream.getUShort();
		int fMultLinespace = stream.getUShort();
		// A multiplier flag of 1 stores the raw value with mode 0. Otherwise the mode is 1 for
		// values below 33856, and 2 above that. For example, 0xFF10 (65296) is stored as 240 with
		// mode 2.
		if (fMultLinespace == 1) {
			props.setProperty(206,
					IntProperty.create(dyaLine));
			props.setProperty(205,
					IntProperty.create(0));
		} else {
			/*
			 * Large unsigned values hold a negative spacing in two's
			 * complement form.
			 */
			if (dyaLine < 33856) {
				props.setProperty(206,
						IntProperty.create(dyaLine));
				props.setProperty(205,
						IntProperty.create(1));
			} else {
				props.setProperty(206,
						IntProperty.create(0x10000 - dyaLine));
				props.setProperty(205,
						IntProperty
								.create(2));
			}
		}
	}

	/**
	 * Creates an empty CellProperties for the style's table format on first use, in the same way
	 * as getTableProperties.
	 */
	private final CellProperties styleCellProperties(DocTableStyle style) {
		CellProperties result = (CellProperties) style.getTableFormat()
				.getCellProps();
		if (result == null) {
			result = new CellProperties();
			style.getTableFormat().setCellProps(result);
		}
		return result;
	}

	protected OLEBufferStream getDataBufferStream(IOLEDataStream dataStream,
			int offset) throws IOException {
		if (dataStream != null) {
			// The seek and the reads share the stream's position, so they are held under one lock
			// on the stream.
			synchronized (dataStream) {
				dataStream.seek(SeekType.begin, offset);
				// The length is a signed two-byte count. Only 1 to 16290 is accepted, and any
				// other value returns null, which callers treat as nothing to load.
				short cbGrpprl = dataStream.getShort();

				if (cbGrpprl > 0 && cbGrpprl <= 16290) {
					byte[] buf = new byte[cbGrpprl];
					dataStream.read(buf);
					return new OLEBufferStream(buf);
				} else {
					return null;
				}
			}
		} else {
			// A null data stream fails the junit assertion, which throws, so the return below is
			// not reached.
			Assert.fail();
			return null;
		}

	}

	@Override
	protected int getDataLength(IOLEDataStream stream, byte spra, short ispmd) throws IOException{
		// Opcode 6 in the size bits means the operand length is stored inline, and reading it here
		// moves past it. 0xD608 uses a two-byte count minus one, so a stored 81 gives 80. Every
		// other opcode uses one length byte.
		if (spra == 6) {
			// variable length;
			int sprmSize = 0;
			if (ispmd == (short) 0xD608) {
				sprmSize = stream.getUShort() - 1;
			} else if (ispmd == (short) 0xC60D) {
				sprmSize = stream.getUByte();
			} else {
				sprmSize = stream.getUByte();
			}
			return sprmSize;
		} else {
			return super.getDataLength(stream, spra, ispmd);
		}
	}
	
	public void handleSprm(IOLEDataStream stream, IOLEDataStream dataStream,
			int sprmSize, short ispmd, DocParagraphProperties props)
			throws IOException {
		final int sprm = ispmd & 0x1FF;
		// The switch key is the low nine bits narrowed to a signed byte. The case labels below are
		// all between 0 and 111.
		final byte operation = (byte) (ispmd & 0x1FF);
		switch (operation) {
		case 0:
			// Reads a 4-byte document style index and stores the model style ID that _doc maps it
			// to.
			int docStyleID = stream.getInt();
			int styleID = _doc.getStyleID(docStyleID);
			props._pp.setProperty(0,
					IntProperty.create(styleID));
			break;
		case 1:// not used
			break;
		case 2:
			IntProperty styleIDProp = (IntProperty) props._pp
					.getProperty(0);
			if (styleIDProp == null) {
				break;
			}
			int intStyleID = styleIDProp.getValue();
			// Only a current style of 1 to 9 reads the signed delta and adds it, so style 2 with
			// delta 3 becomes 5. Otherwise the byte is not read, and loadProps moves past it.
			if (intStyleID <= 9 && intStyleID >= 1) {
				byte styleIdDelta = stream.getByte();
				props._pp.setProperty(0,
						IntProperty.create(intStyleID + styleIdDelta));
			}
			break;
		case 3:
			// The justification is decoded only for Word97. Other versions skip the single byte.
			if (_doc.getFIB().getWordVersion() == WordVersion.word97) {
				getJustification(stream, props._pp);
			} else {
				stream.seek(SeekType.current, 1);
			}
			break;
		case 10:
			byte byteParam = stream.getByte();
			props._pp.setProperty(210,
					IntProperty.create(byteParam));
			break;
		case 11:
			short docLfo = stream.getShort();
			// 0 and -2047 both store -1. Other negative values are negated before lookup, so -5
			// looks up 5. A lookup result of -1 leaves property 209 unset.
			if (docLfo == 0 || docLfo == -2047) {
				props._pp.setProperty(209,
						IntProperty.create(-1));
				break;
			}
			if (docLfo < 0) {
				docLfo = (short) -docLfo;
			}
			final int lfo = _doc.getListID(docLfo);
			if (lfo != -1) {
				props._pp.setProperty(209,
						IntProperty.create(lfo));
			}
			break;
		case 13:
			handleTabs(stream, props._pp, sprmSize);
			break;
		case 14:
			short shortParam = stream.getShort();
			// Cases 14 to 16 read their two bytes for every version but store them only for
			// Word97.
			if (_doc.getFIB().getWordVersion() == WordVersion.word97)
				props._pp.setProperty(201,
						IntProperty.create(shortParam));
			break;
		case 15:
			short shortParam2 = stream.getShort();
			if (_doc.getFIB().getWordVersion() == WordVersion.word97)
				props._pp.setProperty(200,
						IntProperty.create(shortParam2));
			break;
		case 16:
			short shortParam3 = stream.getShort();
			if (_doc.getFIB().getWordVersion() == WordVersion.word97) {
				IntProperty tmpProp = (IntProperty) props._pp
						.getProperty(200);
				// Adds the signed delta to the current value of 200. Without a current value
				// nothing is stored.
				if (tmpProp != null) {
					int newLeft = shortParam3 + tmpProp.getValue();
					props._pp.setProperty(200,
							IntProperty.create(newLeft));
				}
			}
			break;
		case 17:
			shortParam = stream.getShort();
			props._pp.setProperty(202,
					IntProperty.create(shortParam));
			break;
		case 18:
			setLineSpacing(stream, props._pp);
			break;
		case 19:
			int intParam = stream.getUShort();
			props._pp.setProperty(203,
					IntProperty.create(intParam));
			break;
		case 20:
			intParam = stream.getUShort();
			props._pp.setProperty(204,
					IntProperty.create(intParam));
			break;
		case 21:
			handleListTabs(stream, props._pp, sprmSize);
			break;
		case 22:
			props._inTable = (stream.getByte() == 1);
			// A false flag clears _inTable but leaves _tableLevel as it was.
			if (props._inTable) {
				props._tableLevel = 1;
			}
			break;
		case 23:
			props._endOfRow = stream.getByte() == 1;
			break;
		case 36:
			// Cases 36 to 40 read 4-byte BRC80 borders, and cases 78 to 82 write the same
			// properties 214 to 218 from 8-byte BRC operands.
			handleBRC80Property(stream, props._pp, 214);
			break;

		case 37:
			handleBRC80Property(stream, props._pp, 216);
			break;
		case 38:
			handleBRC80Property(stream, props._pp, 215);
			break;
		case 39:
			handleBRC80Property(stream, props._pp, 217);
			break;
		case 40:
			handleBRC80Property(stream, props._pp, 218);
			break;
		case 45:
			handleSHD80Property(stream, props._pp,
					213,
					211,
					212);
			break;
		case 65:
			byteParam = stream.getByte();
			props._pp.setProperty(220,
					BooleanProperty.create(byteParam == 1));
			break;
		case 70:
			// The 4-byte offset points into the data stream. The list found there is parsed
			// recursively into the same props.
			int dataOffset = stream.getInt();
			loadDataStreamProps(dataStream, dataOffset, props);
			break;
		case 73:
			props._tableLevel = stream.getInt();
			break;
		case 75:
			props._endOfCell = stream.getByte() == 1;
			break;
		case 76:
			props._endOfRow = stream.getByte() == 1;
			break;
		case 77:
			handleSHDOperandProperty(stream, props._pp,
					213,
					211,
					212);
			break;
		case 78:
			handleBRCOperandProperty(stream, props._pp,
					214);
			break;
		case 79:
			handleBRCOperandProperty(stream, props._pp,
					216);
			break;
		case 80:
			handleBRCOperandProperty(stream, props._pp,
					215);
			break;
		case 81:
			handleBRCOperandProperty(stream, props._pp,
					217);
			break;
		case 82:
			handleBRCOperandProperty(stream, props._pp,
					218);
			break;
		case 93:
			props._pp.setProperty(201,
					IntProperty.create(stream.getShort()));
			break;
		case 94:
			props._pp.setProperty(200,
					IntProperty.create(stream.getShort()));
			break;
		case 96:
			props._pp.setProperty(202,
					IntProperty.create(stream.getShort()));
			break;
		case 97:
			getJustification(stream, props._pp);
			break;
		case 100:
			// Stores a clone of the properties collected so far, so sprms applied after this point
			// do not reach the snapshot.
			RevisionsProperties currentRevisionsProperties = new RevisionsProperties();
			currentRevisionsProperties.setProperty(1804,
					new ContainerProperty(props._pp.clone()));
			props._pp.setProperty(296,
					new ContainerProperty(currentRevisionsProperties));
			break;
		case 107:
			dataOffset = stream.getInt();
			loadDataStreamProps(dataStream, dataOffset, props);
			break;
		case 111:
			// author
			props._pp.setProperty(298,
					new StringProperty("unknow"));
			stream.getByte();
			stream.getShort();
			// date
			props._pp.setProperty(297,
					new StringProperty(getAndSetDate(stream)));
			break;
		default:
			stream.seek(SeekType.current, sprmSize);
			break;
		}
	}

	private String getAndSetDate(IOLEDataStream stream) throws IOException {
		// Builds a text of the form year-month-dayThour:minute:00Z from a 4-byte DTTM. Seconds are
		// always 00, and every part except the year is padded to two digits.
		DTTM dttm = new DTTM(stream.getByteArray(4), 0);
		String year = String.valueOf(dttm.getYr());
		String month = String.valueOf(dttm.getMon());
		String day = String.valueOf(dttm.getDom());
		String hour = String.valueOf(dttm.getHr());
		String min = String.valueOf(dttm.getMint());
		String date = year + "-" + format(month) + "-" + format(day) + "T"
				+ format(hour) + ":" + format(min) + ":00Z";
		return date;
	}

	private String format(String string) {
		// Adds a leading zero below 10, so "7" becomes "07" and "12" stays as it is.
		int i = Integer.valueOf(string);
		if (i < 10) {
			string = "0" + string;
		}
		return string;
	}

	private void handlePropRMarkProperty(IOLEDataStream stream, int i,
			ParagraphProperties _pp) throws IOException {
		// Stores seven raw operand bytes, unparsed, as an ArrayProperty under the given property.
		byte[] tmpData = new byte[7];
		stream.read(tmpData);
		ArrayList<Byte> data = new ArrayList<Byte>();
		for (int j = 0; j < tmpData.length; j++) {
			data.add(tmpData[j]);
		}
		_pp.setProperty(i, new ArrayProperty(data));
	}

	/**
	 * With a null table every result goes into the style. The handlers for cell ranges, insertion
	 * and column definitions assert or use a non-null table, and cases 106 to 137 use the style.
	 */
	protected void handleTableSprm(IOLEDataStream stream, int sprmSize,
			short ispmd, DocTable table, DocTableStyle style)
			throws IOException {
		final int operation = ispmd & 0x1FF;
		final WordVersion ver = _doc.getFIB().getWordVersion();
		switch (operation) {
		case 0:
			short shortOp = stream.getShort();
			// The style value is stored only for Word97 and Word2000, while case 138 stores the
			// same property 1013 for every version.
			if (ver == WordVersion.word97 || ver == WordVersion.word2000) {
				getTableProperties(table, style).setProperty(1013,
						IntProperty.create(shortOp));
			}
			break;
		case 1:
			short leftIndentation = stream.getShort();
			getTableProperties(table, style).setProperty(
					1002,
					new WidthProperty(2,
							leftIndentation
					));
			break;
		case 2:
			// Subtracts the gap from the left indent already set, so sprm 1 must come first. For
			// example, 500 minus 108 gives 392.
			short gapHalf = stream.getShort();
			WidthProperty identationProp = (WidthProperty) getTableProperties(
					table, style).getProperty(1002);
			if (identationProp != null) {
				long identation = identationProp.getValue() - gapHalf;
				getTableProperties(table, style).setProperty(
						1002,
						new WidthProperty(2,
								identation));
			}

			break;
		case 4:
			byte byteOp = stream.getByte();
			// The repeat-header flag is kept only for a real table. A style consumes the byte but
			// stores nothing.
			if (table != null) {
				table.rowProps().setProperty(
						TableRowProperties.RepeatHeader,
						BooleanProperty.create(byteOp == 1));
			}
			break;
		case 5:
			handleBRC80TableBorders(stream,
					getTableRowProperties(table, style), sprmSize);
			break;
		case 7:
			// positive heights are minimum heights, negative ones are fixed
			short rh = stream.getShort();
			// 0 stores mode 0 with no height. A positive value stores mode 2 and the height as is.
			// A negative value stores mode 1 and its magnitude, so -300 becomes 300.
			if (rh == 0) {
				getTableRowProperties(table, style).setProperty(
						1103,
						IntProperty.create(0));
			} else if (rh >= 0) {
				getTableRowProperties(table, style).setProperty(
						1103,
						IntProperty.create(2));
				getTableRowProperties(table, style).setProperty(
						1102, IntProperty.create(rh));
			} else {
				getTableRowProperties(table, style).setProperty(
						1103,
						IntProperty.create(1));
				getTableRowProperties(table, style).setProperty(
						1102, IntProperty.create(-rh));
			}
			break;
		case 8:
			handleTDefTableOperand(stream, table, sprmSize);
			break;
		case 9:
			// Cases 9, 12, 18, 22 and 45 are limited to Word97 and Word2000. Cases 112 to 114
			// apply the same 10-byte shading bands at 0, 22 and 44 for every version.
			if (ver == WordVersion.word97 || ver == WordVersion.word2000) {
				handleShd80TableShading(stream, table, sprmSize);
			}
			break;
		case 11:
			shortOp = stream.getShort();
			getTableProperties(table, style).setProperty(
					1017,
					BooleanProperty.create(shortOp != 0));
			break;
		case 12:
			if (ver == WordVersion.word97 || ver == WordVersion.word2000) {
				handleShdTableShading(stream, table, (short) 44, sprmSize);
			}
			break;
		case 18:
			if (ver == WordVersion.word97 || ver == WordVersion.word2000) {
				handleShdTableShading(stream, table, (short) 0, sprmSize);
			}
			break;
		case 19:
			handleBRCTableBorders(stream,
					getTableRowProperties(table, style), sprmSize);
			break;
		case 20:
			handleWidthProperty(stream, getTableProperties(table, style),
					1000);
			break;
		case 21:
			// The single byte is consumed and ignored.
			stream.getByte();
			break;
		case 22:
			if (ver == WordVersion.word97 || ver == WordVersion.word2000) {
				handleShdTableShading(stream, table, (short) 22, sprmSize);
			}
			break;
		case 26:
			handleBrcCvOperand(stream, table, sprmSize, 508);
			break;
		case 27:
			handleBrcCvOperand(stream, table, sprmSize, 510);
			break;
		case 28:
			handleBrcCvOperand(stream, table, sprmSize, 509);
			break;
		case 29:
			handleBrcCvOperand(stream, table, sprmSize, 511);
			break;
		case 32:
			handleBrc80Borders(stream, table, sprmSize);
			break;
		case 33:
			handleTInsertOperand(stream, table);
			break;
		case 35:
			handleTDxaColOperand(stream, table);
			break;
		case 43:
		{
			// The cell index byte is signed, so indexes of 128 and above are negative and are
			// skipped. Merge flag 1 stores 1, flag 3 stores 0, and any other value sets 519 to
			// null.
			byte itc = stream.getByte();
			byte vertMergeFlags = stream.getByte();
			if (itc < 0 || !table.checkCellRange(itc, itc + 1)) {
				break;
			}
			CellProperties cellProps = table.cellProps(itc);
			if (vertMergeFlags == 1) {
				cellProps.setProperty(519,
						IntProperty
								.create(1));
			} else if (vertMergeFlags == 3) {
				cellProps.setProperty(519,
						IntProperty
								.create(0));
			} else {
				cellProps.setProperty(519, null);
			}
			break;
		}
		case 44:
			handleCellRangeVertAlign(stream, table);
			break;
		case 45:
			if (ver == WordVersion.word97 || ver == WordVersion.word2000) {
				handleShdTableShading(stream, table, sprmSize);
			}
			break;
		case 47:
			handleTableBrcOperand(stream, table, sprmSize);
			break;
		case 50:
			handleTCellPadding(stream, table, sprmSize);
			break;
		case 51:
			handleTCellSpacingDefault(stream,
					getTableProperties(table, style), sprmSize);
			break;
		case 52:
			handleTCellPaddingDefault(stream,
					getTableProperties(table, style), sprmSize);
			break;
		case 53:
			handleTableCellWidthOperand(stream, table, sprmSize);
			break;
		case 54:
			handleCellRangeFitText(stream, table);
			break;
		case 58:
			int styleID = _doc.getStyleID(stream.getUShort());
			// A style index that maps to -1 is ignored.
			if (styleID != -1) {
				getTableProperties(table, style).setProperty(
						0,
						IntProperty.create(styleID));
			}
			break;
		case 62:
			handleTCellPaddingDefault(stream,
					getTableProperties(table, style), sprmSize);
			break;
		case 96:
			handleSHDOperandProperty(stream, getTableProperties(table, style),
					1016,
					1014,
					1015);
			break;
		case 97:
			handleWidthProperty(stream, getTableProperties(table, style),
					1002);
			break;
		case 98:
			handleTCellBrcTypeOperand(stream, table, sprmSize);
			break;
		case 100:
			shortOp = stream.getShort();
			getTableProperties(table, style).setProperty(
					1017,
					BooleanProperty.create(shortOp != 0));
			break;
		case 106:
			handleCNFOperand(stream, style, sprmSize);
			break;
		case 112:
			handleShdTableShading(stream, table, (short) 0, sprmSize);
			break;
		case 113:
			handleShdTableShading(stream, table, (short) 22, sprmSize);
			break;
		case 114:
			handleShdTableShading(stream, table, (short) 44, sprmSize);
			break;
		case 124:
		{
			CellProperties cellProps = styleCellProperties(style);
			byte va = stream.getByte();
			// Alignment 2 is remapped to 3, as in the cell handlers.
			if (va == 2) {
				va = 3;
			}
			cellProps.setProperty(514,
					IntProperty.create(va));
			break;
		}
		case 127:
		{
			CellProperties cellProps = styleCellProperties(style);
			handleBRCOperandProperty(stream, cellProps,
					508);
			break;
		}
		case 128:
		{
			CellProperties cellProps = styleCellProperties(style);
			handleBRCOperandProperty(stream, cellProps,
					509);
			break;
		}
		case 129:
		{
			CellProperties cellProps = styleCellProperties(style);
			handleBRCOperandProperty(stream, cellProps,
					510);
			break;
		}
		case 130:
		{
			CellProperties cellProps = styleCellProperties(style);
			handleBRCOperandProperty(stream, cellProps,
					511);
			break;
		}
		case 131:
		{
			CellProperties cellProps = styleCellProperties(style);
			handleBRCOperandProperty(stream, cellProps,
					512);
			break;
		}
		case 132: {
			CellProperties cellProps = styleCellProperties(style);
			handleBRCOperandProperty(stream, cellProps,
					513);
			break;
		}
		case 133: {
			CellProperties cellProps = styleCellProperties(style);
			handleBRCOperandProperty(stream, cellProps, 520);
			break;
		}
		case 134: {
			CellProperties cellProps = styleCellProperties(style);
			handleBRCOperandProperty(stream, cellProps, 521);
			break;
		}
		case 135: {
			CellProperties cellProps = styleCellProperties(style);
			handleSHDOperandProperty(stream, cellProps,
					517,
					515,
					516);
			break;
		}
		case 136:
			byte r = stream.getByte();
			// Band sizes go only to the style's table style, so a style must be present for these
			// cases.
			style.getTableStyle().set_numberOfRowsInBand(r);
			break;
		case 137:
			byte c = stream.getByte();
			style.getTableStyle().set_numberOfColumnsInBand(c);
			break;
		case 138:
			short shortOp1 = stream.getShort();
			getTableProperties(table, style).setProperty(1013, IntProperty.create(shortOp1));
			break;
		default:
			break;
		}
	}

	public DocParagraphProperties load(IOLEDataStream stream,
			IOLEDataStream dataStream) throws IOException {
		// An empty stream returns empty properties with no style set. Otherwise the two-byte style
		// index comes first and is mapped before the sprms are parsed.
		DocParagraphProperties props = new DocParagraphProperties();
		if (!stream.eof()) {
			// Decode the Par Properties
			int docStyleID = stream.getShort();
			int styleID = _doc.getStyleID(docStyleID);
			props._pp.setProperty(0,
					IntProperty.create(styleID));
			
			loadProps(stream, dataStream, props);
		}
		return props;
	}

	private void loadDataStreamProps(IOLEDataStream dataStream, int offset,
			DocParagraphProperties props) throws IOException {
		// A null buffer, from a length outside the accepted range, adds nothing.
		OLEBufferStream bs = getDataBufferStream(dataStream, offset);
		if (bs != null) {
			loadProps(bs, dataStream, props);
		}
	}

	public void loadDataStreamTableProps(IOLEDataStream dataStream,
			int offset, DocTable table, DocTableStyle style)
			throws IOException {
		OLEBufferStream bs = getDataBufferStream(dataStream, offset);
		if (bs != null) {
			loadTableProps(bs, dataStream, table, style);
		}
	}

	public void loadPAPXTableProps(IOLEDataStream stream,
			IOLEDataStream dataStream, DocTable table) throws IOException {
		// Skips the two-byte style index and passes no style, so each handler writes into the
		// given table.
		stream.seek(SeekType.current, 2);
		loadTableProps(stream, dataStream, table, null);
	}

	public void loadProps(IOLEDataStream stream, IOLEDataStream dataStream,
			DocParagraphProperties props) throws IOException {
		// Load the SPRM
		short sprm;
		while (true) {
			// The loop ends at end of stream or when the two-byte code cannot be read. Running out
			// of data is not treated as an error.
			if (stream.eof()) {
				return;
			}
			try {
				sprm = stream.getShort();
			} catch (IOException e) {
				return;
			}
			byte spra = (byte) ((sprm & 0xE000) >> 13);
			int sprmSize = getDataLength(stream, spra, sprm);
			byte type = (byte) ((sprm & 0x1C00) >> 10);
			if(type==5){
				// table sprms are only flagged and skipped here
				props._hasTableProperties = true;
				try {
					stream.seek(SeekType.current,sprmSize);
				} catch (IOException e) {
					break;
				}
				continue;
			}else if (type == 1) {
				// Returns to the operand's end whatever handleSprm consumed, including cases that
				// read nothing.
				long pos = stream.position();
				handleSprm(stream, dataStream, sprmSize, sprm, props);
				stream.seek(SeekType.begin, sprmSize + pos);
			} else {
				stream.seek(SeekType.current, sprmSize);
			}
		}
	}

	public DocParagraphProperties loadStyleProps(IOLEDataStream stream,
			IOLEDataStream dataStream) throws IOException {
		DocParagraphProperties props = new DocParagraphProperties();
		if (!stream.eof()) {
			// Decode the Par Properties
			stream.getShort();
			loadProps(stream, dataStream, props);
		}
		return props;
	}

	public void loadTableProps(IOLEDataStream stream,
			IOLEDataStream dataStream, DocTable table, DocTableStyle style)
			throws IOException {
		short ispmd;
		boolean sprmPTablePropsHandled = false;
		// Parsing stops after the first opcode 107 that is followed. Opcode 70 is also followed
		// but does not end the loop.
		while (!stream.eof() && !sprmPTablePropsHandled) {
			ispmd = stream.getShort();
			byte spra = (byte) ((ispmd & 0xE000) >> 13);
			int sprmSize = getDataLength(stream, spra, ispmd);
			byte type = (byte) ((ispmd & 0x1C00) >> 10);
			if (type == 5) {
				long pos = stream.position();
				handleTableSprm(stream, sprmSize, ispmd, table, style);
				stream.seek(SeekType.begin, sprmSize + pos);
			} else if (type == 1) {
				long pos = stream.position();
				byte operation = (byte) (ispmd & 0x1FF);
				final boolean sprmPTableProps = operation == 107;
				final boolean sprmPHugePapx = operation == 70;
				if (sprmPTableProps || sprmPHugePapx) {
					int dataOffset = stream.getInt();
					loadDataStreamTableProps(dataStream, dataOffset, table,
							style);
					if (sprmPTableProps) {
						sprmPTablePropsHandled = true;
					}
				} else if (!sprmPHugePapx) {
					stream.seek(SeekType.current, sprmSize);
				}
				// Both the 4-byte offset read and the plain skip must end exactly at the operand's
				// end, so opcodes 70 and 107 need an operand size of 4.
				Assert.assertEquals(sprmSize + pos, stream.position());
				stream.seek(SeekType.begin, sprmSize + pos);
			} else {
				stream.seek(SeekType.current, sprmSize);
			}
		}
		// Runs once after all sprms, so DocTable can recompute its cells from everything gathered.
		if (table != null) {
			table.updateCellsProperties();
		}
	}
}

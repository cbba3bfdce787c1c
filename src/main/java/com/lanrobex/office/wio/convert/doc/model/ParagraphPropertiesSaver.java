/*
 * Turns the document model's paragraph, list, cell, row and table properties into binary sprm
 * sequences for the OLE-based document writer. Every public dump method resets one shared
 * ByteArray, appends into it and returns it, so the caller must consume the result before the next
 * call. Paragraph-level output starts with the mapped style id, then the common paragraph sprms
 * and tabs. Table paragraphs add cell or row markers and row definitions. When the collected bytes
 * exceed the page limit, or for row properties when a data stream exists, the bytes are appended
 * to that stream and replaced inline by an int value holding the stream offset.
 */
package com.lanrobex.office.wio.convert.doc.model;

import android.util.SparseIntArray;

import com.lanrobex.office.wio.convert.doc.OOTable;
import com.lanrobex.office.wio.convert.doc.usermodel.TableCellDescriptor;
import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.TabElement;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;
import com.lanrobex.office.wio.docmodel.properties.TabsProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;
import com.lanrobex.office.wio.docmodel.style.Styles;
import com.lanrobex.office.wio.docmodel.style.TableStyle;
import com.lanrobex.olewriter.OLEOutputStream2;
import com.lanrobex.util.ByteArray;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Private helpers all append to _byteArray; dumpRow temporarily points that field at a second
 * buffer so the same helpers can fill it.
 */
public class ParagraphPropertiesSaver extends PropertySaver {

	/**
	 * Resolves the default paragraph style's model id through the style map once.
	 * SparseIntArray.get returns 0 for an unmapped key, so _defaultStyleID is 0 when the default
	 * style has no entry.
	 */
	public ParagraphPropertiesSaver(SparseIntArray pStylesMap, Styles pStyles,
			ListTables pLists, OLEOutputStream2 pDataStream) {
		_dataStream = pDataStream;
		assert pStylesMap != null;
		assert pStyles != null;
		_stylesMap = pStylesMap;
		_lists = pLists;
		_styles = pStyles;

		ParagraphStyle defStyle = _styles.getDefaultParagraphStyle();
		int defStyleID = _styles.getStyleID(defStyle.getName());
		_defaultStyleID = _stylesMap.get(defStyleID);
	}

	/**
	 * Style variant: the caller's style id goes first as a short, unlike the PAPX variants, which
	 * look it up from property 0.
	 */
	public ByteArray dumpParagraphStyleProps(ElementProperties paraProps,
			int styleID) {
		_byteArray.reset();
		_byteArray.putShort((short) styleID);
		dumpCommonSprm(paraProps);
		dumpPAPXTabs(paraProps);
		return _byteArray;
	}
	
	/**
	 * Same as dumpParagraphStyleProps, but tabs go out under the list tab opcode of dumpListTabs
	 * instead of the paragraph one.
	 */
	public ByteArray dumpListParagraphStyleProps(ElementProperties paraProps,
			int styleID) {
		_byteArray.reset();
		_byteArray.putShort((short) styleID);
		dumpCommonSprm(paraProps);
		dumpListTabs(paraProps);		
		return _byteArray;
	}	

	/**
	 * Writes no style id at all, only the common sprms and list tabs.
	 */
	public ByteArray dumpListParagraphSprms(ElementProperties paraProps) {
		_byteArray.reset();
		dumpCommonSprm(paraProps);
		dumpListTabs(paraProps);
		return _byteArray;
	}

	/**
	 * Output starts with the mapped style id from dumpStyleID, which dumpHudgeParagraphProperties
	 * depends on when it skips the first two bytes.
	 */
	public ByteArray dumpPAPXParagraphProps(ElementProperties docParaProperties, int ci)
			throws IOException {
		_byteArray.reset();
		dumpPAPXParagraphSprms(docParaProperties);
		// A positive ci marks the paragraph as in a table and records ci as an int value; zero or
		// negative adds nothing.
		if (ci > 0) {
			dumpBooleanValue(9238, true);
			dumpIntValue(26185, ci);
		}
		// The size check runs after every sprm is appended, so an oversized list moves to the data
		// stream as a whole. This path needs a non-null data stream.
		if (_byteArray.getLength() > PapxPageWriter.getMaxSPRMSize()) {
			dumpHudgeParagraphProperties(docParaProperties);
		}
		return _byteArray;
	}

	/**
	 * npara must be positive, as dumpCell asserts; the cell markers are appended after the
	 * paragraph sprms and before the size check.
	 */
	public ByteArray dumpPAPXCellProps(ElementProperties docParaProperties, int npara, OOTable mstable)
			throws IOException {
		_byteArray.reset();
		dumpPAPXParagraphSprms(docParaProperties);
		dumpCell(npara, mstable);
		if (_byteArray.getLength() > PapxPageWriter.getMaxSPRMSize()) {
			dumpHudgeParagraphProperties(docParaProperties);
		}
		return _byteArray;
	}

	/**
	 * Row variant: dumpRow may already have written a copy of the row properties to the data
	 * stream before this size check runs.
	 */
	public ByteArray dumpPAPXRowProps(ElementProperties docParaProperties, int npara,
			OOTable mstable) throws IOException {
		_byteArray.reset();
		dumpPAPXParagraphSprms(docParaProperties);
		dumpRow(npara, mstable);
		if (_byteArray.getLength() > PapxPageWriter.getMaxSPRMSize()) {
			dumpHudgeParagraphProperties(docParaProperties);
		}
		return _byteArray;
	}

	/**
	 * Layout: one count byte, then all positions as shorts, then one packed byte per tab, so each
	 * tab costs three bytes plus the shared count.
	 */
	private void dumpAddTabs(TabsProperty tabsProp) {
		int count = tabsProp.size();
		_byteArray.putUByte((short) count);
		int currentTabIndex = 0;
		while (currentTabIndex < count) {
			short pos = (short) ((TabElement) tabsProp.getElement(currentTabIndex))
					.getPosition();
			_byteArray.putShort(pos);
			currentTabIndex++;
		}
		// Second pass over the same elements, so the packed bytes follow all the positions rather
		// than interleaving with them.
		currentTabIndex = 0;
		while (currentTabIndex < count) {
			TabElement elem = (TabElement) tabsProp.getElement(currentTabIndex);
			int align = elem.getAlignment();
			if (align < 0) {
				align = 0;
			}
			// Negative alignments were already lifted to 0; values past the table's end also fall
			// back to 0. The table maps 2→1, 3→2, 4→3, 5→4 and 6→6.
			if (align >= 0 && align < JC_TAB_TO_DOC.length) {
				align = JC_TAB_TO_DOC[align];
			} else {
				align = 0;
			}

			// Model leaders are shifted down by one and floored at 0. For example, alignment 3 and
			// leader 2 give align 2 and leader 1, packed as (1<<3)|2 = 10.
			int leader = elem.getLeader() - 1;
			if (leader < 0) {
				leader = 0;
			}
			byte b = (byte) (((leader & 7) << 3) | (align & 7));
			_byteArray.putByte(b);
			currentTabIndex++;
		}
	}

	/**
	 * Two flag/value sprms mark a table cell with its count; a third flag follows only when more
	 * than one cell is involved.
	 */
	private void dumpCell(int nCells, OOTable mstable) {
		assert mstable != null;
		assert nCells > 0;
		dumpBooleanValue(9238, true);
		dumpIntValue(26185, nCells);
		if (nCells > 1) {
			dumpBooleanValue(9291, true);
		}
	}

	/**
	 * Each border side gets a distinct single-bit type (1, 2, 4, 8, 16, 32); properties 508, 510,
	 * 509 and 511 fill the first four in that order. cellProps must be non-null.
	 */
	private void dumpCellBorders(int cellIndex, ElementProperties cellProps) {
		dumpTableBrcOperand(cellIndex, (byte) 1,
				(BorderProperty) cellProps.getProperty(508));
		dumpTableBrcOperand(cellIndex, (byte) 2,
				(BorderProperty) cellProps.getProperty(510));
		dumpTableBrcOperand(cellIndex, (byte) 4,
				(BorderProperty) cellProps.getProperty(509));
		dumpTableBrcOperand(cellIndex, (byte) 8,
				(BorderProperty) cellProps.getProperty(511));
		dumpTableBrcOperand(cellIndex, (byte) 16,
				(BorderProperty) cellProps.getProperty(520));
		dumpTableBrcOperand(cellIndex, (byte) 32,
				(BorderProperty) cellProps.getProperty(521));
	}

	/**
	 * Walks every cell by index, so the emitted cell ranges match the position in mstable._cells.
	 */
	private void dumpCellBordersBRCOperand(OOTable mstable) {
		ArrayList<ElementProperties> cellsProps = mstable._cells;
		int numberOfCells = cellsProps.size();
		for (int i = 0; i < numberOfCells; i++) {
			dumpCellBorders(i, cellsProps.get(i));
		}
	}

	/**
	 * Skips absent margins and any with a value of zero or below. The size byte 6 counts first
	 * cell, limit, margin type, width type and the two-byte width.
	 */
	private void dumpCellMargins(WidthProperty margin, int marginType,
			int cellIndex) {
		if (margin == null || margin.getValue() <= 0) {
			return;
		}
		_byteArray.putShort((short) 0xd632);
		_byteArray.putByte((byte) 6);
		_byteArray.putByte((byte) cellIndex);
		_byteArray.putByte((byte) (cellIndex + 1));
		_byteArray.putByte((byte) marginType);
		// A margin whose width type is 0 is written with type 0 and width 0 instead of its stored
		// value.
		if (margin.getType() != 0) {
			_byteArray.putByte((byte) 3);
			_byteArray.putShort((short) margin.getValue());
		} else {
			_byteArray.putByte((byte) 0);
			_byteArray.putShort((short) 0);
		}
	}

	/**
	 * Null cell entries are skipped, so their margins are left unwritten; the index i still
	 * advances, keeping later ranges aligned.
	 */
	private void dumpCellMarginsBRCOperand(OOTable mstable) {
		ArrayList<ElementProperties> cellsProps = mstable._cells;
		for (int i = 0; i < cellsProps.size(); i++) {
			ElementProperties cellProps = cellsProps.get(i);
			if (cellProps != null) {
				dumpCellMargins((WidthProperty) cellProps.getProperty(504),
						1, i);
				dumpCellMargins((WidthProperty) cellProps.getProperty(506),
						2, i);
				dumpCellMargins((WidthProperty) cellProps.getProperty(505),
						4, i);
				dumpCellMargins((WidthProperty) cellProps.getProperty(507),
						8, i);
			}
		}
	}

	/**
	 * Three column slices (0–21, 22–43, 44–62) are each written under two opcodes. With 30 cells,
	 * the first slice covers 22 cells, the second covers 8, and the third is empty and skipped.
	 */
	private void dumpCellsShadings(OOTable mstable) {
		dumpDefTableShdOperand(mstable, 0, 22, 0xd612);
		dumpDefTableShdOperand(mstable, 22, 44, 0xd616);
		dumpDefTableShdOperand(mstable, 44, 63, 0xd60c);
		dumpDefTableShdOperand(mstable, 0, 22, 0xd670);
		dumpDefTableShdOperand(mstable, 22, 44, 0xd671);
		dumpDefTableShdOperand(mstable, 44, 63, 0xd672);
	}

	/**
	 * Uses the cell's list index as both the single-cell range start and, for alignment, start
	 * with limit index+1. Every cell entry must be non-null.
	 */
	private void dumpCellsVmergeAndValign(OOTable mstable) {
		ArrayList<ElementProperties> cellsProps = mstable._cells;
		int numberOfCells = cellsProps.size();
		for (int cellIndex = 0; cellIndex < numberOfCells; cellIndex++) {
			ElementProperties cellProps = cellsProps.get(cellIndex);
			// -1 means no vertical merge; 1 is written as 1 and any other value as 3. The size
			// byte 2 covers the index byte and that flag.
			int vmerge = cellProps.getIntProperty(519, -1);
			if (vmerge != -1) {
				_byteArray.putShort((short) 0xd62b);
				_byteArray.putByte((byte) 2);
				_byteArray.putByte((byte) cellIndex);
				if (vmerge == 1) {
					_byteArray.putByte((byte) 1);
				} else {
					_byteArray.putByte((byte) 3);
				}
			}
			// Absent alignment is -1. The size byte 3 covers first, limit and the alignment byte.
			short align = (short) cellProps.getIntProperty(514, -1);
			if (align != -1) {
				short itcFirst = (short) cellIndex;
				short itcLim = (short) (cellIndex + 1);
				_byteArray.putShort((short) 0xd62c);
				_byteArray.putByte((byte) 3);
				_byteArray.putUByte(itcFirst);
				_byteArray.putUByte(itcLim);
				// The model keeps bottom as 3; the sprm stores it as 2.
				_byteArray.putUByte(align == 3 ? 2 : align);
			}
		}
	}

	/**
	 * First pass writes a range width operand for every cell that has width property 503. The size
	 * byte 5 covers first, limit, type and the two-byte width.
	 */
	private void dumpCellsWidths(OOTable mstable) {
		ArrayList<ElementProperties> cellsProps = mstable._cells;

		int index = 0;
		int numCells = cellsProps.size();
		while (index < numCells) {

			WidthProperty isTableRelativeWidth = (WidthProperty) cellsProps
					.get(index).getProperty(503);
			if (isTableRelativeWidth != null) {
				_byteArray.putShort((short) 0xd635);
				_byteArray.putByte((byte) 5);
				_byteArray.putByte((byte) index);
				_byteArray.putByte((byte) (index + 1));
				// Width types map 2→3, 1→2, 5→1, and anything else to 0; dumpTDefTableOperand uses
				// the same mapping for its descriptors.
				if (isTableRelativeWidth.getType() == 2) {
					_byteArray.putByte((byte) 3);
				} else if (isTableRelativeWidth.getType() == 1) {
					_byteArray.putByte((byte) 2);
				} else if (isTableRelativeWidth.getType() == 5) {
					_byteArray.putByte((byte) 1);
				} else {
					_byteArray.putByte((byte) 0);
				}
				_byteArray.putShort((short) isTableRelativeWidth.getValue());
			}

			index++;
		}

		// Second pass repeats the width under another opcode only for types 2 and 1. It carries no
		// size byte: first, limit and width follow directly.
		for (int cell = 0; cell < numCells; ++cell) {
			WidthProperty isTableRelativeWidth = (WidthProperty) cellsProps
					.get(cell).getProperty(503);
			if (isTableRelativeWidth != null
					&& (isTableRelativeWidth.getType() == 2 || isTableRelativeWidth
							.getType() == 1)) {
				_byteArray.putShort((short) 0x7623);
				_byteArray.putByte((byte) cell);
				_byteArray.putByte((byte) (cell + 1));
				_byteArray.putShort((short) isTableRelativeWidth.getValue());
			}
		}
	}

	/**
	 * Null properties add nothing. Several model properties are written twice under two different
	 * opcodes, so each value appears in both encodings.
	 */
	private void dumpCommonSprm(ElementProperties paraProps) {
		if (paraProps == null) {
			return;
		}
		dumpIntPropertyAsByte(paraProps, 208, 9219);
		dumpIntPropertyAsByte(paraProps, 208, 9313);

		IntProperty prop = (IntProperty) paraProps.getProperty(210);
		if (prop != null) {
			dumpByteValue(9738, (byte) prop.getValue());
		}

		// -1 and 0 both produce list id 0; any other value is looked up in _lists. A null _lists
		// or an unknown list throws AssertionError rather than writing a bad reference.
		prop = (IntProperty) paraProps.getProperty(209);
		if (prop != null) {
			if (prop.getValue() != -1) {
				if (_lists == null) {
					throw new AssertionError();
				}
				int docListID = 0;
				if (prop.getValue() != 0) {
					docListID = _lists.getDocListID(prop.getValue());
				}
				if (docListID == -1) {
					throw new AssertionError();
				}
				if (docListID == -1) {
					docListID = 0;
				}
				dumpUShortValue(17931, docListID);
			} else {
				dumpUShortValue(17931, 0);
			}
		}
		dumpIntPropertyAsShort(paraProps, 201, 33806);
		dumpIntPropertyAsShort(paraProps, 201, 33885);
		dumpIntPropertyAsShort(paraProps, 200, 33807);
		dumpIntPropertyAsShort(paraProps, 200, 33886);
		dumpIntPropertyAsShort(paraProps, 202, 33809);
		dumpIntPropertyAsShort(paraProps, 202, 33888);
		// Line spacing goes out as a value short plus a flag short, and it is written only when
		// property 206 exists. An absent line rule counts as rule 0.
		IntProperty dyaLine = (IntProperty) paraProps.getProperty(206);
		IntProperty lineRuleProp = (IntProperty) paraProps.getProperty(205);
		if (dyaLine != null) {
			int lineRule = 0;
			if (lineRuleProp != null) {
				lineRule = lineRuleProp.getValue();
			}
			_byteArray.putShort((short) 25618);
			// Rule 0 writes the value with flag 1. Rule 2 stores the value negated modulo 65536
			// (240 becomes 65296) with flag 0. Other rules write the value unchanged with flag 0.
			if (lineRule != 0) {
				if (lineRule == 2) {
					_byteArray.putUShort(65536 - dyaLine.getValue());
					_byteArray.putUShort(0);
				} else {
					_byteArray.putUShort(dyaLine.getValue());
					_byteArray.putUShort(0);
				}
			} else {
				_byteArray.putUShort(dyaLine.getValue());
				_byteArray.putUShort(1);
			}
		}
		
		dumpIntPropertyAsShort(paraProps, 203, 42003);
		dumpIntPropertyAsShort(paraProps, 204, 42004);
		
		// Each of the five border properties is written twice, first as a BRC80 and then as a full
		// BRC operand, each under its own paired opcode.
		dumpBRC80(paraProps, 214, 25636);
		dumpBRCOperand(paraProps, 214, 50766);
		dumpBRC80(paraProps, 216, 25637);
		dumpBRCOperand(paraProps, 216, 50767);
		dumpBRC80(paraProps, 215, 25638);
		dumpBRCOperand(paraProps, 215, 50768);
		dumpBRC80(paraProps, 217, 25639);
		dumpBRCOperand(paraProps, 217, 50769);
		dumpBRC80(paraProps, 218, 25640);
		dumpBRCOperand(paraProps, 218, 50770);
		// Shading combines three properties (213, 211, 212) into one operand.
		dumpSHDOperand(paraProps, 213, 211, 212, 50765);
		dumpBooleanProperty(paraProps, 220, 9281);
	}

	/**
	 * endColumn is clamped to the cell count, and an empty or negative slice writes nothing. Null
	 * cells are written with pattern 0 and both colours 0xff000000.
	 */
	private void dumpDefTableShdOperand(OOTable mstable, int startColumn,
			int endColumn, int optype) {
		int npara = mstable._cells.size();
		endColumn = npara < endColumn ? npara : endColumn;
		int ncolumn = endColumn - startColumn;
		if (ncolumn <= 0) {
			return;
		}
		_byteArray.putShort((short) optype);
		// Each cell contributes two int colours and a ushort pattern, 4+4+2 = 10 bytes. The
		// largest 22-cell slice needs 220, which still fits the unsigned byte.
		short cb = (short) (ncolumn * 10);
		_byteArray.putUByte(cb);
		int ipat = 0;
		int fcForeColor = 0xff000000;
		int fcBackColor = 0xff000000;
		ElementProperties cellProps = null;
		for (int i = startColumn; i < endColumn; i++) {
			cellProps = mstable._cells.get(i);
			if (cellProps == null) {
				ipat = 0;
				fcForeColor = 0xff000000;
				fcBackColor = 0xff000000;
			} else {
				// get shade pattern
				IntProperty shdVal = (IntProperty) cellProps.getProperty(517);
				if (shdVal == null) {
					ipat = 0;
				} else {
					ipat = shdVal.getValue();
				}

				fcForeColor = getColorProperty(cellProps, 515);
				fcBackColor = getColorProperty(cellProps, 516);
			}
			_byteArray.putInt(fcForeColor);
			_byteArray.putInt(fcBackColor);
			_byteArray.putUShort(ipat);
		}
	}

	/**
	 * Unlike dumpCellMargins, this writes zero or negative values too, and always uses the fixed
	 * cell range 0 to 1.
	 */
	private void dumpDefaultCellMargin(WidthProperty margin, int marginType) {
		if (margin == null) {
			return;
		}
		_byteArray.putShort((short) 0xd634);
		_byteArray.putByte((byte) 6);
		_byteArray.putByte((byte) 0);
		_byteArray.putByte((byte) 1);
		_byteArray.putByte((byte) marginType);
		if (margin.getType() != 0) {
			_byteArray.putByte((byte) 3);
			_byteArray.putShort((short) margin.getValue());
		} else {
			_byteArray.putByte((byte) 0);
			_byteArray.putShort((short) 0);
		}
	}

	/**
	 * Properties 1003, 1005, 1004 and 1006 map to margin types 1, 2, 4 and 8 in that order.
	 */
	private void dumpDefaultCellMargins(ElementProperties tableProps) {
		if (tableProps == null) {
			return;
		}
		dumpDefaultCellMargin((WidthProperty) tableProps.getProperty(1003), 1);
		dumpDefaultCellMargin((WidthProperty) tableProps.getProperty(1005), 2);
		dumpDefaultCellMargin((WidthProperty) tableProps.getProperty(1004), 4);
		dumpDefaultCellMargin((WidthProperty) tableProps.getProperty(1006), 8);
	}

	/**
	 * Writes nothing when all six borders are missing or nil. Otherwise it writes all six, with
	 * the fixed length 48 giving eight bytes to each border.
	 */
	private void dumpDefaultCellBordersInRow(ElementProperties rowProps) {
		BorderProperty top = (BorderProperty) rowProps.getProperty(1007);
		BorderProperty left = (BorderProperty) rowProps.getProperty(1009);
		BorderProperty bottom = (BorderProperty) rowProps.getProperty(1008);
		BorderProperty right = (BorderProperty) rowProps.getProperty(1010);
		BorderProperty ldiff = (BorderProperty) rowProps.getProperty(1011);
		BorderProperty rdiff = (BorderProperty) rowProps.getProperty(1012);
		if ((top == null || top.isNilBorder())
				&& (left == null || left.isNilBorder())
				&& (bottom == null || bottom.isNilBorder())
				&& (right == null || right.isNilBorder())
				&& (ldiff == null || ldiff.isNilBorder())
				&& (rdiff == null || rdiff.isNilBorder())) {
			return;
		}
		_byteArray.putShort((short) 0xd613);
		_byteArray.putByte((byte) 48);
		dumpBRCProperty((BorderProperty) rowProps.getProperty(1007));
		dumpBRCProperty((BorderProperty) rowProps.getProperty(1009));
		dumpBRCProperty((BorderProperty) rowProps.getProperty(1008));
		dumpBRCProperty((BorderProperty) rowProps.getProperty(1010));
		dumpBRCProperty((BorderProperty) rowProps.getProperty(1011));
		dumpBRCProperty((BorderProperty) rowProps.getProperty(1012));
	}

	// Moves the collected sprms to the data stream and keeps only a reference to them
	private void dumpHudgeParagraphProperties(ElementProperties docProperties)
			throws IOException {
		// Starting at offset 2 drops the style id short already at the front, since the rebuilt
		// inline list writes it again before the offset.
		int offset = dumpInDataStream(_byteArray, 2);
		_byteArray.reset();
		dumpStyleID(docProperties);
		dumpIntValue(26182, offset);
	}

	/**
	 * Appends at the stream's end, writing a ushort length before the bytes from start onward. The
	 * returned offset points at that length prefix. The buffer must hold more than start bytes.
	 */
	private int dumpInDataStream(ByteArray byteArr, int start)
			throws IOException {
		assert byteArr.getLength() - start > 0;
		_dataStream.seek(OLEOutputStream2.SeekType.end, 0);
		int offset = (int) _dataStream.position();
		_dataStream.putUShort(byteArr.getLength() - start);
		_dataStream.write(byteArr.getByteBuffer(), start, byteArr.getLength()
				- start);
		return offset;
	}

	/**
	 * Uses tab property 221, the same one dumpPAPXTabs reads, but writes it under a different
	 * opcode.
	 */
	private void dumpListTabs(ElementProperties paraProps) {
		if (paraProps == null) {
			return;
		}
		TabsProperty listTabProps = (TabsProperty) paraProps.getProperty(221);
		if (listTabProps == null) {
			return;
		}

		int count = listTabProps.size();

		_byteArray.putShort((short) 0xc615);
		// The size counts the zero byte and count byte (2) plus three bytes per tab from
		// dumpAddTabs. Two tabs give 8.
		short cb = (short) (2 + 3 * count);
		_byteArray.putUByte(cb);
		_byteArray.putUByte((short) 0);
		dumpAddTabs(listTabProps);
	}

	/**
	 * The style id must go first, because dumpHudgeParagraphProperties strips exactly those two
	 * leading bytes.
	 */
	private void dumpPAPXParagraphSprms(ElementProperties docParaProperties) {
		dumpStyleID(docParaProperties);
		dumpCommonSprm(docParaProperties);
		dumpPAPXTabs(docParaProperties);
	}

	private void dumpPAPXTabs(ElementProperties paraProps) {
		if (paraProps == null) {
			return;
		}
		TabsProperty tabProps = (TabsProperty) paraProps.getProperty(221);
		if (tabProps == null) {
			return;
		}

		int count = tabProps.size();

		_byteArray.putShort((short) 0xc60d);
		// Same size rule as dumpListTabs: 2 + 3 per tab.
		short cb = (short) (2 + 3 * count);
		_byteArray.putUByte(cb);
		_byteArray.putUByte((short) 0);
		dumpAddTabs(tabProps);
	}

	private void dumpRepeatHeader(ElementProperties rowProps) {
		dumpBooleanProperty(rowProps, TableRowProperties.RepeatHeader,
				13316);
	}

	/**
	 * With a data stream, the full row definition is built in a separate buffer, stored in the
	 * stream, and referenced inline by its offset. The inline flags, count and row properties are
	 * written either way.
	 */
	private void dumpRow(int nCell, OOTable mstable) throws IOException {
		assert mstable != null;
		assert nCell > 0;
		if (_dataStream != null) {
			// Swapping the field lets every helper keep writing to _byteArray while filling the
			// scratch buffer. The original must be restored before dumpIntValue so the offset
			// lands in the paragraph bytes.
			ByteArray tmpByteArray = _byteArray;
			_byteArray = _dataStreamByteArray;
			dumpTableRowPropsInDataStream(mstable, nCell);

			int offset = dumpInDataStream(_byteArray, 0);
			_byteArray = tmpByteArray;
			// Clearing the scratch buffer here keeps the next row from inheriting this row's
			// bytes.
			_dataStreamByteArray.reset();
			dumpIntValue(25707, offset);
		}
		dumpBooleanValue(9238, true);
		dumpBooleanValue(9239, true);
		dumpIntValue(26185, nCell);
		if (nCell > 1) {
			dumpBooleanValue(9291, true);
			dumpBooleanValue(9292, true);
		}
		dumpTableRowProps(mstable);
	}

	/**
	 * Type -1 writes nothing. Type 0 writes 0, type 1 writes the height negated (300 becomes
	 * -300), and any other type writes the height as is. A missing height reads as 0.
	 */
	private void dumpRowHeight(OOTable mstable) {
		int height = 0;
		int heightType = mstable._rowProps.getIntProperty(1103, -1);
		if (heightType != -1) {
			_byteArray.putShort((short) 0x9407);
			switch (heightType) {
			case 0:
				_byteArray.putShort((short) (0));
				break;
			case 1:
				height = mstable._rowProps.getIntProperty(1102, 0);
				_byteArray.putShort((short) (0 - height));
				break;
			default:
				height = mstable._rowProps.getIntProperty(1102, 0);
				_byteArray.putShort((short) height);
				break;
			}

		}
	}

	/**
	 * Eight cell border properties, including 512 and 513, each go under their own opcode. A null
	 * argument writes nothing.
	 */
	private void dumpStyleCellBorders(ElementProperties cellProps) {
		if (cellProps == null) {
			return;
		}
		dumpBRCOperand(cellProps, 508, 54399);
		dumpBRCOperand(cellProps, 509, 54912);
		dumpBRCOperand(cellProps, 510, 54913);
		dumpBRCOperand(cellProps, 511, 54914);
		dumpBRCOperand(cellProps, 512, 54915);
		dumpBRCOperand(cellProps, 513, 54916);
		dumpBRCOperand(cellProps, 520, 54917);
		dumpBRCOperand(cellProps, 521, 54918);
	}

	/**
	 * Writes exactly one short. A missing property 0, or an id absent from the style map, falls
	 * back to _defaultStyleID.
	 */
	private void dumpStyleID(ElementProperties docParaProperties) {
		IntProperty docStyleProp = null;
		if (docParaProperties != null) {
			docStyleProp = (IntProperty) docParaProperties.getProperty(0);
		}

		if (docStyleProp != null) {
			int id = docStyleProp.getValue();
			short mapId = (short) _stylesMap.get(id, -1);

			if (mapId != -1) {
				if (mapId != -1) {
					_byteArray.putShort(mapId);
				} else {
					_byteArray.putShort((short) _defaultStyleID);
				}
			} else {
				_byteArray.putShort((short) _defaultStyleID);
			}
		} else {
			_byteArray.putShort((short) _defaultStyleID);
		}
	}

	/**
	 * Same check and layout as dumpDefaultCellBordersInRow, applied to table properties and
	 * tolerating null.
	 */
	private void dumpStyleTableBorders(ElementProperties tableProps) {
		if (tableProps == null) {
			return;
		} else if ((tableProps.getProperty(1007) == null || ((BorderProperty) tableProps
				.getProperty(1007)).isNilBorder())
				&& (tableProps.getProperty(1009) == null || ((BorderProperty) tableProps
						.getProperty(1009)).isNilBorder())
				&& (tableProps.getProperty(1008) == null || ((BorderProperty) tableProps
						.getProperty(1008)).isNilBorder())
				&& (tableProps.getProperty(1010) == null || ((BorderProperty) tableProps
						.getProperty(1010)).isNilBorder())
				&& (tableProps.getProperty(1011) == null || ((BorderProperty) tableProps
						.getProperty(1011)).isNilBorder())
				&& (tableProps.getProperty(1012) == null || ((BorderProperty) tableProps
						.getProperty(1012)).isNilBorder())) {
			return;
		}
		_byteArray.putShort((short) 0xd613);
		_byteArray.putByte((byte) 48);
		dumpBRCProperty((BorderProperty) tableProps.getProperty(1007));
		dumpBRCProperty((BorderProperty) tableProps.getProperty(1009));
		dumpBRCProperty((BorderProperty) tableProps.getProperty(1008));
		dumpBRCProperty((BorderProperty) tableProps.getProperty(1010));
		dumpBRCProperty((BorderProperty) tableProps.getProperty(1011));
		dumpBRCProperty((BorderProperty) tableProps.getProperty(1012));
	}

	/**
	 * startColumn and endColumn only decide whether anything is written; the operand itself always
	 * covers every cell in mstable._cells.
	 */
	private void dumpTDefTableOperand(OOTable mstable, int startColumn,
			int endColumn, int optype) {
		int npara = mstable._cells.size();
		endColumn = npara < endColumn ? npara : endColumn;
		int ncolumn = endColumn - startColumn;
		if (ncolumn <= 0) {
			return;
		}

		_byteArray.putShort((short) optype);

		int count = npara;
		// Three cells give 2 + 2*4 + 3*20 = 70. The count byte, count+1 position shorts and count
		// descriptors follow.
		int cb = 2 + 2 * (count + 1) + (count) * 20;

		_byteArray.putUShort(cb);
		_byteArray.putUByte((short) count);
		WidthProperty tableWidthProp = (WidthProperty) mstable._tableProps
				.getProperty(1002);

		// The first edge comes from property 1002 when its type is 2, otherwise 0. Property 1002
		// is the same value dumpTableIdentation writes as indentation.
		short pos = 0;
		if (tableWidthProp != null) {
			if (tableWidthProp.getType() == 2) {
				pos = (short) tableWidthProp.getValue();
			}
		}
		_byteArray.putShort(pos);
		// Edges accumulate. A cell adds its width only when the type is 2; otherwise it adds
		// DEFAULT_CELL_WIDTH. With start 0, a 2000 cell and a cell without width, the edges are 0,
		// 2000, 6000.
		for (int i = 0; i < npara; i++) {
			WidthProperty withProp = (WidthProperty) mstable._cells.get(i)
					.getProperty(503);
			if (withProp == null) {
				pos += DEFAULT_CELL_WIDTH;
			} else {
				if (withProp.getType() != 2) {
					pos += DEFAULT_CELL_WIDTH;
				} else {
					pos += (short) withProp.getValue();
				}
			}
			_byteArray.putShort(pos);
		}
		// A single descriptor is reused, and reset after each write keeps one cell's width and
		// type from carrying into the next. A cell of another width type still sets the width, but
		// keeps the reset type.
		TableCellDescriptor desc = new TableCellDescriptor();
		for (int i = 0; i < npara; i++) {
			WidthProperty withProp = (WidthProperty) mstable._cells.get(i)
					.getProperty(503);
			if (withProp != null) {
				if (withProp.getType() == 2) {
					desc.setWidthType((short) 3);
				} else if (withProp.getType() == 1) {
					desc.setWidthType((short) 2);
				} else if (withProp.getType() == 5) {
					desc.setWidthType((short) 1);
				}
				desc.setWidth((short) withProp.getValue());
			}
			desc.write(_byteArray);
			desc.reset();
		}
	}

	/**
	 * Inserts ncol columns starting at column 0, each of the given width; the callers pass 360.
	 */
	private void dumpTInsertOperand(int ncol, int width) {
		_byteArray.putShort((short) 0x7621);
		_byteArray.putByte((byte) 0);
		_byteArray.putByte((byte) ncol);
		_byteArray.putShort((short) width);
	}

	/**
	 * Nil or missing borders are skipped. The size byte 0xb covers first, limit and type (three
	 * bytes) plus eight bytes for the border.
	 */
	private void dumpTableBrcOperand(int cellIndex, byte type,
			BorderProperty borderProp) {
		if (borderProp == null || borderProp.isNilBorder()) {
			return;
		}
		_byteArray.putShort((short) 0xd62f);
		_byteArray.putByte((byte) 0xb);
		_byteArray.putByte((byte) cellIndex);
		_byteArray.putByte((byte) (cellIndex + 1));
		_byteArray.putByte((type));
		dumpBRCProperty(borderProp);
	}

	/**
	 * Borders come from table properties when present; row properties are used only when table
	 * properties are absent. Default margins are written only from table properties.
	 */
	private void dumpTableFormat(TableStyle.TableFormat condFormat) {
		if (condFormat.getTableProps() != null) {
			dumpStyleTableBorders(condFormat.getTableProps());
		} else if (condFormat.getRowProps() != null) {
			dumpStyleTableBorders(condFormat.getRowProps());
		}
		if (condFormat.getCellProps() != null) {
			dumpStyleCellBorders(condFormat.getCellProps());
		}
		if (condFormat.getTableProps() != null) {
			dumpDefaultCellMargins(condFormat.getTableProps());
		}
	}

	/**
	 * Values below -38 are split. For -100, the extra part mi is 62 and the indentation written
	 * becomes -38, with mi following under a second opcode. tableProps must be non-null.
	 */
	private void dumpTableIdentation(ElementProperties tableProps) {
		short identation = 0;
		int mi = 0;
		WidthProperty widthProps = (WidthProperty) tableProps
				.getProperty(1002);
		if (widthProps != null) {
			identation = (short) widthProps.getValue();
			if (identation < -38) {
				mi = -identation - 38;
				identation += mi;

			}
			_byteArray.putShort((short) 0x9601);
			_byteArray.putShort(identation);
			if (mi != 0) {
				_byteArray.putShort((short) 0x9602);
				_byteArray.putShort((short) mi);
			}
		}
	}

	/**
	 * Inline row definition: cell edges and descriptors first, then height, indentation, flags,
	 * width, header repeat, shading, borders and per-cell shading and merge data.
	 */
	private void dumpTableRowProps(OOTable mstable) {
		dumpTDefTableOperand(mstable, 0, mstable._cells.size(), 54792);
		dumpRowHeight(mstable);
		dumpTableIdentation(mstable._tableProps);
		dumpBooleanPropertyAsShort(mstable._tableProps, 1017, 22027);
		dumpBooleanPropertyAsShort(mstable._tableProps, 1017, 22116);
		dumpTableWidth(mstable._tableProps);
		dumpRepeatHeader(mstable._rowProps);
		dumpSHDOperand(mstable._tableProps, 1016, 1014, 1015, 54880);
		dumpDefaultCellBordersInRow(mstable._rowProps);
		dumpCellsShadings(mstable);
		dumpCellsVmergeAndValign(mstable);
	}

	/**
	 * Data-stream row definition: in-table flags, column insertion, per-cell widths and the mapped
	 * table style replace the TDef operand used inline.
	 */
	private void dumpTableRowPropsInDataStream(OOTable mstable, int ncols) {
		dumpBooleanValue(9238, true);
		dumpBooleanValue(9239, true);
		dumpIntValue(26185, ncols);
		if (ncols > 1) {
			dumpBooleanValue(9291, true);
			dumpBooleanValue(9292, true);
		}
		dumpTableIdentation(mstable._tableProps);
		dumpTInsertOperand(mstable._cells.size(), 360);
		dumpCellsWidths(mstable);
		// A table style id missing from the style map throws AssertionError; a mapped id is
		// written as a short.
		IntProperty styleID = (IntProperty) mstable._tableProps.getProperty(0);
		if (styleID != null) {
			short mapId = (short) _stylesMap.get(styleID.getValue(), -1);
			if (mapId == -1) {
				throw new AssertionError();
			}
			if (mapId != -1) {
				_byteArray.putShort((short) 22074);
				_byteArray.putShort(mapId);
			}
		}
		dumpRowHeight(mstable);
		dumpBooleanPropertyAsShort(mstable._tableProps, 1017, 22027);
		dumpBooleanPropertyAsShort(mstable._tableProps, 1017, 22116);
		dumpTableWidth(mstable._tableProps);
		dumpRepeatHeader(mstable._rowProps);
		dumpSHDOperand(mstable._tableProps, 1016, 1014, 1015, 54880);
		dumpDefaultCellBordersInRow(mstable._rowProps);
		dumpCellsShadings(mstable);
		dumpCellsVmergeAndValign(mstable);
	}

	/**
	 * Width type 5 is written as a one-byte flag under its own opcode instead of a width operand;
	 * a missing width writes nothing.
	 */
	private void dumpTableWidth(ElementProperties tableProps) {
		WidthProperty prop = (WidthProperty) tableProps.getProperty(1000);

		if (prop == null) {
			return;
		}

		if (prop.getType() != 5) {
			dumpWidthOperand(tableProps, 1000, 62996);
		} else {
			_byteArray.putShort((short) 13845);
			_byteArray.putByte((byte) 1);
		}
	}

	/**
	 * Width added for a cell whose width is missing or not of type 2 when building cell edges.
	 */
	private static short DEFAULT_CELL_WIDTH = 4000;

	/**
	 * Indexed by model tab alignment; gives the stored alignment code.
	 */
	private static final int[] JC_TAB_TO_DOC = new int[] { 0, 0, 1, 2, 3, 4, 6 };

	/**
	 * Used only to translate list ids; it may be null when no paragraph carries a list property
	 * other than -1.
	 */
	ListTables _lists;
	/**
	 * Maps model style ids to output style ids; unmapped keys are read with a -1 default.
	 */
	SparseIntArray _stylesMap;
	Styles _styles;
	/**
	 * Destination for oversized sprm lists and row definitions; may be null, in which case dumpRow
	 * skips the stream copy.
	 */
	OLEOutputStream2 _dataStream;
	/**
	 * Scratch buffer swapped in by dumpRow and cleared after each use.
	 */
	ByteArray _dataStreamByteArray = new ByteArray(512);
	int _defaultStyleID;
	int _normalStyleID;

}
